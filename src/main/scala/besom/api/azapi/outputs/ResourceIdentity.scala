/*
 * Holds an identity record read from resource outputs: optional identity ids, principal and tenant
 * ids, plus a required type string. Extension methods read each field straight off an Output or an
 * Output of Option, and a derived decoder builds the record when a Context is in scope.
 */
package besom.api.azapi.outputs

import besom.types.{Context, Decoder, Output}

final case class ResourceIdentity private (
  identityIds: Option[List[String]],
  principalId: Option[String],
  tenantId: Option[String],
  `type`: String
)

object ResourceIdentity {
  given outputOps: AnyRef with
    extension (output: Output[ResourceIdentity])
      def identityIds: Output[Option[List[String]]] = output.map(_.identityIds)
      def principalId: Output[Option[String]]       = output.map(_.principalId)
      def tenantId: Output[Option[String]]          = output.map(_.tenantId)
      def `type`: Output[String]                    = output.map(_.`type`)

  given optionOutputOps: AnyRef with
    extension (output: Output[Option[ResourceIdentity]])
      /**
       * flatMap merges a missing record and a missing field into one None.
       */
      def identityIds: Output[Option[List[String]]] = output.map(_.flatMap(_.identityIds))
      def principalId: Output[Option[String]]       = output.map(_.flatMap(_.principalId))
      def tenantId: Output[Option[String]]          = output.map(_.flatMap(_.tenantId))
      /**
       * The type field is required, so map is used and the result is None only when the record is
       * absent.
       */
      def `type`: Output[Option[String]]            = output.map(_.map(_.`type`))

  given decoder(using Context): Decoder[ResourceIdentity] = besom.internal.Decoder.derived[ResourceIdentity]
}
