// Stand-in for the SDK core's package besom (no registry serves the SDK core): resource options,
// the marker traits of resources, and Pulumi.run, which runs a program and prints its exports.
package besom

import scala.language.dynamics

export besom.internal.{Context, Input, Output}

trait CustomResource
trait ResourceCompanion[R]

object ResourceOptsVariant:
  sealed trait Custom
  object Custom extends Custom

final case class CustomResourceOptions()
final case class InvokeOptions()

/** What a program exports, by name. */
final case class Stack(exports: List[(String, Any)])
object Stack extends Dynamic:
  def applyDynamicNamed(method: String)(exports: (String, Any)*): Stack = Stack(exports.toList)

object Pulumi:
  /** Runs the program against a new engine, with the settings from PULUMI_CONFIG, and prints its exports. */
  def run(program: Context ?=> Stack): Unit =
    val config = sys.env.get("PULUMI_CONFIG").fold(Map.empty)(ujson.read(_).obj.toMap.map((k, v) => k -> v.strOpt.getOrElse(v.render())))
    for (name, value) <- program(using Context(config, engine.Engine())).exports do
      val shown = value match
        case o: Output[?] => o.result.fold(e => s"error: ${e.getMessage}", _.toString)
        case v            => v.toString
      println(s"$name: $shown")
