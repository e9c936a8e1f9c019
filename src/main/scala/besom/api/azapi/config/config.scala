/*
 * Exposes each provider configuration setting as its own top-level function that returns an Output
 * of an optional value. Each function is one Codegen.config call, and its type argument decides
 * how the stored value is decoded. Every function needs a given Context, so it can only be called
 * where one is in scope. The functions share no state and need no call order. Each reads its key
 * on its own, so any combining or checking of related settings is left to the caller.
 */
package besom.api.azapi.config

import besom.*
import besom.internal.Codegen
import besom.internal.CodegenProtocol.*
import besom.api.azapi.outputs.ProviderEndpoint as Endpoint

/**
 * Every getter here reads its key under the "azapi" namespace with no environment variables listed
 * and no default, so callers must handle None when the key is unset.
 */
def getAuxiliaryTenantIds(using Context): Output[Option[List[String]]] =
  // The List[String] type argument means this key is decoded as a list of tenant id strings, not
  // as one string.
  Codegen.config[List[String]]("azapi")(key = "auxiliaryTenantIds", isSecret = false, environment = List(), default = None)

def getClientCertificatePassword(using Context): Output[Option[String]] =
  // This is read separately from getClientCertificatePath, so nothing here checks that the
  // password and the path are set together.
  Codegen.config[String]("azapi")(key = "clientCertificatePassword", isSecret = false, environment = List(), default = None)

def getClientCertificatePath(using Context): Output[Option[String]] =
  Codegen.config[String]("azapi")(key = "clientCertificatePath", isSecret = false, environment = List(), default = None)

def getClientId(using Context): Output[Option[String]] =
  Codegen.config[String]("azapi")(key = "clientId", isSecret = false, environment = List(), default = None)

def getClientSecret(using Context): Output[Option[String]] =
  // This is read separately from getClientId, so pairing the id with this secret is up to the
  // caller.
  Codegen.config[String]("azapi")(key = "clientSecret", isSecret = false, environment = List(), default = None)

def getCustomCorrelationRequestId(using Context): Output[Option[String]] =
  Codegen.config[String]("azapi")(key = "customCorrelationRequestId", isSecret = false, environment = List(), default = None)

def getDefaultLocation(using Context): Output[Option[String]] =
  Codegen.config[String]("azapi")(key = "defaultLocation", isSecret = false, environment = List(), default = None)

def getDefaultName(using Context): Output[Option[String]] =
  // The default name, naming prefix and naming suffix are three separate keys, and nothing here
  // joins them into a name.
  Codegen.config[String]("azapi")(key = "defaultName", isSecret = false, environment = List(), default = None)

def getDefaultNamingPrefix(using Context): Output[Option[String]] =
  Codegen.config[String]("azapi")(key = "defaultNamingPrefix", isSecret = false, environment = List(), default = None)

def getDefaultNamingSuffix(using Context): Output[Option[String]] =
  Codegen.config[String]("azapi")(key = "defaultNamingSuffix", isSecret = false, environment = List(), default = None)

/**
 * The type argument chooses how the stored value is decoded, so this key must hold a
 * string-to-string map, not a single string.
 */
def getDefaultTags(using Context): Output[Option[Map[String, String]]] =
  Codegen.config[Map[String, String]]("azapi")(key = "defaultTags", isSecret = false, environment = List(), default = None)

/**
 * For the Boolean getters, None means the key is unset, which callers should keep apart from an
 * explicit false.
 */
def getDisableCorrelationRequestId(using Context): Output[Option[Boolean]] =
  Codegen.config[Boolean]("azapi")(key = "disableCorrelationRequestId", isSecret = false, environment = List(), default = None)

def getDisableTerraformPartnerId(using Context): Output[Option[Boolean]] =
  Codegen.config[Boolean]("azapi")(key = "disableTerraformPartnerId", isSecret = false, environment = List(), default = None)

/**
 * The value is decoded as the Endpoint type imported from the outputs package, not read as a plain
 * string.
 */
def getEndpoint(using Context): Output[Option[Endpoint]] =
  Codegen.config[Endpoint]("azapi")(key = "endpoint", isSecret = false, environment = List(), default = None)

def getEnvironment(using Context): Output[Option[String]] =
  // The value comes back as a raw string, and nothing here checks it against a set of allowed
  // environment names.
  Codegen.config[String]("azapi")(key = "environment", isSecret = false, environment = List(), default = None)

def getOidcRequestToken(using Context): Output[Option[String]] =
  // The four OIDC getters read separate keys, and nothing here chooses between a direct token, a
  // token file path and a request URL.
  Codegen.config[String]("azapi")(key = "oidcRequestToken", isSecret = false, environment = List(), default = None)

def getOidcRequestUrl(using Context): Output[Option[String]] =
  Codegen.config[String]("azapi")(key = "oidcRequestUrl", isSecret = false, environment = List(), default = None)

def getOidcToken(using Context): Output[Option[String]] =
  Codegen.config[String]("azapi")(key = "oidcToken", isSecret = false, environment = List(), default = None)

def getOidcTokenFilePath(using Context): Output[Option[String]] =
  Codegen.config[String]("azapi")(key = "oidcTokenFilePath", isSecret = false, environment = List(), default = None)

def getPartnerId(using Context): Output[Option[String]] =
  // The partner id is its own key, and getDisableTerraformPartnerId has no effect on what this
  // getter returns.
  Codegen.config[String]("azapi")(key = "partnerId", isSecret = false, environment = List(), default = None)

def getSkipProviderRegistration(using Context): Output[Option[Boolean]] =
  Codegen.config[Boolean]("azapi")(key = "skipProviderRegistration", isSecret = false, environment = List(), default = None)

def getSubscriptionId(using Context): Output[Option[String]] =
  // Subscription and tenant ids come back as plain strings, and these getters make no format
  // check.
  Codegen.config[String]("azapi")(key = "subscriptionId", isSecret = false, environment = List(), default = None)

def getTenantId(using Context): Output[Option[String]] =
  Codegen.config[String]("azapi")(key = "tenantId", isSecret = false, environment = List(), default = None)

def getUseCli(using Context): Output[Option[Boolean]] =
  // The useCli, useMsi and useOidc flags are read on their own, so nothing here stops more than
  // one from being true.
  Codegen.config[Boolean]("azapi")(key = "useCli", isSecret = false, environment = List(), default = None)

def getUseMsi(using Context): Output[Option[Boolean]] =
  Codegen.config[Boolean]("azapi")(key = "useMsi", isSecret = false, environment = List(), default = None)

def getUseOidc(using Context): Output[Option[Boolean]] =
  Codegen.config[Boolean]("azapi")(key = "useOidc", isSecret = false, environment = List(), default = None)
