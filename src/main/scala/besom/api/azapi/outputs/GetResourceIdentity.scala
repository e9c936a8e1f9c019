/*
 * Decodes the identity block of a read resource and adds accessors that read each of its fields
 * from an Output of it, or from an Output of an Option of it, without unwrapping by hand.
 */
package besom.api.azapi.outputs

import besom.types.{Context, Decoder, Output}

final case class GetResourceIdentity private (
  identityIds: List[String],
  principalId: String,
  tenantId: String,
  `type`: String
)

object GetResourceIdentity {
  /**
   * Uses map, not flatMap, because the fields are plain values; an error already in the Output
   * passes to every accessor.
   */
  given outputOps: AnyRef with
    extension (output: Output[GetResourceIdentity])
      def identityIds: Output[List[String]] = output.map(_.identityIds)
      def principalId: Output[String]       = output.map(_.principalId)
      def tenantId: Output[String]          = output.map(_.tenantId)
      def `type`: Output[String]            = output.map(_.`type`)

  given optionOutputOps: AnyRef with
    extension (output: Output[Option[GetResourceIdentity]])
      /**
       * Every field is required, so None here means only that the identity itself is absent.
       */
      def identityIds: Output[Option[List[String]]] = output.map(_.map(_.identityIds))
      def principalId: Output[Option[String]]       = output.map(_.map(_.principalId))
      def tenantId: Output[Option[String]]          = output.map(_.map(_.tenantId))
      def `type`: Output[Option[String]]            = output.map(_.map(_.`type`))

  /**
   * Every field is required, so a missing one fails the decode with its name prefixed, as in
   * "tenantId: ...".
   */
  given decoder(using Context): Decoder[GetResourceIdentity] = besom.internal.Decoder.derived[GetResourceIdentity]
}
