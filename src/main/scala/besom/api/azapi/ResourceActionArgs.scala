/*
 * Holds the arguments for an action call, identified by resourceId and type, with every field
 * stored as an Output. Callers can only build it through the companion apply, which lifts the
 * Input values into Outputs, and the two derived encoders then serialize those Outputs.
 */
package besom.api.azapi
import besom.types.{Input, Output, Context}

/**
 * The constructor is private, so every instance passes through apply, and each field is already an
 * Output when it is built.
 */
final case class ResourceActionArgs private (
  action: Output[Option[String]],
  body: Output[Option[String]],
  locks: Output[Option[List[String]]],
  method: Output[Option[String]],
  resourceId: Output[String],
  responseExportValues: Output[Option[List[String]]],
  `type`: Output[String],
  when: Output[Option[String]]
)

object ResourceActionArgs:
  /**
   * Only resourceId and type are required; the other six default to None and end up as Outputs
   * holding None.
   */
  def apply(
    action: Input.Optional[String] = None,
    body: Input.Optional[String] = None,
    locks: Input.Optional[List[Input[String]]] = None,
    method: Input.Optional[String] = None,
    resourceId: Input[String],
    responseExportValues: Input.Optional[List[Input[String]]] = None,
    `type`: Input[String],
    when: Input.Optional[String] = None
  )(using Context): ResourceActionArgs =
    // Every field is lifted with isSecret = false, so none of these values is marked secret.
    new ResourceActionArgs(
      action = action.asOptionOutput(isSecret = false),
      body = body.asOptionOutput(isSecret = false),
      locks = locks.asOptionOutput(isSecret = false),
      method = method.asOptionOutput(isSecret = false),
      resourceId = resourceId.asOutput(isSecret = false),
      responseExportValues = responseExportValues.asOptionOutput(isSecret = false),
      `type` = `type`.asOutput(isSecret = false),
      when = when.asOptionOutput(isSecret = false)
    )

  // field names are unmangled for the plain encoder, kept as-is for the args encoder
  given encoder(using Context): besom.types.Encoder[ResourceActionArgs] =
    besom.internal.Encoder.derived[ResourceActionArgs]

  /**
   * Like apply and encoder, this needs a Context in scope to be summoned.
   */
  given argsEncoder(using Context): besom.types.ArgsEncoder[ResourceActionArgs] =
    besom.internal.ArgsEncoder.derived[ResourceActionArgs]
