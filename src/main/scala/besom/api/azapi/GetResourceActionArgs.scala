/*
 * Collects the arguments for a resource action lookup as Output values so they can be serialized.
 * The companion's apply lifts plain or Input values into Outputs with none marked secret, and the
 * derived givens encode the resulting case class.
 */
package besom.api.azapi
import besom.types.{Input, Context, Output, Encoder, ArgsEncoder}
/**
 * The private constructor means instances come from the companion apply, which fills every field.
 */
final case class GetResourceActionArgs private(
  action: Output[Option[String]],
  body: Output[Option[String]],
  method: Output[Option[String]],
  resourceId: Output[Option[String]],
  responseExportValues: Output[Option[List[String]]],
  `type`: Output[String]
)

object GetResourceActionArgs:
  /**
   * Only `type` lacks a default and must be passed; omitted optional arguments become Outputs of
   * None.
   */
  def apply(
    action: Input.Optional[String] = None,
    body: Input.Optional[String] = None,
    method: Input.Optional[String] = None,
    resourceId: Input.Optional[String] = None,
    responseExportValues: Input.Optional[List[Input[String]]] = None,
    `type`: Input[String]
  )(using Context): GetResourceActionArgs =
    new GetResourceActionArgs(
      action = action.asOptionOutput(isSecret = false),
      body = body.asOptionOutput(isSecret = false),
      method = method.asOptionOutput(isSecret = false),
      resourceId = resourceId.asOptionOutput(isSecret = false),
      responseExportValues = responseExportValues.asOptionOutput(isSecret = false),
      `type` = `type`.asOutput(isSecret = false)
    )

  // property names are unmangled when encoding
  given encoder(using Context): Encoder[GetResourceActionArgs] =
    besom.internal.Encoder.derived[GetResourceActionArgs]

  given argsEncoder(using Context): ArgsEncoder[GetResourceActionArgs] =
    // This encoder is derived separately from the plain Encoder above, for use where the value is
    // encoded as call arguments.
    besom.internal.ArgsEncoder.derived[GetResourceActionArgs]
