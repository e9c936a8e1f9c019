/*
 * Checks that the config getters read "azapi:" settings from the Context and decode each raw
 * string to its type, from plain strings to JSON lists, maps and a nested endpoint object.
 */
package besom.api.azapi

import besom.types.Context
import org.junit.Assert.*
import org.junit.Test

class ConfigTest:
  @Test def settingsAreReadThroughTheGetters(): Unit =
    given Context = Context(Map(
      "azapi:tenantId" -> "t1", "azapi:defaultName" -> "42", "azapi:useMsi" -> "true",
      "azapi:auxiliaryTenantIds" -> """["t2","t3"]""", "azapi:defaultTags" -> """{"env":"dev"}""",
      "azapi:endpoint" -> """{"resourceManagerEndpoint":"https://rm.local"}""", "azapi:useCli" -> "yes"
    ), engine.Engine())
    assertEquals(Some("t1"), config.getTenantId.result.get)
    // The digits come back as the string "42", not as a number.
    assertEquals(Some("42"), config.getDefaultName.result.get)
    assertEquals(Some(true), config.getUseMsi.result.get)
    assertEquals(None, config.getUseOidc.result.get)
    assertEquals(Some(List("t2", "t3")), config.getAuxiliaryTenantIds.result.get)
    assertEquals(Some(Map("env" -> "dev")), config.getDefaultTags.result.get)
    assertEquals(Some("https://rm.local"), config.getEndpoint.resourceManagerEndpoint.result.get)
    assertEquals(None, config.getEndpoint.activeDirectoryAuthorityHost.result.get)
    // "yes" is not a Boolean, so the getter fails rather than giving None the way the unset
    // getUseOidc does.
    assertTrue(config.getUseCli.result.isFailure)
