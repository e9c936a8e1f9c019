package besom.api.azapi

/**
 * The constructor is private, so outside code cannot build an instance directly and goes through
 * apply instead.
 */
final case class ResourceAction private (
  urn: besom.types.Output[besom.types.URN],
  id: besom.types.Output[besom.types.ResourceId],
  action: besom.types.Output[Option[String]],
  body: besom.types.Output[Option[String]],
  locks: besom.types.Output[Option[List[String]]],
  method: besom.types.Output[Option[String]],
  output: besom.types.Output[String],
  resourceId: besom.types.Output[String],
  responseExportValues: besom.types.Output[Option[List[String]]],
  `type`: besom.types.Output[String],
  when: besom.types.Output[Option[String]]
) extends besom.CustomResource

object ResourceAction extends besom.ResourceCompanion[ResourceAction]:
  /** Runs an action on an existing resource.
    */
  def apply(using
    ctx: besom.types.Context
  )(
    name: besom.util.NonEmptyString,
    args: ResourceActionArgs,
    opts: besom.ResourceOptsVariant.Custom ?=> besom.CustomResourceOptions = besom.CustomResourceOptions()
  ): besom.types.Output[ResourceAction] =
    // The type token here must match typeToken below.
    ctx.readOrRegisterResource[ResourceAction, ResourceActionArgs]("azapi:index/resourceAction:ResourceAction", name, args, opts(using besom.ResourceOptsVariant.Custom))

  private[besom] def typeToken: besom.types.ResourceType = "azapi:index/resourceAction:ResourceAction"

  given decoder(using besom.types.Context): besom.types.Decoder[ResourceAction] =
    besom.types.Decoder.customResourceDecoder[ResourceAction]

  given resourceDecoder(using besom.types.Context): besom.types.ResourceDecoder[ResourceAction] =
    besom.internal.ResourceDecoder.derived[ResourceAction]

  given outputOps: {} with
    extension (output: besom.types.Output[ResourceAction])
      def urn: besom.types.Output[besom.types.URN] = output.flatMap(_.urn)
      def id: besom.types.Output[besom.types.ResourceId] = output.flatMap(_.id)

      /** The name of the resource action.
        */
      def action: besom.types.Output[Option[String]] = output.flatMap(_.action)

      /** The JSON body of the request.
        */
      def body: besom.types.Output[Option[String]] = output.flatMap(_.body)

      /** A list of ARM resource IDs which are used to avoid create/modify/delete azure resources at the same time.
        */
      def locks: besom.types.Output[Option[List[String]]] = output.flatMap(_.locks)

      /** The HTTP method of the request.
        */
      def method: besom.types.Output[Option[String]] = output.flatMap(_.method)

      /** The values exported from the response.
        */
      def output: besom.types.Output[String] = output.flatMap(_.output)

      /** The ID of the resource the action runs on.
        */
      def resourceId: besom.types.Output[String] = output.flatMap(_.resourceId)

      /** The value will be exported in the _output_ attribute.
        */
      def responseExportValues: besom.types.Output[Option[List[String]]] = output.flatMap(_.responseExportValues)

      /** The type of the Azure resource.
        */
      def `type`: besom.types.Output[String] = output.flatMap(_.`type`)

      /** When the action runs.
        */
      def when: besom.types.Output[Option[String]] = output.flatMap(_.when)
