package besom.api.azapi

import besom.types.{Context, Output}
import org.junit.Assert.*
import org.junit.Test

class ResourcesTest:
  private val parent = "/subscriptions/s1/resourceGroups/rg1"
  private val keyValues = "Microsoft.AppConfiguration/configurationStores/keyValues@2023-03-01"
  private val body = """{"properties":{"value":"v1"},"tags":{"env":"dev"}}"""

  private def dataPlaneResource(using Context) =
    DataPlaneResource("kv1", DataPlaneResourceArgs(parentId = parent, `type` = keyValues, body = body, locks = List("lock1", Output("lock2"))))

  @Test def dataPlaneResourceIsStoredUnderItsArmId(): Unit =
    given Context = Context(Map.empty, engine.Engine())
    val resource = dataPlaneResource
    assertEquals(s"$parent/providers/Microsoft.AppConfiguration/configurationStores/keyValues/kv1", resource.id.result.get)
    assertEquals("kv1", resource.name.result.get)
    assertEquals(body, resource.output.result.get)
    assertEquals(Some(List("lock1", "lock2")), resource.locks.result.get)

  @Test def updateResourceMergesItsBodyIntoTheTarget(): Unit =
    given Context = Context(Map.empty, engine.Engine())
    val target = dataPlaneResource
    val update = UpdateResource("update1", UpdateResourceArgs(`type` = keyValues, resourceId = target.id, body = """{"tags":{"env":"prod"}}"""))
    assertEquals("""{"properties":{"value":"v1"},"tags":{"env":"prod"}}""", update.output.result.get)
    assertEquals(target.id.result.get, update.resourceId.result.get)
    assertEquals("kv1", update.name.result.get)
    assertEquals(parent, update.parentId.result.get)

  @Test def updateResourceFindsItsTargetByParentAndName(): Unit =
    given Context = Context(Map.empty, engine.Engine())
    val target = dataPlaneResource
    val byName = UpdateResource("update1", UpdateResourceArgs(`type` = keyValues, parentId = parent, name = "kv1", responseExportValues = List("tags")))
    assertEquals(target.id.result.get, byName.resourceId.result.get)
    assertEquals("""{"tags":{"env":"dev"}}""", byName.output.result.get)
    val missing = UpdateResource("update2", UpdateResourceArgs(`type` = keyValues, parentId = parent, name = "kv2"))
    assertTrue(missing.id.result.failed.get.getMessage.endsWith("/keyValues/kv2"))
