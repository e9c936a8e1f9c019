// Stand-in for the SDK core's package besom.internal (no registry serves the SDK core): the members
// that this package calls, written from its callers. Values travel as ujson values.
package besom.internal

import scala.compiletime.{constValueTuple, summonAll}
import scala.deriving.Mirror
import scala.util.{Success, Try}

/** A value, or the error that stopped it. */
final class Output[+A] private (val result: Try[A]):
  def map[B](f: A => B): Output[B] = Output.fromTry(result.map(f))
  def flatMap[B](f: A => Output[B]): Output[B] = Output.fromTry(result.flatMap(f(_).result))

object Output:
  def apply[A](a: A): Output[A] = fromTry(Success(a))
  def fromTry[A](t: Try[A]): Output[A] = new Output(t)
  def sequence[A](os: List[Output[A]]): Output[List[A]] = fromTry(Try(os.map(_.result.get)))

  private def lift[A](i: Input[A]): Output[A] = i match
    case o: Output[A @unchecked] => o
    case a                       => Output(a.asInstanceOf[A])
  private def liftOption[A](i: Input.Optional[A]): Output[Option[A]] = lift(i).map {
    case a: Option[A @unchecked] => a
    case a                       => Some(a.asInstanceOf[A])
  }

  extension [A](i: Input[A]) def asOutput(isSecret: Boolean = false)(using Context): Output[A] = lift(i)
  extension [A](i: Input[List[Input[A]]])
    @scala.annotation.targetName("asOutputList")
    def asOutput(isSecret: Boolean)(using Context): Output[List[A]] = lift(i).flatMap(l => sequence(l.map(lift)))
  extension [A](i: Input.Optional[A]) def asOptionOutput(isSecret: Boolean = false)(using Context): Output[Option[A]] = liftOption(i)
  extension [A](i: Input.Optional[List[Input[A]]])
    @scala.annotation.targetName("asOptionOutputList")
    def asOptionOutput(isSecret: Boolean)(using Context): Output[Option[List[A]]] =
      liftOption(i).flatMap(_.fold(Output(None))(l => sequence(l.map(lift)).map(Some(_))))
  extension [A](i: Input.Optional[Map[String, Input[A]]])
    @scala.annotation.targetName("asOptionOutputMap")
    def asOptionOutput(isSecret: Boolean)(using Context): Output[Option[Map[String, A]]] =
      liftOption(i).flatMap(_.fold(Output(None))(m => sequence(m.toList.map((k, v) => lift(v).map(k -> _))).map(l => Some(l.toMap))))

type Input[+A] = A | Output[A]
object Input:
  type Optional[+A] = Input[A | Option[A]]

/** The settings ("azapi:key" -> raw string) and the engine that a program runs against. */
final class Context(val config: Map[String, String], val engine: _root_.engine.Engine):
  def readOrRegisterResource[R, A](typ: String, name: String, args: A, opts: besom.CustomResourceOptions)(using
    enc: ArgsEncoder[A], dec: ResourceDecoder[R]
  ): Output[R] = Output.fromTry(enc.encode(args).map(engine.register(typ, name, _)).flatMap(dec.decode))

  def invoke[A, R](token: String, args: A, opts: besom.InvokeOptions)(using enc: ArgsEncoder[A], dec: Decoder[R]): Output[R] =
    Output.fromTry(enc.encode(args).map(engine.invoke(token, _)).flatMap(dec.decode))

trait Encoder[A]:
  def encode(a: A): Try[ujson.Value]

object Encoder:
  given Encoder[String] = s => Success(ujson.Str(s))
  given Encoder[Boolean] = b => Success(ujson.Bool(b))
  given [A](using e: Encoder[A]): Encoder[List[A]] = l => Try(ujson.Arr.from(l.map(e.encode(_).get)))
  given [A](using e: Encoder[A]): Encoder[Map[String, A]] = m => Try(ujson.Obj.from(m.map((k, v) => k -> e.encode(v).get)))
  given [A](using e: Encoder[A]): Encoder[Option[A]] = _.fold(Success(ujson.Null))(e.encode)
  given [A](using e: Encoder[A]): Encoder[Output[A]] = _.result.flatMap(e.encode)

  /** An object of the fields by name; absent (null) fields are left out. */
  inline def derived[A <: Product](using m: Mirror.ProductOf[A]): Encoder[A] =
    val labels = constValueTuple[m.MirroredElemLabels].toList.asInstanceOf[List[String]]
    val encoders = summonAll[Tuple.Map[m.MirroredElemTypes, Encoder]].toList.asInstanceOf[List[Encoder[Any]]]
    a => Try(ujson.Obj.from(labels.zip(encoders).zip(a.productIterator).map { case ((l, e), v) => l -> e.encode(v).get }.filterNot(_._2.isNull)))

/** Encodes a resource's or a function's arguments as one JSON object. */
trait ArgsEncoder[A]:
  def encode(a: A): Try[ujson.Obj]

object ArgsEncoder:
  inline def derived[A <: Product](using Mirror.ProductOf[A]): ArgsEncoder[A] =
    val e = Encoder.derived[A]
    e.encode(_).map(_.asInstanceOf[ujson.Obj])

trait Decoder[A]:
  def decode(v: ujson.Value): Try[A]

object Decoder:
  given Decoder[String] = v => Try(v.str)
  given Decoder[Boolean] = v => Try(v.bool)
  given [A](using d: Decoder[A]): Decoder[List[A]] = v => Try(v.arr.toList.map(d.decode(_).get))
  given [A](using d: Decoder[A]): Decoder[Map[String, A]] = v => Try(v.obj.toMap.map((k, x) => k -> d.decode(x).get))
  given [A](using d: Decoder[A]): Decoder[Option[A]] = v => if v.isNull then Success(None) else d.decode(v).map(Some(_))
  /** A field that is an Output holds its own value or error. */
  given [A](using d: Decoder[A]): Decoder[Output[A]] = v => Success(Output.fromTry(d.decode(v)))

  inline def derived[A](using m: Mirror.ProductOf[A]): Decoder[A] =
    val labels = constValueTuple[m.MirroredElemLabels].toList.asInstanceOf[List[String]]
    val decoders = summonAll[Tuple.Map[m.MirroredElemTypes, Decoder]].toList.asInstanceOf[List[Decoder[Any]]]
    v => Try(m.fromProduct(Tuple.fromArray(labels.zip(decoders).map { (l, d) =>
      d.decode(v.obj.getOrElse(l, ujson.Null)).recover(e => throw Exception(s"$l: ${e.getMessage}", e)).get
    }.toArray)))

  /** A resource read from the engine's answer for it. */
  def customResourceDecoder[R](using rd: ResourceDecoder[R]): Decoder[R] = rd.decode(_)

/** Builds a resource from the engine's answer: each field an Output of its value. */
trait ResourceDecoder[R]:
  def decode(v: ujson.Value): Try[R]

object ResourceDecoder:
  inline def derived[R](using Mirror.ProductOf[R]): ResourceDecoder[R] =
    val d = Decoder.derived[R]
    d.decode(_)

object Codegen:
  /** A String setting is taken as is, any other is parsed as JSON; unset gives the default. */
  def config[A](namespace: String)(key: String, isSecret: Boolean, environment: List[String], default: Option[A])(using
    ctx: Context, d: Decoder[A]
  ): Output[Option[A]] =
    ctx.config.get(s"$namespace:$key").orElse(environment.flatMap(sys.env.get).headOption) match
      case None      => Output(default)
      case Some(raw) => Output.fromTry(d.decode(ujson.Str(raw)).orElse(Try(ujson.read(raw)).flatMap(d.decode)).map(Some(_)))

object CodegenProtocol
