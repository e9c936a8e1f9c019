/*
 * Collects the inputs for updating an existing Azure resource and encodes them as one JSON object
 * keyed by field name. The apply method turns each plain or Output input into an Output. The
 * derived encoders then write every set field and leave the unset ones out.
 */
package besom.api.azapi
import besom.types.{Input, Context, Output}

/**
 * apply passes its arguments to this constructor by position, and name, parentId and resourceId
 * share one type. Reordering these fields without matching apply would therefore swap their values
 * silently.
 */
final case class UpdateResourceArgs private (
  body: Output[Option[String]],
  ignoreBodyChanges: Output[Option[List[String]]],
  ignoreCasing: Output[Option[Boolean]],
  ignoreMissingProperty: Output[Option[Boolean]],
  locks: Output[Option[List[String]]],
  name: Output[Option[String]],
  parentId: Output[Option[String]],
  resourceId: Output[Option[String]],
  responseExportValues: Output[Option[List[String]]],
  `type`: Output[String]
)

object UpdateResourceArgs:
  /**
   * Only `type` is required: the resource to update is named by resourceId, or by parentId and
   * name. Every field is lifted with isSecret = false.
   */
  def apply(
    body: Input.Optional[String] = None,
    ignoreBodyChanges: Input.Optional[List[Input[String]]] = None,
    ignoreCasing: Input.Optional[Boolean] = None,
    ignoreMissingProperty: Input.Optional[Boolean] = None,
    locks: Input.Optional[List[Input[String]]] = None,
    name: Input.Optional[String] = None,
    parentId: Input.Optional[String] = None,
    resourceId: Input.Optional[String] = None,
    responseExportValues: Input.Optional[List[Input[String]]] = None,
    `type`: Input[String]
  )(using Context): UpdateResourceArgs = new UpdateResourceArgs(
    body.asOptionOutput(isSecret = false),
    ignoreBodyChanges.asOptionOutput(isSecret = false),
    ignoreCasing.asOptionOutput(isSecret = false),
    ignoreMissingProperty.asOptionOutput(isSecret = false),
    locks.asOptionOutput(isSecret = false),
    name.asOptionOutput(isSecret = false),
    parentId.asOptionOutput(isSecret = false),
    resourceId.asOptionOutput(isSecret = false),
    responseExportValues.asOptionOutput(isSecret = false),
    `type`.asOutput(isSecret = false)
  )

  /**
   * If any field's Output holds an error, the whole encode fails, because each field's result is
   * read with get inside one Try.
   */
  given encoder(using Context): besom.types.Encoder[UpdateResourceArgs] =
    besom.internal.Encoder.derived[UpdateResourceArgs]

  given argsEncoder(using Context): besom.types.ArgsEncoder[UpdateResourceArgs] =
    besom.internal.ArgsEncoder.derived[UpdateResourceArgs]
