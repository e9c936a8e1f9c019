package besom.api.azapi

/**
 * The constructor is private, so outside code cannot build an instance directly and goes through
 * apply instead.
 */
final case class Resource private (
  urn: besom.types.Output[besom.types.URN],
  id: besom.types.Output[besom.types.ResourceId],
  body: besom.types.Output[Option[String]],
  identity: besom.types.Output[Option[outputs.ResourceIdentity]],
  ignoreCasing: besom.types.Output[Option[Boolean]],
  ignoreMissingProperty: besom.types.Output[Option[Boolean]],
  location: besom.types.Output[Option[String]],
  locks: besom.types.Output[Option[List[String]]],
  name: besom.types.Output[String],
  output: besom.types.Output[String],
  parentId: besom.types.Output[String],
  responseExportValues: besom.types.Output[Option[List[String]]],
  tags: besom.types.Output[Option[Map[String, String]]],
  `type`: besom.types.Output[String]
) extends besom.CustomResource

object Resource extends besom.ResourceCompanion[Resource]:
  /** Registers or reads an Azure resource.
    */
  def apply(using
    ctx: besom.types.Context
  )(
    name: besom.util.NonEmptyString,
    args: ResourceArgs,
    opts: besom.ResourceOptsVariant.Custom ?=> besom.CustomResourceOptions = besom.CustomResourceOptions()
  ): besom.types.Output[Resource] =
    // The type token here must match typeToken below. opts is a context function, so it is applied
    // with the Custom variant to build the options that are passed on.
    ctx.readOrRegisterResource[Resource, ResourceArgs]("azapi:index/resource:Resource", name, args, opts(using besom.ResourceOptsVariant.Custom))

  /**
   * Keep this string identical to the token in apply, since both name the same provider resource
   * type.
   */
  private[besom] def typeToken: besom.types.ResourceType = "azapi:index/resource:Resource"

  /**
   * Both decoders need a Context in scope to be resolved.
   */
  given decoder(using besom.types.Context): besom.types.Decoder[Resource] =
    besom.types.Decoder.customResourceDecoder[Resource]

  given resourceDecoder(using besom.types.Context): besom.types.ResourceDecoder[Resource] =
    besom.internal.ResourceDecoder.derived[Resource]

  given outputOps: {} with
    /**
     * These extensions let callers read a field straight from an Output of the resource. flatMap
     * is used because each field is already an Output, which avoids nesting.
     */
    extension (output: besom.types.Output[Resource])
      def urn: besom.types.Output[besom.types.URN] = output.flatMap(_.urn)
      def id: besom.types.Output[besom.types.ResourceId] = output.flatMap(_.id)

      /** The JSON body of the resource.
        */
      def body: besom.types.Output[Option[String]] = output.flatMap(_.body)

      /** The managed identity of the resource.
        */
      def identity: besom.types.Output[Option[outputs.ResourceIdentity]] = output.flatMap(_.identity)

      /** Whether the casing in the body should be ignored.
        */
      def ignoreCasing: besom.types.Output[Option[Boolean]] = output.flatMap(_.ignoreCasing)

      /** Whether properties missing from the resource type's schema should be ignored.
        */
      def ignoreMissingProperty: besom.types.Output[Option[Boolean]] = output.flatMap(_.ignoreMissingProperty)

      /** The location of the Azure resource.
        */
      def location: besom.types.Output[Option[String]] = output.flatMap(_.location)

      /** A list of ARM resource IDs which are used to avoid create/modify/delete azure resources at the same time.
        */
      def locks: besom.types.Output[Option[List[String]]] = output.flatMap(_.locks)

      /** Specifies the name of the Azure resource.
        */
      def name: besom.types.Output[String] = output.flatMap(_.name)

      /** The values exported from the response.
        */
      def output: besom.types.Output[String] = output.flatMap(_.output)

      /** The ID of the parent resource.
        */
      def parentId: besom.types.Output[String] = output.flatMap(_.parentId)

      /** The value will be exported in the _output_ attribute.
        */
      def responseExportValues: besom.types.Output[Option[List[String]]] = output.flatMap(_.responseExportValues)

      /** The tags of the Azure resource.
        */
      def tags: besom.types.Output[Option[Map[String, String]]] = output.flatMap(_.tags)

      /** The type of the Azure resource.
        */
      def `type`: besom.types.Output[String] = output.flatMap(_.`type`)
