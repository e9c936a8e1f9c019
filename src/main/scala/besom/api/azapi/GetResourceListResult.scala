/*
 * Models a five-field result record, builds it through a derived decoder that needs a besom
 * Context in scope, and adds extension accessors that read each field while it stays wrapped in an
 * Output, or in an Output of an Option.
 */
package besom.api.azapi

final case class GetResourceListResult private(
  /** The ID of this resource.
    */
  id: String,
  output: String,
  parentId: String,
  responseExportValues: Option[List[String]],
  `type`: String
)

object GetResourceListResult {

  /**
   * The decoder is derived from the case class fields, so renaming or adding a field changes what
   * it expects.
   */
  final given decoder(using besom.types.Context): besom.types.Decoder[GetResourceListResult] = {
    import besom.internal.Decoder
    Decoder.derived[GetResourceListResult]
  }

  given outputOps: {} with
    /**
     * Each accessor maps over the wrapped value, so the field never leaves Output.
     */
    extension (output: besom.types.Output[GetResourceListResult])
      /** The ID of this resource.
        */
      def id: besom.types.Output[String]                                = output.map(_.id)
      def output: besom.types.Output[String]                            = output.map(_.output)
      def parentId: besom.types.Output[String]                          = output.map(_.parentId)
      def responseExportValues: besom.types.Output[Option[List[String]]] = output.map(_.responseExportValues)
      def `type`: besom.types.Output[String]                            = output.map(_.`type`)

  given optionOutputOps: {} with
    extension (output: besom.types.Output[Option[GetResourceListResult]])
      /** The ID of this resource.
        */
      def id: besom.types.Output[Option[String]] = output.map(_.map(_.id))
      def output: besom.types.Output[Option[String]] = output.map(_.map(_.output))
      def parentId: besom.types.Output[Option[String]] = output.map(_.map(_.parentId))
      /**
       * flatMap merges the two Options, so a missing result and a missing list both give None
       * instead of Some(None).
       */
      def responseExportValues: besom.types.Output[Option[List[String]]] = output.map(_.flatMap(_.responseExportValues))
      def `type`: besom.types.Output[Option[String]] = output.map(_.map(_.`type`))
}
