// Stand-in for the deployment engine, with its Azure provider and Azure behind it (servers that can't
// be had here): a plain in-memory store of resources keyed by their ARM id. Every answer is computed
// from the request and from what is stored.
package engine

import scala.collection.mutable

final class Engine:
  private val resources = mutable.LinkedHashMap.empty[String, ujson.Obj]

  /** Registers a resource under its token and logical name; gives its state: the inputs and what is computed. */
  def register(token: String, name: String, inputs: ujson.Obj): ujson.Obj =
    val in = inputs.obj
    val computed: Seq[(String, ujson.Value)] = token.split(':').last match
      case "Resource" | "DataPlaneResource" =>
        val resourceName = in.get("name").fold(name)(_.str)
        val id = armId(in("parentId").str, in("type").str, resourceName)
        resources(id) = ujson.Obj.from(in ++ Seq("id" -> ujson.Str(id), "name" -> ujson.Str(resourceName)))
        Seq("id" -> id, "name" -> resourceName, "output" -> exported(body(in), in))
      case "UpdateResource" =>
        val updated = target(in)
        val merged = body(updated.obj) ++ body(in)
        updated("body") = ujson.Obj.from(merged).render()
        Seq("id" -> updated("id"), "resourceId" -> updated("id"), "name" -> updated("name"), "parentId" -> updated("parentId"),
          "output" -> exported(merged, in))
      case "ResourceAction" => action(in)
      case _ => throw IllegalArgumentException(s"unknown resource type: $token")
    ujson.Obj.from(in ++ computed ++ Seq("urn" -> ujson.Str(s"urn:pulumi:dev::azapi::$token::$name")))

  /** Answers a function call. */
  def invoke(token: String, args: ujson.Obj): ujson.Value =
    val in = args.obj
    val computed: Seq[(String, ujson.Value)] = token.split(':').last match
      case "getResource" =>
        val r = target(in).obj
        val identity = r.get("identity").fold(Map.empty[String, ujson.Value])(_.obj)
        Seq("id" -> r("id"), "name" -> r("name"), "parentId" -> r("parentId"),
          "location" -> r.getOrElse("location", ""), "tags" -> r.getOrElse("tags", ujson.Obj()),
          "identity" -> ujson.Obj("identityIds" -> identity.getOrElse("identityIds", ujson.Arr()),
            "principalId" -> identity.getOrElse("principalId", ""), "tenantId" -> identity.getOrElse("tenantId", ""),
            "type" -> identity.getOrElse("type", "")),
          "output" -> exported(body(r), in))
      case "getResourceList" =>
        val (parentId, typ) = (in("parentId").str, armType(in("type").str))
        val listed = resources.values.filter(r => r("parentId").str == parentId && armType(r("type").str) == typ)
          .map(r => ujson.Obj.from(Seq("id" -> r("id"), "name" -> r("name"), "type" -> r("type")) ++ body(r.obj)))
        Seq("id" -> s"$parentId/providers/$typ", "output" -> exported(Map("value" -> ujson.Arr.from(listed)), in))
      case "getResourceAction" => action(in)
      case _ => throw IllegalArgumentException(s"unknown function: $token")
    ujson.Obj.from(in ++ computed)

  private def armType(typ: String) = typ.takeWhile(_ != '@')
  private def armId(parentId: String, typ: String, name: String) = s"$parentId/providers/${armType(typ)}/$name"

  /** The stored resource named by resourceId, or by parentId, type and name. */
  private def target(in: collection.Map[String, ujson.Value]): ujson.Obj =
    stored(in.get("resourceId").fold(armId(in("parentId").str, in("type").str, in("name").str))(_.str))

  private def stored(id: String): ujson.Obj = resources.getOrElse(id, throw java.util.NoSuchElementException(s"no resource with id $id"))

  private def body(r: collection.Map[String, ujson.Value]): collection.Map[String, ujson.Value] =
    r.get("body").fold(Map.empty)(b => ujson.read(b.str).obj)

  /** The response as a JSON string; with responseExportValues, only those top-level keys. */
  private def exported(response: collection.Map[String, ujson.Value], in: collection.Map[String, ujson.Value]): ujson.Value =
    val keys = in.get("responseExportValues").map(_.arr.map(_.str).toSet)
    ujson.Str(ujson.Obj.from(response.filter((k, _) => keys.forall(_(k)))).render())

  /** An action on a stored resource: the response echoes the request for that id. */
  private def action(in: collection.Map[String, ujson.Value]): Seq[(String, ujson.Value)] =
    val id = stored(in("resourceId").str)("id")
    val request = Seq("id" -> id, "method" -> in.getOrElse("method", ujson.Str("POST"))) ++
      in.get("action").map("action" -> _) ++ in.get("body").map(b => "body" -> ujson.read(b.str))
    Seq("id" -> id, "output" -> exported(request.toMap, in))
