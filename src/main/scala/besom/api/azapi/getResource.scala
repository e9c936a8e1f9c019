package besom.api.azapi

/** Reads one Azure resource, found by resourceId or by parentId and name.
  */
def getResource(using ctx: besom.types.Context)(
  args: GetResourceArgs,
  opts: besom.InvokeOptions = besom.InvokeOptions()
): besom.types.Output[GetResourceResult] =
  ctx.invoke[GetResourceArgs, GetResourceResult]("azapi:index/getResource:getResource", args, opts)
