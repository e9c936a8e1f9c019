/*
 * Holds the decoded result of a resource lookup and lets callers read each field while it is still
 * inside an Output. Values are built by the Decoder given, which is derived from the case class
 * fields. Two sets of extension methods map over Output[GetResourceResult] and
 * Output[Option[GetResourceResult]], so no unwrapping is needed first.
 */
package besom.api.azapi

/**
 * The constructor is private, so code outside this companion cannot build an instance directly.
 */
final case class GetResourceResult private(
  id: String,
  identity: outputs.GetResourceIdentity,
  location: String,
  name: Option[String],
  output: String,
  parentId: String,
  resourceId: Option[String],
  responseExportValues: Option[List[String]],
  tags: Map[String, String],
  `type`: String
)

object GetResourceResult {
  /**
   * The derivation is tied to the field list, so it needs a Context in scope wherever the decoder
   * is summoned.
   */
  given decoder(using besom.types.Context): besom.types.Decoder[GetResourceResult] =
    besom.types.Decoder.derived[GetResourceResult]

  given outputOps: {} with
    extension (output: besom.types.Output[GetResourceResult])
      def id: besom.types.Output[String]                                     = output.map(_.id)
      def identity: besom.types.Output[outputs.GetResourceIdentity]          = output.map(_.identity)
      def location: besom.types.Output[String]                               = output.map(_.location)
      def name: besom.types.Output[Option[String]]                           = output.map(_.name)
      /**
       * In this body the bare `output` is the extension parameter, and `_.output` is the case
       * class field of the same name.
       */
      def output: besom.types.Output[String]                                 = output.map(_.output)
      def parentId: besom.types.Output[String]                               = output.map(_.parentId)
      def resourceId: besom.types.Output[Option[String]]                     = output.map(_.resourceId)
      def responseExportValues: besom.types.Output[Option[List[String]]]     = output.map(_.responseExportValues)
      def tags: besom.types.Output[Map[String, String]]                      = output.map(_.tags)
      def `type`: besom.types.Output[String]                                 = output.map(_.`type`)

  given optionOutputOps: {} with
    extension (output: besom.types.Output[Option[GetResourceResult]])
      def id: besom.types.Output[Option[String]]                                     = output.map(_.map(_.id))
      def identity: besom.types.Output[Option[outputs.GetResourceIdentity]]          = output.map(_.map(_.identity))
      def location: besom.types.Output[Option[String]]                               = output.map(_.map(_.location))
      /**
       * flatMap merges the two Option layers: a None result and Some(result with name None) both
       * give None, keeping the type Option[String].
       */
      def name: besom.types.Output[Option[String]]                                   = output.map(_.flatMap(_.name))
      def output: besom.types.Output[Option[String]]                                 = output.map(_.map(_.output))
      def parentId: besom.types.Output[Option[String]]                               = output.map(_.map(_.parentId))
      def resourceId: besom.types.Output[Option[String]]                             = output.map(_.flatMap(_.resourceId))
      def responseExportValues: besom.types.Output[Option[List[String]]]             = output.map(_.flatMap(_.responseExportValues))
      /**
       * Here map is used, so Some(result with an empty map) gives Some(Map()), while a None result
       * gives None.
       */
      def tags: besom.types.Output[Option[Map[String, String]]]                      = output.map(_.map(_.tags))
      def `type`: besom.types.Output[Option[String]]                                 = output.map(_.map(_.`type`))
}
