/*
 * Holds the arguments of a Resource registration and turns them into the JSON object that
 * Resource.apply passes to readOrRegisterResource. apply lifts each plain value or Output to an
 * Output, and each optional one to an Output of Option; the encoders then read every field by
 * name. A field left at None encodes as null and is dropped, so ResourceArgs(parentId = p, `type`
 * = t) encodes as {"parentId":p,"type":t}.
 */
package besom.api.azapi
import besom.types.{Input, Context, Output}

/**
 * The constructor is private, so outside callers must go through apply, which turns plain values
 * and Inputs into Outputs.
 */
final case class ResourceArgs private (
  body: Output[Option[String]],
  identity: Output[Option[inputs.ResourceIdentityArgs]],
  ignoreCasing: Output[Option[Boolean]],
  ignoreMissingProperty: Output[Option[Boolean]],
  location: Output[Option[String]],
  locks: Output[Option[List[String]]],
  name: Output[Option[String]],
  parentId: Output[String],
  responseExportValues: Output[Option[List[String]]],
  tags: Output[Option[Map[String, String]]],
  `type`: Output[String]
)

object ResourceArgs:
  /**
   * Every field is lifted with isSecret = false; parentId and `type` have no default and must
   * always be given.
   */
  def apply(
    body: Input.Optional[String] = None,
    identity: Input.Optional[inputs.ResourceIdentityArgs] = None,
    ignoreCasing: Input.Optional[Boolean] = None,
    ignoreMissingProperty: Input.Optional[Boolean] = None,
    location: Input.Optional[String] = None,
    locks: Input.Optional[List[Input[String]]] = None,
    name: Input.Optional[String] = None,
    parentId: Input[String],
    responseExportValues: Input.Optional[List[Input[String]]] = None,
    tags: Input.Optional[Map[String, Input[String]]] = None,
    `type`: Input[String]
  )(using Context): ResourceArgs = new ResourceArgs(
    body.asOptionOutput(isSecret = false),
    identity.asOptionOutput(isSecret = false),
    ignoreCasing.asOptionOutput(isSecret = false),
    ignoreMissingProperty.asOptionOutput(isSecret = false),
    location.asOptionOutput(isSecret = false),
    locks.asOptionOutput(isSecret = false),
    name.asOptionOutput(isSecret = false),
    parentId.asOutput(isSecret = false),
    responseExportValues.asOptionOutput(isSecret = false),
    tags.asOptionOutput(isSecret = false),
    `type`.asOutput(isSecret = false)
  )

  /**
   * Derived from the field names in declaration order. A failed Output in any field, such as a
   * failed parentId, makes the whole encode fail instead of leaving that field out.
   */
  given encoder(using Context): besom.types.Encoder[ResourceArgs] =
    besom.internal.Encoder.derived[ResourceArgs]

  /**
   * Produces the same object as encoder, cast to a JSON object, which is what
   * readOrRegisterResource requires for resource arguments.
   */
  given argsEncoder(using Context): besom.types.ArgsEncoder[ResourceArgs] =
    besom.internal.ArgsEncoder.derived[ResourceArgs]
