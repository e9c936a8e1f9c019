/*
 * Declares a Besom custom resource for the azapi UpdateResource type, whose fields are each an
 * Output that resolves once the engine reports the resource's state. Calling apply with a Context
 * registers the resource, or reads it if it already exists, under its type token. The given
 * decoders rebuild the case class from the engine's results. The outputOps extensions let callers
 * read any property straight from an Output[UpdateResource] without mapping first.
 */
package besom.api.azapi

import besom.types.{Output, URN, ResourceId, ResourceType}

final case class UpdateResource private (
  urn: Output[URN],
  id: Output[ResourceId],
  body: Output[Option[String]],
  ignoreBodyChanges: Output[Option[List[String]]],
  ignoreCasing: Output[Option[Boolean]],
  ignoreMissingProperty: Output[Option[Boolean]],
  locks: Output[Option[List[String]]],
  name: Output[String],
  output: Output[String],
  parentId: Output[String],
  resourceId: Output[String],
  responseExportValues: Output[Option[List[String]]],
  `type`: Output[String]
) extends besom.CustomResource

object UpdateResource extends besom.ResourceCompanion[UpdateResource]:
  def apply(
    using ctx: besom.types.Context
  )(name: besom.util.NonEmptyString, args: UpdateResourceArgs, opts: besom.ResourceOptsVariant.Custom ?=> besom.CustomResourceOptions = besom.CustomResourceOptions()): Output[UpdateResource] =
    // The opts context function is applied with ResourceOptsVariant.Custom, so option values the
    // caller writes are built as custom-resource options. The token literal here has to stay
    // identical to the one in typeToken.
    ctx.readOrRegisterResource[UpdateResource, UpdateResourceArgs]("azapi:index/updateResource:UpdateResource", name, args, opts(using besom.ResourceOptsVariant.Custom))
  end apply

  /**
   * Repeats the token passed in apply; both literals must be changed together.
   */
  private[besom] def typeToken: ResourceType = "azapi:index/updateResource:UpdateResource"

  // Derivation builds the resolver from the case class mirror and one extractor per output property
  final given resourceDecoder(using besom.types.Context): besom.types.ResourceDecoder[UpdateResource] =
    besom.internal.ResourceDecoder.derived[UpdateResource]

  final given decoder(using besom.types.Context): besom.types.Decoder[UpdateResource] =
    besom.internal.Decoder.customResourceDecoder[UpdateResource]

  given outputOps: {} with
    extension (output: Output[UpdateResource])
      /**
       * Using flatMap instead of map flattens Output[Output[URN]], so each accessor returns the
       * field's own Output rather than a nested one.
       */
      def urn: Output[URN] = output.flatMap(_.urn)
      def id: Output[ResourceId] = output.flatMap(_.id)
      def body: Output[Option[String]] = output.flatMap(_.body)
      def ignoreBodyChanges: Output[Option[List[String]]] = output.flatMap(_.ignoreBodyChanges)
      def ignoreCasing: Output[Option[Boolean]] = output.flatMap(_.ignoreCasing)
      def ignoreMissingProperty: Output[Option[Boolean]] = output.flatMap(_.ignoreMissingProperty)
      def locks: Output[Option[List[String]]] = output.flatMap(_.locks)
      def name: Output[String] = output.flatMap(_.name)
      def output: Output[String] = output.flatMap(_.output)
      def parentId: Output[String] = output.flatMap(_.parentId)
      def resourceId: Output[String] = output.flatMap(_.resourceId)
      def responseExportValues: Output[Option[List[String]]] = output.flatMap(_.responseExportValues)
      def `type`: Output[String] = output.flatMap(_.`type`)
    end extension
  end outputOps
end UpdateResource
