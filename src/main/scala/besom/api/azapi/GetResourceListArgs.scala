/*
 * Holds the arguments of a resource-list lookup as Outputs, which only the companion's apply can
 * build by lifting each input, and derives the encoders that serialize them.
 */
package besom.api.azapi

final case class GetResourceListArgs private (
    parentId: besom.types.Output[String],
    responseExportValues: besom.types.Output[scala.Option[List[String]]],
    `type`: besom.types.Output[String]
)

object GetResourceListArgs:
  def apply(
      parentId: besom.types.Input[String],
      responseExportValues: besom.types.Input.Optional[List[besom.types.Input[String]]] = None,
      `type`: besom.types.Input[String]
  )(using besom.types.Context): GetResourceListArgs =
    // Each input is lifted with isSecret = false, so no value is marked secret; an omitted
    // responseExportValues becomes an Output of None.
    new GetResourceListArgs(
      parentId = parentId.asOutput(isSecret = false),
      responseExportValues = responseExportValues.asOptionOutput(isSecret = false),
      `type` = `type`.asOutput(isSecret = false)
    )

  given encoder(using besom.types.Context): besom.types.Encoder[GetResourceListArgs] =
    besom.internal.Encoder.derived[GetResourceListArgs]

  given argsEncoder(using besom.types.Context): besom.types.ArgsEncoder[GetResourceListArgs] =
    besom.internal.ArgsEncoder.derived[GetResourceListArgs]
