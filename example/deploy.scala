// A user's deployment program: runs each job of the package once and exports the results, which
// Pulumi.run prints. See README.md for the command that starts it.
package example

import besom.*
import besom.api.azapi.*

/**
 * Pulumi.run hands this block a Context built from PULUMI_CONFIG and a new engine. The Stack it
 * returns is printed one export per line, with an Output shown as its value or as "error: "
 * followed by its message.
 */
@main def deploy(): Unit = Pulumi.run {
  val parent = "/subscriptions/00000000-0000-0000-0000-000000000000/resourceGroups/example"
  // All six calls below share this string, so every call addresses the same versioned type.
  val storageAccounts = "Microsoft.Storage/storageAccounts@2023-01-01"

  val account = Resource("account", ResourceArgs(
    parentId = parent, `type` = storageAccounts, name = "examplesa", location = "westeurope", tags = Map("env" -> "dev"),
    identity = inputs.ResourceIdentityArgs(`type` = "SystemAssigned"),
    body = """{"kind":"StorageV2","sku":{"name":"Standard_LRS"}}"""
  ))
  // parentId is account.id, an Output, so if the account fails, this registration fails with the
  // same error when its args are encoded.
  val container = DataPlaneResource("container", DataPlaneResourceArgs(
    parentId = account.id, `type` = "Microsoft.Storage/storageAccounts/blobServices/containers@2023-01-01",
    name = "logs", body = """{"properties":{"publicAccess":"None"}}"""
  ))
  val sku = UpdateResource("sku", UpdateResourceArgs(
    `type` = storageAccounts, resourceId = account.id, body = """{"sku":{"name":"Standard_GRS"}}""", responseExportValues = List("sku")
  ))
  val regenerated = ResourceAction("regenerateKey", ResourceActionArgs(
    resourceId = account.id, `type` = storageAccounts, action = "regenerateKey", body = """{"keyName":"key1"}"""
  ))
  // The arguments are plain strings, not account.id, so the read finds the account only because
  // the registration above already ran with this parent and name.
  val read = getResource(GetResourceArgs(`type` = storageAccounts, parentId = parent, name = "examplesa"))
  val listed = getResourceList(GetResourceListArgs(parentId = parent, `type` = storageAccounts))
  val keys = getResourceAction(GetResourceActionArgs(`type` = storageAccounts, resourceId = account.id, action = "listKeys"))

  // Each named argument becomes one export, and the exports are printed in this order.
  Stack.exports(
    accountId = account.id,
    accountIdentity = account.identity.`type`,
    containerId = container.id,
    updatedSku = sku.output,
    regenerateKey = regenerated.output,
    readBack = read.map(r => s"${r.location} ${r.tags} ${r.output}"),
    list = listed.output,
    listKeys = keys.output,
    tenantId = config.getTenantId,
    useMsi = config.getUseMsi,
    defaultTags = config.getDefaultTags,
    resourceManagerEndpoint = config.getEndpoint.resourceManagerEndpoint
  )
}
