/*
 * Holds the arguments for a resource identity as Outputs. The private constructor forces creation
 * through the companion apply, which lifts plain or optional Inputs into non-secret Outputs, and
 * the derived encoders, which need a Context, then serialize the result.
 */
package besom.api.azapi.inputs
import besom.internal.{Input, Output, Context}
final case class ResourceIdentityArgs private (
    identityIds: Output[scala.Option[scala.List[String]]],
    principalId: Output[scala.Option[String]],
    tenantId: Output[scala.Option[String]],
    `type`: Output[String]
)
object ResourceIdentityArgs:
  def apply(
      identityIds: Input.Optional[scala.List[Input[String]]] = None,
      principalId: Input.Optional[String] = None,
      tenantId: Input.Optional[String] = None,
      `type`: Input[String]
  )(using Context): ResourceIdentityArgs =
    // Only `type` is required; each omitted optional field becomes an Output holding None.
    new ResourceIdentityArgs(
      identityIds = identityIds.asOptionOutput(isSecret = false),
      principalId = principalId.asOptionOutput(isSecret = false),
      tenantId = tenantId.asOptionOutput(isSecret = false),
      `type` = `type`.asOutput(isSecret = false)
    )

  /**
   * Derived from the case class fields, so adding or renaming a field changes what gets encoded.
   */
  given encoder(using Context): besom.internal.Encoder[ResourceIdentityArgs] = besom.internal.Encoder.derived[ResourceIdentityArgs]
  given argsEncoder(using Context): besom.internal.ArgsEncoder[ResourceIdentityArgs] = besom.internal.ArgsEncoder.derived[ResourceIdentityArgs]
