// Stands in for the app's backend, whose hosts are hidden: a small working server that the start example and the
// tests run on 127.0.0.1. It answers every ApiService call over the books in stubs/server/data and per-user state
// keyed by token. WeChat payments never complete; VIP comes only from exchanging gold, and gifts priced in gold are
// paid from gold. Sign-in is a stand-in: any well-formed phone and code, or any WeChat code, signs in (newUser()
// makes an account directly).
package server

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.ToNumberPolicy
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.UUID
import javax.imageio.ImageIO

/** An error answer: [code] and the message in the envelope, [status] as the HTTP status. */
class Fail(val code: Int, msg: String, val status: Int = 200) : Exception(msg)

/** One request: its path segments and its parameters (query, form or JSON body), percent-decoded. */
class Call(val path: List<String>, private val p: Map<String, String>) {
    /**
     * A missing key reads as "", so routes can match or compare without null checks; has() treats
     * an empty value as missing.
     */
    operator fun get(key: String) = p[key].orEmpty()
    fun has(key: String) = !p[key].isNullOrEmpty()
    /**
     * A missing or non-numeric value, such as page=abc, ends the request as code 400 in an HTTP
     * 200 answer.
     */
    fun int(key: String) = p[key]?.toIntOrNull() ?: throw Fail(400, "参数错误: $key")
    /**
     * For example "3, x,5" gives [3, 5].
     */
    fun ids(key: String) = idList(get(key))
    /**
     * The token comes from the request parameters; a missing or unknown one fails with 401, so
     * every route that reads user needs a signed-in account.
     */
    val user: User get() = LocalServer.users[p["token"]] ?: throw Fail(401, "请先登录")
}

/**
 * Blank and non-numeric parts are dropped, so "" gives an empty list and "1, 2,,x" gives [1, 2].
 */
fun idList(s: String) = s.split(',').mapNotNull { it.trim().toIntOrNull() }
/**
 * The pattern starts with the ISO date, so a formatted time begins with LocalDate.toString();
 * getUserWallet relies on this to pick today's records.
 */
val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
fun now(): String = LocalDateTime.now().format(TIME)

/**
 * Each entry of chapters is [name, text]. info() reads cats[0] to cats[2], so a book with fewer
 * than three categories or no chapters fails as 500 there.
 */
class Book(
    val id: Int, val name: String, val author: String, val brief: String, val cats: List<Int>, val isEnd: Int,
    val score: String, val words: Int, val price: String, val rec: Int, val chapters: List<List<String>>
)
/**
 * A pid of 0 marks a top category; categoryTree(0) starts there.
 */
class Category(val id: Int, val pid: Int, val name: String)
/**
 * point is kept as text and parsed with toInt when a reward is paid; surplus is how many times a
 * day the task can be claimed.
 */
class Task(val code: Int, val days: Int, val text: String, val desc: String, val point: String, val button: String, val surplus: Int)
/** A gift for an author: is_point 1 costs [points] gold, else [price] yuan. */
class Gift(val id: Int, val name: String, val is_point: Int, val points: Int, val price: String)
/**
 * Loaded by Gson from books.json. Each readTiers entry is [minutes, points], and signPoints is
 * indexed by run % 7, so it needs at least seven entries.
 */
class Data(
    val categories: List<Category>, val books: List<Book>, val vip: List<Map<String, Any>>, val signPoints: List<String>,
    val readTiers: List<List<Int>>, val daily: List<Task>, val newTasks: List<Task>, val gifts: List<Gift>
)

/** A book on a user's shelf; group 0 = in no group. */
class Shelved(val bookId: Int, var group: Int = 0, var chapter: Int = 0, var chapterName: String = "", val time: String = now())
/**
 * id comes from the shared lastId counter, and deleteShelfHistory matches on it.
 */
class Hist(val id: Int, val bookId: Int, var chapter: Int = 0, var chapterName: String = "", var time: String = now())
/**
 * since is the account's first day; newTaskStatus counts the new-user task days from it.
 */
class User(val since: LocalDate = LocalDate.now()) {
    val shelf = mutableListOf<Shelved>()
    val groups = linkedMapOf<Int, String>()
    val history = mutableListOf<Hist>() // newest first
    val tasks = mutableMapOf<Int, Int>() // today's daily task code -> status (1 to do, 2 claimable, 3 claimed)
    val claims = mutableMapOf<Int, Int>() // today's daily task code -> times claimed (a task with a surplus repeats)
    val reads = mutableMapOf<Int, Int>() // today's reading-time tier (minutes) -> status, as tasks
    val records = mutableListOf<Map<String, Any>>() // points gained or spent, newest first
    // The day that tasks, claims and reads belong to; daily() clears all three when it is no
    // longer today.
    var tasksDay: LocalDate = since
    // Days of new-user tasks already claimed; never reset, so each can be claimed once.
    val claimedDays = mutableSetOf<Int>()
    val orders = mutableListOf<String>()
    var like = 0
    var points = 0
    var mobile = ""
    // Set by signIn() from the user count; an account made only by newUser() keeps 0.
    var id = 0
    var wechat = "0"
    // Length of the current sign-in run; sign restarts it when a day is missed.
    var signDays = 0
    var signedOn: LocalDate? = null
    // May lie in the past; vipEnd() gives null then.
    var vipUntil: LocalDateTime? = null
}

/**
 * All state is held in memory and is gone when the JVM exits. Routes, start() and newUser() run
 * under this object's lock, so the shared maps change one request at a time.
 */
object LocalServer {
    /**
     * With LONG_OR_DOUBLE, untyped JSON numbers inside maps become Long when whole, else Double.
     * So a vip "days" of 30 reads as 30L, which the cast in exchangeVip needs, and an id of 3
     * prints as "3", not "3.0".
     */
    private val gson = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
    /**
     * Read once, on first use of the object, through a relative path, so the process must run from
     * the project root.
     */
    val data: Data = File("stubs/server/data/books.json").reader().use { gson.fromJson(it, Data::class.java) }
    val users = HashMap<String, User>()
    /**
     * Feedback, reports on content and received SDK action batches, as plain text lines.
     */
    val reports = mutableListOf<String>()
    /** Ad reports received, as "<call> <adPosition> <eventType>". */
    val adReports = mutableListOf<String>()

    /** Routes by first path segment. A route's result is the envelope's data; a String goes out as text, a ByteArray as PNG. */
    val routes = HashMap<String, (Call) -> Any?>()
    private var server: HttpServer? = null
    private var base = ""
    /**
     * One counter for group ids, history ids and order ids, so no two of them repeat, even across
     * kinds.
     */
    private var lastId = 0

    /** Starts once, on a free port of 127.0.0.1, and returns the base URL. */
    @Synchronized
    fun start(): String {
        if (server == null) {
            // Port 0 lets the system pick a free port, and the base is read back from the bound
            // address.
            server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0).apply {
                createContext("/") { handle(it) }
                start()
                // The trailing slash lets image() append "cover/…" directly.
                base = "http://127.0.0.1:${address.port}/"
            }
        }
        return base
    }

    /** The sign-in stand-in: a new account; returns its token. */
    @Synchronized
    fun newUser(): String = UUID.randomUUID().toString().also { users[it] = User() }

    /**
     * A request for "/loadShelf" gives the path ["loadShelf"]; "/" gives [""], which matches no
     * route and gets 404.
     */
    private fun handle(ex: HttpExchange) {
        var status = 200
        var type = "application/json;charset=utf-8"
        val body = try {
            val path = ex.requestURI.path.trim('/').split('/')
            val route = routes[path[0]] ?: throw Fail(404, "没有这个接口", 404)
            // Parameters are read before the route runs, so a malformed JSON body fails as 500
            // even for routes that need no input.
            val call = Call(path, params(ex))
            // Under the same lock as start() and newUser(). Unit results, from routes that end in
            // an assignment or forEach, go out as null data.
            when (val out = synchronized(this) { route(call) }) {
                is ByteArray -> out.also { type = "image/png" }
                is String -> out.toByteArray().also { type = "text/plain;charset=utf-8" }
                else -> reply(200, "success", out.takeIf { it != Unit })
            }
        } catch (e: Exception) {
            // An exception that is not a Fail becomes code 500 and HTTP 500. A Fail keeps its own
            // status, 200 unless given, so app-level errors reach the app as HTTP 200 with a
            // non-zero code.
            val fail = e as? Fail ?: Fail(500, e.toString(), 500)
            status = fail.status
            reply(fail.code, fail.message, null)
        }
        // On an error the type is still the JSON one, because only a successful ByteArray or
        // String result changes it.
        ex.responseHeaders.add("Content-Type", type)
        // The length is known up front, so the answer goes out with a fixed length.
        ex.sendResponseHeaders(status, body.size.toLong())
        // Closing the stream ends the exchange.
        ex.responseBody.use { it.write(body) }
    }

    /**
     * Every JSON answer has this envelope; the app reads code, msg and data from it.
     */
    private fun reply(code: Int, msg: String?, data: Any?) =
        gson.toJson(mapOf("code" to code, "msg" to msg, "data" to data)).toByteArray()

    /** The app posts JSON whose values are still form-encoded (FormToJsonInterceptor); forms and queries work too. */
    private fun params(ex: HttpExchange): Map<String, String> {
        // A GET has an empty body, which pairs("") turns into no parameters.
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8).trim()
        val sent = if (body.startsWith("{")) {
            // Only primitive JSON values work: asString on a nested object or array throws, and
            // the request ends as 500.
            JsonParser.parseString(body).asJsonObject.entrySet().associate { it.key to it.value.asString }
        } else pairs(body)
        // The body is added after the query, so the body wins when both send the same key. Each
        // value is then URL-decoded, so "1%2C2" becomes "1,2" and "+" becomes a space.
        return (pairs(ex.requestURI.rawQuery.orEmpty()) + sent).mapValues { URLDecoder.decode(it.value, "UTF-8") }
    }

    /**
     * "a=1&b&c=" gives a→"1", b→"" and c→""; when a key repeats, its last value wins.
     */
    private fun pairs(s: String) =
        s.split('&').filter { it.isNotEmpty() }.associate { it.substringBefore('=') to it.substringAfter('=', "") }

    private fun book(id: Int) = data.books.find { it.id == id }
    /**
     * Fails with code 404 inside an HTTP 200 answer, unlike the chapter and cover routes, which
     * also set HTTP 404.
     */
    private fun bookOr(id: Int) = book(id) ?: throw Fail(404, "没有这本书")
    /**
     * The URL is absolute only after start() has set base; the cover route serves it.
     */
    private fun image(b: Book) = "${base}cover/${b.id}.png"
    /**
     * The name is null when the id is not a known category.
     */
    private fun category(id: Int) = mapOf("categoryName" to data.categories.find { it.id == id }?.name)

    /** The categories under [pid], each with its own below it and the cover of its first book as its picture. */
    private fun categoryTree(pid: Int): List<Map<String, Any?>> = data.categories.filter { it.pid == pid }.map { c ->
        mapOf(
            "id" to c.id, "pid" to pid, "category_name" to c.name, "category_img" to data.books.find { c.id in it.cats }?.let(::image),
            "subCategories" to categoryTree(c.id)
        )
    }

    /**
     * readCount is the number of accounts with the book anywhere in their reading history.
     */
    private fun info(b: Book) = mapOf(
        "id" to b.id, "bookName" to b.name, "image" to image(b), "author" to b.author, "brief" to b.brief,
        "score" to b.score, "isEnd" to b.isEnd, "wordCount" to b.words, "firstChapter" to b.chapters[0][1],
        "readCount" to users.values.count { u -> u.history.any { it.bookId == b.id } },
        "firstCategory" to category(b.cats[0]), "secondCategory" to category(b.cats[1]), "threeCategory" to category(b.cats[2])
    )

    /**
     * Shelf entries are only ever made through entry(), which checks the id, so bookOr does not
     * fail here.
     */
    private fun userBook(s: Shelved) = bookOr(s.bookId).let { b ->
        mapOf(
            "bookId" to b.id, "chapter" to s.chapter, "chapter_name" to s.chapterName, "createTime" to s.time,
            "book" to mapOf("bookName" to b.name, "image" to image(b), "isEnd" to b.isEnd, "isRecommend" to b.rec)
        )
    }

    /** The book's shelf entry, added to the shelf when missing. */
    private fun entry(u: User, id: Int) = u.shelf.find { it.bookId == id } ?: Shelved(bookOr(id).id).also { u.shelf += it }

    /**
     * Returns the id unchanged when the user owns that group.
     */
    private fun group(u: User, id: Int) = id.takeIf { it in u.groups } ?: throw Fail(404, "分组不存在")

    /**
     * Names are trimmed before both checks. The duplicate check covers every group, so renaming
     * group "A" to "A" fails.
     */
    private fun groupName(u: User, name: String) = name.trim().also {
        if (it.isEmpty()) throw Fail(400, "分组名不能为空")
        if (it in u.groups.values) throw Fail(400, "分组已存在")
    }

    /** The book's history entry, moved (or added) to the top. */
    private fun seen(u: User, id: Int): Hist {
        // A book has at most one history entry: it is taken out and put back at index 0, with its
        // time refreshed.
        val h = u.history.find { it.bookId == id } ?: Hist(++lastId, bookOr(id).id)
        u.history.remove(h)
        u.history.add(0, h)
        h.time = now()
        return h
    }

    /**
     * startDownCount is always false in these answers.
     */
    private fun task(t: Task, status: Int, surplus: Int = t.surplus) = mapOf(
        "code" to t.code, "days" to t.days, "text" to t.text, "desc" to t.desc, "point" to t.point,
        "button" to t.button, "surplus" to surplus, "status" to status, "startDownCount" to false
    )

    /** Today's daily task states; they start over each day. */
    private fun daily(u: User): MutableMap<Int, Int> {
        // Routes that read reads or claims call this first, so values from an earlier day are
        // cleared before use.
        if (u.tasksDay != LocalDate.now()) u.tasks.clear().also { u.reads.clear(); u.claims.clear(); u.tasksDay = LocalDate.now() }
        return u.tasks
    }

    /**
     * A negative amount records a spend; records stay newest first.
     */
    private fun gain(u: User, points: Int, remark: String) {
        u.points += points
        u.records.add(0, mapOf("create_time" to now(), "remark" to remark, "point" to points))
    }

    /**
     * Null when the user was never VIP or the end time has passed.
     */
    private fun vipEnd(u: User) = u.vipUntil?.takeIf { it.isAfter(LocalDateTime.now()) }

    /** The signed-in user as the app keeps it. */
    private fun account(token: String, u: User) = mapOf(
        "id" to u.id, "token" to token, "nickname" to "用户${u.id}", "mobile" to u.mobile, "bindWechat" to u.wechat,
        "isVip" to if (vipEnd(u) != null) 1 else 0, "vipExpireTime" to vipEnd(u)?.format(TIME)
    )

    /**
     * An account already in users keeps its token. Otherwise newUser() makes a token with a
     * throwaway User, which is then replaced by this one, and the id becomes the new user count:
     * with two accounts present, the third gets id 3.
     */
    private fun signIn(user: User): Map<String, Any?> {
        val token = users.entries.find { it.value === user }?.key ?: newUser().also { users[it] = user; user.id = users.size }
        return account(token, user)
    }

    /**
     * The code comes from the request; an unknown code fails with 404.
     */
    private fun dailyTask(c: Call) = data.daily.find { it.code == c.int("code") } ?: throw Fail(404, "没有这个任务")

    /** The new-user task of day n is claimable from the account's n-th day on. */
    private fun newTaskStatus(u: User?, days: Int) = when {
        // Without a signed-in user every new-user task shows as 1, to do.
        u == null -> 1
        days in u.claimedDays -> 3
        // Days count from 1: on the creation day the count is 1, so the day-2 task becomes
        // claimable the next day.
        ChronoUnit.DAYS.between(u.since, LocalDate.now()) + 1 >= days -> 2
        else -> 1
    }

    /** A WeChat order that is never paid: no app id and no signature, so no payment can complete. */
    private fun order(u: User): Map<String, Any> {
        // The order is only recorded; no route ever marks it paid.
        val id = "order${++lastId}"
        u.orders += id
        return mapOf("payData" to mapOf(
            "prepayid" to id, "noncestr" to UUID.randomUUID().toString(), "packageName" to "Sign=WXPay",
            "timestamp" to "${System.currentTimeMillis() / 1000}"
        ))
    }

    /**
     * A 90×120 PNG with one flat colour. The hue is id × 0.27 and HSBtoRGB uses only its
     * fractional part, so book 4 (hue 1.08) gets the same colour as hue 0.08.
     */
    private fun cover(b: Book): ByteArray {
        val img = BufferedImage(90, 120, BufferedImage.TYPE_INT_RGB)
        // The initializer ignores the pixel index, so every pixel gets the same colour.
        img.setRGB(0, 0, 90, 120, IntArray(90 * 120) { Color.HSBtoRGB(b.id * 0.27f, 0.5f, 0.85f) }, 0, 90)
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    /**
     * Routes are keyed by the first path segment only, so "chapter/3/2" is served by "chapter".
     */
    init {
        // shelf
        // The embedded GDT Action SDK's config and the action batches it posts (code 0 is its success).
        routes["getSdkConf"] = { """{"code":0,"data":{"conf":{"flushActionTypes":["START_APP"]}}}""" }
        // Both SDK routes return a String, so the raw JSON goes out as text without the envelope,
        // in the SDK's own format.
        routes["data-nexus-cgi"] = { c -> reports += "actions of set ${c["id"]}"; """{"code":0}""" }
        // Books in no group sit at the top level; each group follows in creation order (the map
        // keeps insertion order) with its own books.
        routes["loadShelf"] = { c ->
            val u = c.user
            mapOf(
                "userBooks" to u.shelf.filter { it.group == 0 }.map(::userBook),
                "userGroup" to u.groups.map { (id, name) ->
                    mapOf("id" to id, "name" to name, "userBooks" to u.shelf.filter { it.group == id }.map(::userBook))
                }
            )
        }
        // Books already shelved keep their group and progress. An unknown id fails the request,
        // but ids before it in the list stay added.
        routes["addBookShelf"] = { c -> c.ids("ids").forEach { entry(c.user, it) } }
        // Adds missing books and takes every listed book out of its group; moveToShelf does the
        // same.
        routes["syncShelfBook"] = { c -> c.ids("bookIds").forEach { entry(c.user, it).group = 0 } }
        routes["moveToShelf"] = { c -> c.ids("bookIds").forEach { entry(c.user, it).group = 0 } }
        // removeAll gives a Boolean, which would become the data, so the route ends in null.
        routes["deleteBook"] = { c -> c.ids("bookIds").let { ids -> c.user.shelf.removeAll { it.bookId in ids } }; null }
        // The shelf entry is updated only when the book is shelved, but the history entry is
        // always made or moved to the top.
        routes["syncBookReadChapter"] = { c ->
            val u = c.user
            val id = bookOr(c.int("bookId")).id
            val chapter = c.int("chapter")
            u.shelf.find { it.bookId == id }?.let { it.chapter = chapter; it.chapterName = c["chapterName"] }
            seen(u, id).let { it.chapter = chapter; it.chapterName = c["chapterName"] }
        }
        // groups
        routes["createNetGroup"] = { c ->
            val u = c.user
            val name = groupName(u, c["name"])
            mapOf("id" to (++lastId).also { u.groups[it] = name })
        }
        // group() runs first, so an unknown id fails with 404 before the name is checked.
        routes["editNetGroup"] = { c -> c.user.let { u -> u.groups[group(u, c.int("id"))] = groupName(u, c["name"]) } }
        // Books of a disbanded group stay on the shelf and move to group 0.
        routes["disbandNetGroup"] = { c ->
            val u = c.user
            val id = group(u, c.int("id"))
            u.groups.remove(id)
            u.shelf.filter { it.group == id }.forEach { it.group = 0 }
        }
        // Books not yet shelved are added straight into the group.
        routes["addToNetGroup"] = { c ->
            val u = c.user
            val id = group(u, c.int("groupId"))
            c.ids("bookIds").forEach { entry(u, it).group = id }
        }
        // bookGroups is a JSON array of objects with a name and comma-separated bookIds; a missing
        // value counts as an empty array.
        routes["syncShelfGroup"] = { c ->
            val u = c.user
            JsonParser.parseString(c["bookGroups"].ifEmpty { "[]" }).asJsonArray.map { it.asJsonObject }.forEach { g ->
                val name = g["name"].asString
                // Groups are matched by exact name; an unknown name makes a new group.
                val id = u.groups.entries.find { it.value == name }?.key ?: (++lastId).also { u.groups[it] = name }
                idList(g["bookIds"].asString).forEach { entry(u, it).group = id }
            }
        }
        // reading history
        routes["getShelfHistory"] = { c ->
            val u = c.user
            mapOf("list" to u.history.map { h ->
                val b = bookOr(h.bookId)
                // chapter goes out as text, and existShelf is 1 when the book is also on the
                // shelf.
                mapOf(
                    "id" to h.id, "book_id" to b.id, "book_name" to b.name, "image" to image(b), "chapter" to "${h.chapter}",
                    "chapter_name" to h.chapterName, "create_time" to h.time,
                    "existShelf" to if (u.shelf.any { it.bookId == b.id }) 1 else 0
                )
            })
        }
        // Each id moves to the top in turn, so "1,2" leaves book 2 first and book 1 second.
        routes["addShelfHistory"] = { c -> c.ids("bookIds").forEach { seen(c.user, it) } }
        // logIds are history entry ids, not book ids.
        routes["deleteShelfHistory"] = { c -> c.ids("logIds").let { ids -> c.user.history.removeAll { it.id in ids } }; null }
        // catalogue, chapter text, covers, recommendations, category filter
        routes["loadBookCatalogue"] = { c ->
            val b = bookOr(c.int("id"))
            mapOf("list" to b.chapters.mapIndexed { i, ch -> mapOf("chapterName" to ch[0], "chapterUrl" to "chapter/${b.id}/${i + 1}") })
        }
        // Only numeric segments count, padded with zeros: "chapter/3/2" gives [3, 2, 0, 0], the
        // second chapter's text of book 3. A missing number leads to book 0 or chapter index -1,
        // and both give 404.
        routes["chapter"] = { c -> // GET chapter/<bookId>/<n>: plain text
            val n = c.path.mapNotNull { it.toIntOrNull() } + listOf(0, 0)
            book(n[0])?.chapters?.getOrNull(n[1] - 1)?.get(1) ?: throw Fail(404, "没有这一章", 404)
        }
        // "cover/7.png" gives book 7. Gift icons use this route with gift ids, so an icon shows
        // the cover of the book with the same id, and a gift id with no such book gets 404.
        routes["cover"] = { c -> cover(book(idList(c.path.getOrElse(1) { "" }.substringBefore('.')).firstOrNull() ?: 0) ?: throw Fail(404, "没有这本书", 404)) }
        // Scores are parsed as numbers for the sort; a non-numeric score fails as 500.
        routes["getRecommendBook"] = { c -> // readingLike: 0 all, else the top category (1 male, 2 female)
            val like = c["readingLike"].toIntOrNull() ?: 0
            data.books.filter { like == 0 || it.cats[0] == like }.sortedByDescending { it.score.toDouble() }.map(::info)
        }
        // Only books with rec 1 appear in the banner.
        routes["getStoreBanner"] = { data.books.filter { it.rec == 1 }.map { mapOf("imgUrl" to image(it), "bookId" to it.id) } }
        routes["getIndexCategory"] = { categoryTree(0) }
        // guessLike lists the other books that share this book's top category.
        routes["getBookDetail"] = { c ->
            val b = bookOr(c.int("id"))
            mapOf(
                "book" to mapOf(
                    "id" to b.id, "book_name" to b.name, "image" to image(b), "author" to b.author, "is_end" to b.isEnd,
                    "brief" to b.brief, "word_count" to b.words, "first_chapter_name" to b.chapters[0][0], "first_chapter" to b.chapters[0][1]
                ),
                "categories" to b.cats.map { id -> mapOf("id" to id, "category_name" to data.categories.find { it.id == id }?.name) },
                "guessLike" to data.books.filter { it.id != b.id && it.cats[0] == b.cats[0] }.map {
                    mapOf("id" to it.id, "image" to image(it), "book_name" to it.name)
                }
            )
        }
        // Matching is case-sensitive and by substring, so an empty keyword matches every book.
        routes["searchBook"] = { c -> data.books.filter { c["keyword"] in it.name || c["keyword"] in it.author }.map(::info) }
        // firstCategoryId and secondCategoryId are required, and -1 matches any book. Bucket 2
        // keeps 300000 ≤ words < 1000000. Pages start at 1: page 2 with pageSize 10 skips 10
        // books, while a page below 1 makes drop() throw and gives 500.
        routes["getBookByCategoryFilter"] = { c -> // isEnd: "", "0" or "1"; wordCount: "", or 1-3 for <30万, 30-100万, >100万
            val tags = c.ids("categoryIds")
            val words = listOf(0, 300_000, 1_000_000, Int.MAX_VALUE)
            val bucket = c["wordCount"].toIntOrNull()?.takeIf { it in 1..3 }
            val found = data.books.filter { b ->
                listOf(c.int("firstCategoryId"), c.int("secondCategoryId")).all { it == -1 || it in b.cats } &&
                    (tags.isEmpty() || tags.any { it in b.cats }) &&
                    (!c.has("isEnd") || c["isEnd"] == "${b.isEnd}") &&
                    (bucket == null || b.words >= words[bucket - 1] && b.words < words[bucket])
            }
            val size = c.int("pageSize")
            mapOf("list" to found.drop((c.int("page") - 1) * size).take(size).map { b ->
                mapOf(
                    "id" to b.id, "image" to image(b), "book_name" to b.name, "brief" to b.brief, "is_end" to b.isEnd,
                    "word_count" to b.words, "score" to b.score
                )
            })
        }
        // rewards and tasks
        routes["getRewardDataList"] = { c ->
            val u = if (c.has("token")) c.user else null
            val today = LocalDate.now()
            val run = u?.signedOn?.takeIf { !it.isBefore(today.minusDays(1)) }?.let { u.signDays } ?: 0
            mapOf(
                "signDays" to run % 7, "points" to (u?.points ?: 0), "todaySign" to (u?.signedOn == today),
                "pointSignParams" to data.signPoints.map { mapOf("point" to it) },
                "dailyTaskList" to data.daily.map { t -> task(t, u?.let { daily(it)[t.code] } ?: 1, t.surplus - (u?.claims?.get(t.code) ?: 0)) },
                "newTaskList" to data.newTasks.map { task(it, newTaskStatus(u, it.days)) },
                "pointReadParams" to data.readTiers.map { t ->
                    mapOf("status" to (u?.let { daily(it); it.reads[t[0]] } ?: 1), "min" to t[0], "point" to "${t[1]}")
                }
            )
        }
        // Marks the task claimable but never lowers it, so a claimed task (3) stays 3.
        routes["changeDailyTaskRewardStatus"] = { c ->
            val tasks = daily(c.user)
            val code = dailyTask(c).code
            tasks[code] = maxOf(tasks[code] ?: 1, 2)
        }
        // The claim count goes up first; while it stays below surplus the task returns to 1. With
        // surplus 3, the first and second claims reset it to 1 and the third leaves it at 3.
        routes["receiveDailyTaskReward"] = { c ->
            val u = c.user
            val t = dailyTask(c)
            if (daily(u)[t.code] != 2) throw Fail(400, "任务还未完成")
            u.tasks[t.code] = if (t.surplus > u.claims.merge(t.code, 1, Int::plus)!!) 1 else 3
            gain(u, t.point.toInt(), t.text)
        }
        // Only a claimable (2) task pays; once its day is in claimedDays its status is 3.
        routes["receiveNewTaskReward"] = { c ->
            val u = c.user
            val days = c.int("days")
            val t = data.newTasks.find { it.days == days } ?: throw Fail(404, "没有这个任务")
            if (newTaskStatus(u, days) != 2) throw Fail(400, "还不能领取")
            u.claimedDays += days
            gain(u, t.point.toInt(), t.text)
        }
        // The run continues only when the last sign-in was yesterday. The reward is signPoints[run
        // % 7], so after a 7-day run the next day pays like the first.
        routes["sign"] = { c ->
            val u = c.user
            val today = LocalDate.now()
            if (u.signedOn == today) throw Fail(400, "今日已签到")
            val run = u.signedOn?.takeIf { it == today.minusDays(1) }?.let { u.signDays } ?: 0
            u.signDays = run + 1
            u.signedOn = today
            gain(u, data.signPoints[run % 7].toInt(), "签到")
        }
        // min must equal a tier's minutes exactly. daily() runs before writing, so an earlier
        // day's state is cleared first. Daily task code 2 is the reading task.
        routes["reportReadTime"] = { c -> // a tier reached becomes claimable; 30 minutes also finishes the reading task
            val u = c.user
            val min = data.readTiers.find { it[0] == c.int("min") }?.get(0) ?: throw Fail(404, "没有这个档位")
            daily(u)
            u.reads[min] = maxOf(u.reads[min] ?: 1, 2)
            if (min >= 30) u.tasks[2] = maxOf(u.tasks[2] ?: 1, 2)
        }
        // Pays once per tier per day, and the data is the gold paid.
        routes["receiveReadReward"] = { c ->
            val u = c.user
            val tier = data.readTiers.find { it[0] == c.int("min") } ?: throw Fail(404, "没有这个档位")
            daily(u)
            if (u.reads[tier[0]] != 2) throw Fail(400, "阅读时长不足")
            u.reads[tier[0]] = 3
            gain(u, tier[1], "阅读${tier[0]}分钟")
            tier[1]
        }
        // Spends show as negative points.
        routes["getPointRecord"] = { c -> mapOf("list" to c.user.records) }
        // sign-in stand-in and account
        routes["sendCode"] = { c -> if (!c["mobile"].matches(Regex("1\\d{10}"))) throw Fail(400, "请输入正确的手机号") else null }
        // Any 4 to 6 digit code is accepted. An account with that mobile is reused; otherwise a
        // new one is made and signed in.
        routes["login"] = { c ->
            if (!c["mobile"].matches(Regex("1\\d{10}"))) throw Fail(400, "请输入正确的手机号")
            if (!c["code"].matches(Regex("\\d{4,6}"))) throw Fail(400, "验证码错误")
            signIn(users.values.find { it.mobile == c["mobile"] } ?: User().also { it.mobile = c["mobile"] })
        }
        // Each call makes a new account, marked with wechat "1".
        routes["wxLogin"] = { c ->
            if (c["code"].isBlank()) throw Fail(400, "微信授权失败")
            signIn(User().also { it.wechat = "1" })
        }
        // todayPoints and sumPoints count gains only, since spends are clamped to 0, while
        // currentPoint is the net balance: records of +10 and -5 today give todayPoints 10 and
        // sumPoints "10".
        routes["getUserWallet"] = { c ->
            val u = c.user
            val today = u.records.filter { (it["create_time"] as String).startsWith("${LocalDate.now()}") }
            mapOf("point" to mapOf(
                "currentPoint" to u.points, "todayPoints" to today.sumOf { maxOf(it["point"] as Int, 0) },
                "sumPoints" to "${u.records.sumOf { maxOf(it["point"] as Int, 0) }}"
            ))
        }
        // c.user is read only so that the route needs a signed-in user.
        routes["feedback"] = { c ->
            c.user
            if (c["content"].isBlank()) throw Fail(400, "请填写反馈内容")
            reports += "feedback ${c["contact"]}: ${c["content"]}"
        }
        // account
        routes["vipList"] = { data.vip }
        // is_vip is 1 only while the VIP end time is still ahead.
        routes["getVipExpireTime"] = { c -> vipEnd(c.user).let { mapOf("is_vip" to if (it != null) 1 else 0, "vip_expire_time" to it?.format(TIME)) } }
        routes["bindingMobile"] = { c ->
            val u = c.user
            if (!c["mobile"].matches(Regex("1\\d{10}"))) throw Fail(400, "请输入正确的手机号")
            if (!c["verifyCode"].matches(Regex("\\d{4,6}"))) throw Fail(400, "验证码错误")
            u.mobile = c["mobile"]
        }
        // Needs no token and changes no account; it only checks the code is not blank.
        routes["doBindWechatHasPhone"] = { c -> if (c["code"].isBlank()) throw Fail(400, "微信授权失败") else null }
        // The result is Unit, so the answer's data is null.
        routes["setReadingLike"] = { c -> c.user.like = c.int("like") }
        // c.user runs first, so an unknown token gets 401 instead of doing nothing.
        routes["unregister"] = { c -> c.user.let { users.remove(c["token"]) }; null }
        routes["accusation"] = { c ->
            c.user
            if (c["typeText"].isBlank()) throw Fail(400, "请选择举报类型")
            reports += "${c["typeText"]}: ${c["reason"]}"
        }
        // purchases: orders only, never paid
        // the ad server: house ads are the shipped books' covers; this device is on the blacklist, so the app shows
        // house ads only; every report is accepted
        routes["adSwitchV4"] = { mapOf("isCompliant" to true, "compliantAdInit" to true, "businessId" to "", "blackType" to "1") }
        // These ad settings are fixed values; no request parameter changes them.
        routes["updateBlackId2"] = { mapOf("isBlack" to "1") }
        routes["adLoopPlay"] = { mapOf("feedLoopPlay" to "1", "insertLoopPlay" to "1", "videoLoopPlay" to "1", "splashLoopPlay" to "1") }
        routes["reportAppLaunch"] = { mapOf("cpmComplete" to 100, "activatePlan" to 1, "lowSplashCpmFilter" to 0) }
        // Each call picks a random book, so the image and jump URL change from call to call.
        routes["getRandomSplash"] = { data.books.random().let { mapOf("img1_url" to image(it), "img2_url" to image(it), "jump_type" to "1", "jump_url" to image(it)) } }
        routes["getRandomInsert"] = { data.books.random().let { mapOf("imgUrl" to image(it), "jump_type" to "1", "jump_url" to image(it)) } }
        routes["getRandomFeed"] = { data.books.random().let { mapOf("topUrl" to image(it), "url" to image(it), "title" to "${it.name} · ${it.author}") } }
        routes["getRandomVideo"] = { mapOf("imgUrl" to image(data.books.random()), "duration" to 15) }
        // Each route keeps its own name from this loop.
        for (name in listOf("reportAdEvent", "reportCpm", "reportCpmAccess", "reportReactive", "reportBehaviorBatch", "reportActivate", "reportStay", "reportKeyBehavior")) {
            // trim() drops the trailing spaces left when both parameters are missing, so the entry
            // is just the call name.
            routes[name] = { c -> adReports += "$name ${c["adPosition"]} ${c["eventType"]}".trim(); null }
        }
        // An unknown book fails with code 201 in an HTTP 200 answer. A token is optional but must
        // be valid when sent, and pay_status is always 0 because nothing gets paid.
        routes["getBookAdFreePrice"] = { c ->
            val b = book(c.int("bookId")) ?: throw Fail(201, "该书已下架")
            if (c.has("token")) c.user
            mapOf("pay_status" to 0, "price" to b.price, "author" to b.author, "brief" to b.brief)
        }
        // The book is only checked for existence; its price is not used in the order.
        routes["buyBook"] = { c -> bookOr(c.int("bookId")).let { order(c.user) } }
        // The plan id is compared as text: Gson's Long 3 prints as "3", so id=3 matches.
        routes["payVip"] = { c -> (data.vip.find { "${it["id"]}" == c["id"] } ?: throw Fail(404, "没有这个套餐")).let { order(c.user) } }
        // Only plans with exchange_points can be exchanged. Days are added to a VIP period that is
        // still running, or start now: 5 days left plus a 30-day plan gives 35.
        routes["exchangeVip"] = { c -> // gold, the points tasks earn, buys VIP days
            val u = c.user
            val combo = data.vip.find { "${it["id"]}" == c["id"] && it["exchange_points"] != null } ?: throw Fail(404, "没有这个套餐")
            val cost = "${combo["exchange_points"]}".toInt()
            if (u.points < cost) throw Fail(400, "金币不足")
            gain(u, -cost, "兑换${combo["title"]}会员")
            u.vipUntil = (vipEnd(u) ?: LocalDateTime.now()).plusDays(combo["days"] as Long)
        }
        // gifts: their icons are coloured squares, as the covers
        routes["getGiftList"] = { data.gifts.map { mapOf("id" to it.id, "icon" to "${base}cover/${it.id}.png", "name" to it.name,
            "is_point" to it.is_point, "points" to it.points, "price" to it.price) } }
        // a gold gift is paid from the account's gold at once; a yuan gift is an order
        routes["getPayParams"] = { c ->
            bookOr(c.int("bookId"))
            if (c.int("num") < 1) throw Fail(400, "数量错误")
            val gift = data.gifts.find { it.id == c.int("id") } ?: throw Fail(404, "没有这个礼物")
            val u = c.user
            if (gift.is_point != 1) order(u) else {
                // The cost is price × num: a 10-gold gift sent 3 times needs 30 gold.
                if (u.points < gift.points * c.int("num")) throw Fail(400, "金币不足")
                // The gold is spent at once and no order is made.
                gain(u, -gift.points * c.int("num"), "打赏${gift.name}")
            }
        }
    }
}
