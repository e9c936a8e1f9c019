// Stand-in for the SDK core's package besom.types (no registry serves the SDK core): the names that
// this package reads from it, which are those of besom.internal.
package besom.types

export besom.internal.{Context, Input, Output, Encoder, ArgsEncoder, Decoder, ResourceDecoder}

type URN = String
type ResourceId = String
type ResourceType = String
