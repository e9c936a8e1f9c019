package besom.api.azapi

/** Lists the Azure resources of one type under a parent.
  */
def getResourceList(using ctx: besom.types.Context)(
  args: GetResourceListArgs,
  opts: besom.InvokeOptions = besom.InvokeOptions()
): besom.types.Output[GetResourceListResult] =
  ctx.invoke[GetResourceListArgs, GetResourceListResult]("azapi:index/getResourceList:getResourceList", args, opts)
