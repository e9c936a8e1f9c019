/*
 * Wraps the four identity fields as Outputs and provides derived Encoder and ArgsEncoder instances
 * for the resulting argument class.
 */
package besom.api.azapi.inputs

import besom.internal.{Input, Context, Output}
import besom.internal.{ArgsEncoder, Encoder}

/**
 * The constructor is private, so instances are built through apply, which turns each Input into an
 * Output.
 */
final case class GetResourceIdentityArgs private (
  identityIds: Output[List[String]],
  principalId: Output[String],
  tenantId: Output[String],
  `type`: Output[String]
)

object GetResourceIdentityArgs:
  def apply(
    identityIds: Input[List[Input[String]]],
    principalId: Input[String],
    tenantId: Input[String],
    `type`: Input[String]
  )(using Context): GetResourceIdentityArgs =
    // Each field is marked non-secret; identityIds arrives as a list of separate Inputs and
    // asOutput yields one Output of List[String].
    new GetResourceIdentityArgs(
      identityIds = identityIds.asOutput(isSecret = false),
      principalId = principalId.asOutput(isSecret = false),
      tenantId = tenantId.asOutput(isSecret = false),
      `type` = `type`.asOutput(isSecret = false)
    )

  /**
   * Both givens require a Context in scope and are derived from the case class fields.
   */
  given encoder(using Context): Encoder[GetResourceIdentityArgs] =
    Encoder.derived[GetResourceIdentityArgs]

  given argsEncoder(using Context): ArgsEncoder[GetResourceIdentityArgs] =
    ArgsEncoder.derived[GetResourceIdentityArgs]
