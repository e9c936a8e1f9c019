/*
 * Holds the decoded answer of the getResourceAction call and offers field accessors on an Output
 * of it, or on an Output of an Option of it. The derived decoder fills each field from the JSON
 * key of the same name. The accessors map over the Output, so an error already in it reaches every
 * field.
 */
package besom.api.azapi

final case class GetResourceActionResult private(
  /** The ID of this resource.
    */
  id: String,
  action: Option[String],
  body: Option[String],
  method: Option[String],
  output: String,
  resourceId: Option[String],
  responseExportValues: Option[List[String]],
  `type`: String
)

object GetResourceActionResult {

  final given decoder(using besom.types.Context): besom.types.Decoder[GetResourceActionResult] = {
    import besom.internal.Decoder
    // A key missing from the answer reads as null, which makes the Option fields None. For id,
    // output and `type` it fails the decode instead, with the field name as the prefix of the
    // error, such as "output: ...".
    Decoder.derived[GetResourceActionResult]
  }

  given outputOps: {} with
    extension (output: besom.types.Output[GetResourceActionResult])
      /** The ID of this resource.
        */
      def id: besom.types.Output[String]                                 = output.map(_.id)
      def action: besom.types.Output[Option[String]]                     = output.map(_.action)
      def body: besom.types.Output[Option[String]]                       = output.map(_.body)
      def method: besom.types.Output[Option[String]]                     = output.map(_.method)
      def output: besom.types.Output[String]                             = output.map(_.output)
      def resourceId: besom.types.Output[Option[String]]                 = output.map(_.resourceId)
      def responseExportValues: besom.types.Output[Option[List[String]]] = output.map(_.responseExportValues)
      def `type`: besom.types.Output[String]                             = output.map(_.`type`)

  given optionOutputOps: {} with
    extension (output: besom.types.Output[Option[GetResourceActionResult]])
      /** The ID of this resource.
        */
      def id: besom.types.Output[Option[String]] = output.map(_.map(_.id))
      /**
       * Optional fields use flatMap so that a missing result and a missing field both give None
       * rather than Some(None).
       */
      def action: besom.types.Output[Option[String]] = output.map(_.flatMap(_.action))
      def body: besom.types.Output[Option[String]] = output.map(_.flatMap(_.body))
      def method: besom.types.Output[Option[String]] = output.map(_.flatMap(_.method))
      def output: besom.types.Output[Option[String]] = output.map(_.map(_.output))
      def resourceId: besom.types.Output[Option[String]] = output.map(_.flatMap(_.resourceId))
      def responseExportValues: besom.types.Output[Option[List[String]]] = output.map(_.flatMap(_.responseExportValues))
      def `type`: besom.types.Output[Option[String]] = output.map(_.map(_.`type`))
}
