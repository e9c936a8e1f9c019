package besom.api.azapi

/** Runs an action on an Azure resource and reads its response.
  */
def getResourceAction(using ctx: besom.types.Context)(
  args: GetResourceActionArgs,
  opts: besom.InvokeOptions = besom.InvokeOptions()
): besom.types.Output[GetResourceActionResult] =
  ctx.invoke[GetResourceActionArgs, GetResourceActionResult]("azapi:index/getResourceAction:getResourceAction", args, opts)
