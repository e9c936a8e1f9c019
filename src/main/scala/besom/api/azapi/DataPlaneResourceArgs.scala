/*
 * Gathers the arguments for a data-plane resource as Outputs. The companion's apply lifts plain
 * values or Outputs into Outputs and marks none of them secret. Two derived givens then encode the
 * class, and both need a Context in scope. Only parentId and type are required.
 */
package besom.api.azapi
import besom.types.{Input, Context, Output}

/**
 * The constructor is private, so instances come only from apply, which ensures every field is
 * already an Output.
 */
final case class DataPlaneResourceArgs private (
  body: Output[Option[String]],
  ignoreCasing: Output[Option[Boolean]],
  ignoreMissingProperty: Output[Option[Boolean]],
  locks: Output[Option[List[String]]],
  name: Output[Option[String]],
  parentId: Output[String],
  responseExportValues: Output[Option[List[String]]],
  `type`: Output[String]
)

object DataPlaneResourceArgs:
  /**
   * Optional arguments left at None become Outputs holding None. The elements of locks and
   * responseExportValues may themselves be Inputs, and they are gathered into one Output of the
   * whole list.
   */
  def apply(
    body: Input.Optional[String] = None,
    ignoreCasing: Input.Optional[Boolean] = None,
    ignoreMissingProperty: Input.Optional[Boolean] = None,
    locks: Input.Optional[List[Input[String]]] = None,
    name: Input.Optional[String] = None,
    parentId: Input[String],
    responseExportValues: Input.Optional[List[Input[String]]] = None,
    `type`: Input[String]
  )(using Context): DataPlaneResourceArgs = new DataPlaneResourceArgs(
    body.asOptionOutput(isSecret = false),
    ignoreCasing.asOptionOutput(isSecret = false),
    ignoreMissingProperty.asOptionOutput(isSecret = false),
    locks.asOptionOutput(isSecret = false),
    name.asOptionOutput(isSecret = false),
    parentId.asOutput(isSecret = false),
    responseExportValues.asOptionOutput(isSecret = false),
    `type`.asOutput(isSecret = false)
  )

  // Field names are unmangled before being paired with their encoders
  given encoder(using Context): besom.types.Encoder[DataPlaneResourceArgs] =
    besom.internal.Encoder.derived[DataPlaneResourceArgs]

  // Field names are used as declared, without unmangling
  given argsEncoder(using Context): besom.types.ArgsEncoder[DataPlaneResourceArgs] =
    besom.internal.ArgsEncoder.derived[DataPlaneResourceArgs]
