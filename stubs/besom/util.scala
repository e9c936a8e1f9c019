// Stand-in for the SDK core's package besom.util (no registry serves the SDK core): a resource's
// logical name, a String that may not be empty.
package besom.util

import scala.language.implicitConversions

opaque type NonEmptyString <: String = String

object NonEmptyString:
  implicit def fromString(s: String): NonEmptyString =
    require(s.nonEmpty, "a resource's name may not be empty")
    s
