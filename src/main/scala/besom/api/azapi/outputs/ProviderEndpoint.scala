package besom.api.azapi.outputs

import besom.types.{Context, Output, Decoder}

/** @param activeDirectoryAuthorityHost: The Active Directory Authority Host to use for authentication.
  * @param resourceManagerAudience: The Audience to use for authenticating against Azure Resource Manager.
  * @param resourceManagerEndpoint: The Endpoint for Azure Resource Manager.
  */
final case class ProviderEndpoint private (
  activeDirectoryAuthorityHost: Option[String],
  resourceManagerAudience: Option[String],
  resourceManagerEndpoint: Option[String]
)

object ProviderEndpoint:
  /**
   * Needs a Context in scope wherever a ProviderEndpoint is decoded.
   */
  given decoder(using Context): Decoder[ProviderEndpoint] = besom.internal.Decoder.derived[ProviderEndpoint]

  /**
   * As givens in the companion, these extensions reach Output values without an import.
   */
  given outputOps: {} with
    extension (output: Output[ProviderEndpoint])
      def activeDirectoryAuthorityHost: Output[Option[String]] = output.map(_.activeDirectoryAuthorityHost)
      def resourceManagerAudience: Output[Option[String]] = output.map(_.resourceManagerAudience)
      def resourceManagerEndpoint: Output[Option[String]] = output.map(_.resourceManagerEndpoint)
    end extension

  given optionOutputOps: {} with
    extension (output: Output[Option[ProviderEndpoint]])
      /**
       * A missing endpoint and a missing field both give None, so callers cannot tell the two
       * apart.
       */
      def activeDirectoryAuthorityHost: Output[Option[String]] = output.map(_.flatMap(_.activeDirectoryAuthorityHost))
      def resourceManagerAudience: Output[Option[String]] = output.map(_.flatMap(_.resourceManagerAudience))
      def resourceManagerEndpoint: Output[Option[String]] = output.map(_.flatMap(_.resourceManagerEndpoint))
    end extension
end ProviderEndpoint
