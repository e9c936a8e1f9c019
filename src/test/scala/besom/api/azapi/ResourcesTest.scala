/*
 * Exercises the resources and read functions against engine.Engine: each test builds a fresh
 * Context, registers resources and checks the ids, fields and JSON output that come back. Within
 * one test the engine keeps what was registered, so later updates, actions and reads find earlier
 * resources by id or by parent and name. Lookups of unregistered resources fail with a message
 * that ends in the id they looked for.
 */
package besom.api.azapi

import besom.types.{Context, Output}
import org.junit.Assert.*
import org.junit.Test

class ResourcesTest:
  private val parent = "/subscriptions/s1/resourceGroups/rg1"
  private val keyValues = "Microsoft.AppConfiguration/configurationStores/keyValues@2023-03-01"
  private val body = """{"properties":{"value":"v1"},"tags":{"env":"dev"}}"""

  /**
   * A def, not a val, so each call registers anew in the calling test's Context. The locks mix a
   * plain string with an Output.
   */
  private def dataPlaneResource(using Context) =
    DataPlaneResource("kv1", DataPlaneResourceArgs(parentId = parent, `type` = keyValues, body = body, locks = List("lock1", Output("lock2"))))

  private val storageAccounts = "Microsoft.Storage/storageAccounts@2023-01-01"
  private val identityId = s"$parent/providers/Microsoft.ManagedIdentity/userAssignedIdentities/id1"

  private def storageAccount(using Context) = Resource("account1", ResourceArgs(
    parentId = parent, `type` = storageAccounts, name = "sa1", location = "westeurope", tags = Map("env" -> Output("dev")),
    identity = inputs.ResourceIdentityArgs(`type` = "UserAssigned", identityIds = List(identityId)),
    body = """{"kind":"StorageV2","sku":{"name":"Standard_LRS"}}""", responseExportValues = List("sku")
  ))

  @Test def dataPlaneResourceIsStoredUnderItsArmId(): Unit =
    given Context = Context(Map.empty, engine.Engine())
    val resource = dataPlaneResource
    // The id is the parent, then "/providers/", then the type without its "@2023-03-01" version,
    // then the name. No name argument is given, so the logical name "kv1" is used.
    assertEquals(s"$parent/providers/Microsoft.AppConfiguration/configurationStores/keyValues/kv1", resource.id.result.get)
    assertEquals("kv1", resource.name.result.get)
    // With no responseExportValues, the output is the whole body.
    assertEquals(body, resource.output.result.get)
    assertEquals(Some(List("lock1", "lock2")), resource.locks.result.get)

  @Test def updateResourceMergesItsBodyIntoTheTarget(): Unit =
    given Context = Context(Map.empty, engine.Engine())
    val target = dataPlaneResource
    val update = UpdateResource("update1", UpdateResourceArgs(`type` = keyValues, resourceId = target.id, body = """{"tags":{"env":"prod"}}"""))
    // Keys are merged: properties stays as stored, while tags.env changes from dev to prod.
    assertEquals("""{"properties":{"value":"v1"},"tags":{"env":"prod"}}""", update.output.result.get)
    assertEquals(target.id.result.get, update.resourceId.result.get)
    assertEquals("kv1", update.name.result.get)
    assertEquals(parent, update.parentId.result.get)

  @Test def updateResourceFindsItsTargetByParentAndName(): Unit =
    given Context = Context(Map.empty, engine.Engine())
    val target = dataPlaneResource
    val byName = UpdateResource("update1", UpdateResourceArgs(`type` = keyValues, parentId = parent, name = "kv1", responseExportValues = List("tags")))
    assertEquals(target.id.result.get, byName.resourceId.result.get)
    // Only the exported tags key of the stored body is kept.
    assertEquals("""{"tags":{"env":"dev"}}""", byName.output.result.get)
    val missing = UpdateResource("update2", UpdateResourceArgs(`type` = keyValues, parentId = parent, name = "kv2"))
    // Nothing named kv2 was stored, so the id fails with a message ending in the id it looked for.
    assertTrue(missing.id.result.failed.get.getMessage.endsWith("/keyValues/kv2"))

  @Test def resourceActionEchoesTheRequestOnAStoredResource(): Unit =
    given Context = Context(Map.empty, engine.Engine())
    val target = dataPlaneResource
    val action = ResourceAction("action1", ResourceActionArgs(resourceId = target.id, `type` = keyValues, action = "lock", method = "PUT", body = """{"reason":"audit"}"""))
    assertEquals(target.id.result.get, action.id.result.get)
    // The output echoes id, action, method and body. Comparing parsed JSON makes key order and
    // spacing irrelevant.
    assertEquals(ujson.Obj("id" -> target.id.result.get, "action" -> "lock", "method" -> "PUT", "body" -> ujson.Obj("reason" -> "audit")),
      ujson.read(action.output.result.get))
    val missing = ResourceAction("action2", ResourceActionArgs(resourceId = s"$parent/providers/X/y/z", `type` = keyValues))
    assertTrue(missing.output.result.failed.get.getMessage.endsWith(s"$parent/providers/X/y/z"))

  @Test def resourceKeepsItsIdentityAndExportsOnlyTheGivenKeys(): Unit =
    given Context = Context(Map.empty, engine.Engine())
    val account = storageAccount
    assertEquals(s"$parent/providers/Microsoft.Storage/storageAccounts/sa1", account.id.result.get)
    assertEquals(Some("UserAssigned"), account.identity.`type`.result.get)
    assertEquals(Some(List(identityId)), account.identity.identityIds.result.get)
    assertEquals(Some(Map("env" -> "dev")), account.tags.result.get)
    // The output is cut to the exported sku key even though the body also holds kind, and the tag
    // given as Output("dev") above came back as a plain value.
    assertEquals("""{"sku":{"name":"Standard_LRS"}}""", account.output.result.get)

  @Test def getResourceReadsAStoredResourceByIdOrByParentAndName(): Unit =
    given Context = Context(Map.empty, engine.Engine())
    val account = storageAccount
    val byId = getResource(GetResourceArgs(`type` = storageAccounts, resourceId = account.id))
    assertEquals("westeurope", byId.location.result.get)
    assertEquals(Map("env" -> "dev"), byId.tags.result.get)
    // A read without responseExportValues returns the full stored body, so the cut seen on
    // account.output applies to that output only, not to what was stored.
    assertEquals("""{"kind":"StorageV2","sku":{"name":"Standard_LRS"}}""", byId.output.result.get)
    assertEquals("UserAssigned", byId.identity.`type`.result.get)
    assertEquals(List(identityId), byId.identity.identityIds.result.get)
    // No principalId was given at registration, and it reads as an empty string.
    assertEquals("", byId.identity.principalId.result.get)
    val byName = getResource(GetResourceArgs(`type` = storageAccounts, parentId = parent, name = "sa1", responseExportValues = List("kind")))
    assertEquals(account.id.result.get, byName.id.result.get)
    assertEquals("""{"kind":"StorageV2"}""", byName.output.result.get)
    val missing = getResource(GetResourceArgs(`type` = storageAccounts, parentId = parent, name = "sa2"))
    assertTrue(missing.result.failed.get.getMessage.endsWith("/storageAccounts/sa2"))

  @Test def getResourceListHoldsTheResourcesOfOneTypeUnderTheParent(): Unit =
    given Context = Context(Map.empty, engine.Engine())
    // These calls run only for their registrations. account2 has no name, so it is listed under
    // its logical name, and the key-value resource, being of another type, must be left out.
    storageAccount
    Resource("account2", ResourceArgs(parentId = parent, `type` = storageAccounts))
    dataPlaneResource
    val list = getResourceList(GetResourceListArgs(parentId = parent, `type` = storageAccounts))
    // Names come back in registration order.
    assertEquals(List("sa1", "account2"), ujson.read(list.output.result.get)("value").arr.map(_("name").str).toList)

  @Test def getResourceActionEchoesTheRequestOnAStoredResource(): Unit =
    given Context = Context(Map.empty, engine.Engine())
    val account = storageAccount
    val keys = getResourceAction(GetResourceActionArgs(`type` = storageAccounts, resourceId = account.id, action = "listKeys"))
    assertEquals(account.id.result.get, keys.id.result.get)
    // No method was given, so POST is echoed, and with no body there is no body key.
    assertEquals(ujson.Obj("id" -> account.id.result.get, "action" -> "listKeys", "method" -> "POST"), ujson.read(keys.output.result.get))
