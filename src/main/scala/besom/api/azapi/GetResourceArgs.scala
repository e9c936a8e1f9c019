/*
 * Builds the arguments of the getResource call by lifting each plain or Output input into an
 * Output, then encodes them as one JSON object keyed by field name.
 */
package besom.api.azapi
import besom.types.{Input, Context, Output, Encoder, ArgsEncoder}
final case class GetResourceArgs private(
  identity: Output[Option[inputs.GetResourceIdentityArgs]],
  name: Output[Option[String]],
  parentId: Output[Option[String]],
  resourceId: Output[Option[String]],
  responseExportValues: Output[Option[List[String]]],
  `type`: Output[String]
)

object GetResourceArgs:
  /**
   * Only `type` is required; the resource is found by resourceId, or by parentId and name.
   */
  def apply(
    identity: Input.Optional[inputs.GetResourceIdentityArgs] = None,
    name: Input.Optional[String] = None,
    parentId: Input.Optional[String] = None,
    resourceId: Input.Optional[String] = None,
    responseExportValues: Input.Optional[List[Input[String]]] = None,
    `type`: Input[String]
  )(using Context): GetResourceArgs =
    // Each field is lifted on its own. The list form of asOptionOutput gathers the element Outputs
    // of responseExportValues, and one failed element fails that whole field.
    new GetResourceArgs(
      identity = identity.asOptionOutput(isSecret = false),
      name = name.asOptionOutput(isSecret = false),
      parentId = parentId.asOptionOutput(isSecret = false),
      resourceId = resourceId.asOptionOutput(isSecret = false),
      responseExportValues = responseExportValues.asOptionOutput(isSecret = false),
      `type` = `type`.asOutput(isSecret = false)
    )

  given encoder(using Context): Encoder[GetResourceArgs] =
    // Fields left as None encode to null and are dropped, so the request carries only the keys
    // that were set.
    besom.internal.Encoder.derived[GetResourceArgs]

  given argsEncoder(using Context): ArgsEncoder[GetResourceArgs] =
    besom.internal.ArgsEncoder.derived[GetResourceArgs]
