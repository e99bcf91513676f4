/*
 * Stands in for the backend's logic behind StubServer: accounts with confirmation and reset codes
 * and tokens (in memory), enrolment, app completion per day and the progress chart counted from
 * it, and the course, podcast, radio and dictionary data of stubs/server/data.json. Requests and
 * answers are the app's own models, read and written with their LoganSquare mappers.
 */
package stubserver

import com.bluelinelabs.logansquare.LoganSquare
import com.bluelinelabs.logansquare.ParameterizedType
import java.io.File
import java.security.SecureRandom
import java.time.LocalDate
import org.solbevan.app.di.network.responseAdapter.ApiResponse
import org.solbevan.app.di.network.responseAdapter.ApiResponseError
import org.solbevan.app.di.network.responseAdapter.Status
import org.solbevan.app.model.request.RequestCompleteApp
import org.solbevan.app.model.request.RequestConfirmEmail
import org.solbevan.app.model.request.RequestConfirmResetPassword
import org.solbevan.app.model.request.RequestGetAppsList
import org.solbevan.app.model.request.RequestGetCategoryList
import org.solbevan.app.model.request.RequestGetCurrentEnroll
import org.solbevan.app.model.request.RequestGetLevelList
import org.solbevan.app.model.request.RequestGetUserProgressChart
import org.solbevan.app.model.request.RequestLogin
import org.solbevan.app.model.request.RequestRegister
import org.solbevan.app.model.request.RequestResetPassword
import org.solbevan.app.model.request.RequestSendConfirmationEmail
import org.solbevan.app.model.request.RequestSendPasswordResetEmail
import org.solbevan.app.model.request.RequestSetEnroll
import org.solbevan.app.model.response.App
import org.solbevan.app.model.response.AppTypeConverter
import org.solbevan.app.model.response.Category
import org.solbevan.app.model.response.CategoryInfo
import org.solbevan.app.model.response.Enroll
import org.solbevan.app.model.response.EnrollContinue
import org.solbevan.app.model.response.Episode
import org.solbevan.app.model.response.Level
import org.solbevan.app.model.response.Module
import org.solbevan.app.model.response.ModuleInfo
import org.solbevan.app.model.response.ModuleTypeConverter
import org.solbevan.app.model.response.Podcast
import org.solbevan.app.model.response.Progress
import org.solbevan.app.model.response.Radio
import org.solbevan.app.model.response.ResponseAuth
import org.solbevan.app.model.response.ResponseConfig
import org.solbevan.app.model.response.ResponseEmptyContent
import org.solbevan.app.model.response.ResponseGetAppsList
import org.solbevan.app.model.response.ResponseGetCategoryList
import org.solbevan.app.model.response.ResponseGetCurrentEnroll
import org.solbevan.app.model.response.ResponseGetLevelList
import org.solbevan.app.model.response.ResponseGetPodcastEpisodes
import org.solbevan.app.model.response.ResponseGetPodcastList
import org.solbevan.app.model.response.ResponseGetRadioList
import org.solbevan.app.model.response.ResponseGetUserProgressChart
import org.solbevan.app.model.response.ResponseGetWordInformation
import org.solbevan.app.model.response.User
import org.solbevan.app.model.response.Word

/**
 * Keeps accounts, codes and tokens in memory for as long as the instance lives. Every request
 * enters through handle, which takes this instance's lock, so the mutable maps and lists below are
 * touched by one request at a time.
 */
class StubBackend(private val data: Data) {

    /**
     * The path carries no leading slash: route matches keys such as "GET config", and its 404
     * message adds the slash back. The token, when present, is looked up in tokens by account().
     */
    class Request(val method: String, val path: String, val query: Map<String, String>, val body: ByteArray, val token: String?)

    /**
     * HTTP status, serialized body and content type; ok and error both produce JSON bodies.
     */
    class Answer(val code: Int, val body: ByteArray, val type: String)

    /** An answer of the error envelope (ApiResponseError) with this HTTP code and message. */
    class ApiError(val code: Int, override val message: String) : Exception(message)

    class AppData(val id: String, val type: String?, val description: String?, val difficulty: Int?)
    class CategoryData(val id: String, val name: String?, val apps: List<AppData>)
    /**
     * Apps are flattened in category order, so a module's app count and completed count cover
     * every category below it.
     */
    class ModuleData(val id: String, val module: String?, val categories: List<CategoryData>) {
        val apps get() = categories.flatMap { it.apps }
    }
    /**
     * Flattens module by module, which in turn flattens category by category, so a level counts
     * every app it contains.
     */
    class LevelData(val id: String, val name: String?, val description: String?, val modules: List<ModuleData>) {
        val apps get() = modules.flatMap { it.apps }
    }
    class PodcastData(val podcast: Podcast, val episodes: List<Episode>)

    class Data(
        val config: Map<String, Any?>,
        val levels: List<LevelData>,
        val podcasts: List<PodcastData>,
        val radios: List<Radio>,
        val words: List<Word>
    ) {
        /**
         * The raw config value is turned into text, trimmed and parsed, so " 12 " gives 12. A
         * value that is missing or not a whole number gives 0.
         */
        val configMinimumVersion get() = config["play_store_minimum_supported_version"]?.toString()?.trim()?.toIntOrNull() ?: 0
        val apps get() = levels.flatMap { it.apps }
    }

    /**
     * The id is assigned once, when the account is created. The email is already trimmed and
     * lowercased because it is the key in accounts.
     */
    private class Account(val id: String, val email: String, var password: String) {
        /**
         * Stays false until a confirmation or reset code is accepted; login refuses unconfirmed
         * accounts.
         */
        var confirmed = false
        var levelId: String? = null
        /** Each completed app with its day; the same app may be done again on another day. */
        val completions = mutableListOf<Pair<String, LocalDate>>()
        /**
         * The ids of apps completed at least once, on any day; repeated completions collapse to a
         * single entry.
         */
        val done get() = completions.map { it.first }.toSet()
    }

    /**
     * Keyed by the trimmed, lowercased email, so lookups must normalise the same way (see login
     * and known).
     */
    private val accounts = mutableMapOf<String, Account>()
    /**
     * Every token issued by auth stays mapped here, because nothing removes entries, so earlier
     * tokens keep working after a new sign-in.
     */
    private val tokens = mutableMapOf<String, Account>()
    /**
     * Shared by the confirmation and reset codes and by the tokens.
     */
    private val random = SecureRandom()

    /**
     * Runs route under this instance's monitor, so concurrent requests cannot interleave their
     * changes to accounts, tokens or codes. An ApiError keeps its own code and message. Any other
     * exception becomes a 500 whose message is the exception's toString.
     */
    fun handle(request: Request): Answer = try {
        synchronized(this) { route(request) }
    } catch (e: ApiError) {
        error(e.code, e.message)
    } catch (e: Exception) {
        error(500, e.toString())
    }

    /**
     * The key joins the method and path with one space, for example "POST auth/login". Each
     * handler parses the body into the type its parameter names. Keys not listed here go to
     * StubMedia.answer, and when that gives null the request ends in a 404.
     */
    private fun route(r: Request): Answer = when ("${r.method} ${r.path}") {
        "GET config" -> ok(config())
        "POST auth/login" -> ok(login(r.parse()))
        "POST auth/register" -> ok(register(r.parse()))
        "POST auth/confirmation/send" -> ok(sendConfirmationEmail(r.parse()))
        "POST auth/confirmation/confirm" -> ok(confirmEmail(r.parse()))
        "POST auth/password/send" -> ok(sendPasswordResetEmail(r.parse()))
        "POST auth/password/confirm" -> ok(confirmResetPassword(r.parse()))
        "POST auth/password/reset" -> ok(resetPassword(r.parse(), r.token))
        "POST enroll/current" -> ok(currentEnroll(account(r.parse<RequestGetCurrentEnroll>().userId, r.token)))
        "POST enroll/set" -> ok(setEnroll(r.parse(), r.token))
        "POST progress/chart" -> ok(progressChart(r.parse(), r.token))
        "POST levels" -> ok(levels(r.parse(), r.token))
        "POST categories" -> ok(categories(r.parse(), r.token))
        "POST apps" -> ok(apps(r.parse(), r.token))
        "POST apps/complete" -> ok(completeApp(r.parse(), r.token))
        "GET podcasts" -> ok(ResponseGetPodcastList(data.podcasts.size, null, null, ArrayList(data.podcasts.map { it.podcast })))
        "GET podcasts/episodes" -> ok(episodes(r.query["sort"], r.query["page"]))
        "GET radios" -> ok(ResponseGetRadioList(data.radios.size, null, null, ArrayList(data.radios)))
        "GET dictionary" -> ok(word(r.query["query"]))
        else -> StubMedia.answer(r.method, r.path, data)
            ?: throw ApiError(404, "No endpoint ${r.method} /${r.path}")
    }

    // ---- accounts

    private fun config() = ResponseConfig(
        data.config["play_store_latest_version"]?.toString(),
        StubServer.minimumVersion.toString(),
        data.config["force_update"] as? Boolean,
        absolute(data.config["app_store_link"]?.toString()),
        absolute(data.config["play_store_link"]?.toString())
    )

    /**
     * Re-registering an unconfirmed email keeps its id and overwrites the password. A new email
     * gets the next count as its id, so the third account created gets "3". Either way a fresh
     * confirmation code replaces any earlier one. No token is issued until the code is confirmed.
     */
    private fun register(request: RequestRegister): ResponseEmptyContent {
        val email = validEmail(request.email)
        val password = validPassword(request.password)
        val existing = accounts[email]
        // Only confirmed accounts block registration; an unconfirmed one can be claimed again with
        // a new password.
        if (existing?.confirmed == true) throw ApiError(400, "This e-mail address is already registered")
        if (existing != null) existing.password = password
        else accounts[email] = Account((accounts.size + 1).toString(), email, password)
        sendCode(email, StubServer.confirmationCodes, "confirmation")
        return ResponseEmptyContent()
    }

    private fun sendConfirmationEmail(request: RequestSendConfirmationEmail): ResponseEmptyContent {
        // known() gives 404 for an unknown email. For a known account, the new code replaces the
        // previous one even if the account is already confirmed.
        sendCode(known(request.email).email, StubServer.confirmationCodes, "confirmation")
        return ResponseEmptyContent()
    }

    private fun confirmEmail(request: RequestConfirmEmail): ResponseAuth {
        val account = known(request.email)
        // checkCode throws before confirmed is set, so a wrong code leaves the account
        // unconfirmed.
        checkCode(account.email, request.code, StubServer.confirmationCodes)
        account.confirmed = true
        return auth(account)
    }

    private fun login(request: RequestLogin): ResponseAuth {
        val account = accounts[request.email?.trim()?.lowercase()]
        // An unknown email and a wrong password get the same 401 and message.
        if (account == null || account.password != request.password) throw ApiError(401, "Wrong e-mail address or password")
        // This check runs only after the password matches, so a 403 confirms that the credentials
        // were right.
        if (!account.confirmed) throw ApiError(403, "Please confirm your e-mail address first")
        return auth(account)
    }

    private fun sendPasswordResetEmail(request: RequestSendPasswordResetEmail): ResponseEmptyContent {
        // Reset codes live in their own map, so a confirmation code cannot be used as a reset code
        // and the other way round.
        sendCode(known(request.email).email, StubServer.resetCodes, "password reset")
        return ResponseEmptyContent()
    }

    /** A right reset code signs the user in, so that the new password can be set. */
    private fun confirmResetPassword(request: RequestConfirmResetPassword): ResponseAuth {
        val account = known(request.email)
        checkCode(account.email, request.code, StubServer.resetCodes)
        // Proving control of the email this way also confirms an account that was never confirmed.
        account.confirmed = true
        return auth(account)
    }

    private fun resetPassword(request: RequestResetPassword, token: String?): ResponseEmptyContent {
        // The caller must already hold a token, typically from confirmResetPassword. The old
        // password is not asked for.
        val account = account(request.userId, token)
        val password = validPassword(request.newPassword)
        // The length check runs on newPassword only, then repeatPassword must equal it exactly; no
        // trimming is done.
        if (password != request.repeatPassword) throw ApiError(400, "The passwords do not match")
        account.password = password
        return ResponseEmptyContent()
    }

    private fun validEmail(email: String?): String {
        // A null email becomes "" and fails the pattern.
        val value = email?.trim()?.lowercase().orEmpty()
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(value)) throw ApiError(400, "Please enter a valid e-mail address")
        return value
    }

    private fun validPassword(password: String?): String {
        // The length counts UTF-16 chars, and spaces are kept and counted.
        if (password == null || password.length < 8) throw ApiError(400, "The password needs at least 8 characters")
        return password
    }

    private fun known(email: String?): Account =
        accounts[email?.trim()?.lowercase()] ?: throw ApiError(404, "No account with this e-mail address")

    /** A new 6-character code for [email], printed where a real server would mail it. */
    private fun sendCode(email: String, codes: MutableMap<String, String>, kind: String) {
        // Six picks from the 32 characters of CODE_CHARACTERS, printed to standard output instead
        // of being mailed.
        val code = (1..6).map { CODE_CHARACTERS[random.nextInt(CODE_CHARACTERS.length)] }.joinToString("")
        // Overwrites any code still pending for this email, so only the latest code works.
        codes[email] = code
        println("[stubserver] $kind code for $email: $code")
    }

    private fun checkCode(email: String, code: String?, codes: MutableMap<String, String>) {
        // The code is trimmed and compared ignoring case, so " abc234" matches "ABC234". When no
        // code is pending, codes[email] is null and every code is rejected.
        if (code == null || !code.trim().equals(codes[email], ignoreCase = true)) throw ApiError(400, "The code is wrong")
        // Removed only after a match, so a code works once while wrong tries leave it pending.
        codes.remove(email)
    }

    private fun auth(account: Account): ResponseAuth {
        // 32 random hex digits. Each sign-in adds a new token without revoking the old ones.
        val token = (1..32).map { "0123456789abcdef"[random.nextInt(16)] }.joinToString("")
        tokens[token] = account
        return ResponseAuth(token, User(account.id, account.email))
    }

    /** The app sends the token in some requests' user_id and the user id in others: either finds the account. */
    private fun account(userId: String?, token: String?): Account =
        listOfNotNull(userId, token).firstNotNullOfOrNull { key -> tokens[key] ?: accounts.values.firstOrNull { it.id == key } }
            ?: throw ApiError(401, "Please sign in again")

    // ---- courses

    private fun setEnroll(request: RequestSetEnroll, token: String?): ResponseGetCurrentEnroll {
        val account = account(request.userId, token)
        // level() gives 404 for an unknown id before anything changes. Re-enrolling simply
        // replaces the level while completions are kept.
        account.levelId = level(request.levelId).id
        return currentEnroll(account)
    }

    private fun currentEnroll(account: Account): ResponseGetCurrentEnroll {
        // An account with no level, or one whose level is no longer in data, gets an empty answer
        // rather than an error.
        val level = data.levels.firstOrNull { it.id == account.levelId } ?: return ResponseGetCurrentEnroll()
        val done = account.done
        val modules = level.modules.map { module ->
            ModuleInfo(module.id, MODULE_TYPES.getFromString(module.module.orEmpty()), module.apps.size, module.apps.count { it.id in done })
        }
        // The first module, in data order, that still has an unfinished app. When every app is
        // done this is null and the answer carries no continue entry.
        val next = level.modules.firstOrNull { module -> module.apps.any { it.id !in done } }
        return ResponseGetCurrentEnroll(
            Enroll("${account.id}-${level.id}", level.id, ArrayList(modules), level.name, level.description),
            next?.let { EnrollContinue(it.id, "Module") }
        )
    }

    /** Completed apps per day over the last [RequestGetUserProgressChart.days] days, oldest first, today last. */
    private fun progressChart(request: RequestGetUserProgressChart, token: String?): ResponseGetUserProgressChart {
        val account = account(request.userId, token)
        // Missing days means 7, and values are clamped to 1..366.
        val days = (request.days ?: 7).coerceIn(1, 366)
        // Uses the server's default time zone, the same one completeApp uses when it stamps
        // completions.
        val today = LocalDate.now()
        // With days = 3, back runs 2, 1, 0, giving the counts for today-2, today-1 and today.
        // Completing the same app twice on one day counts 2.
        val counts = (days - 1 downTo 0).map { back -> account.completions.count { it.second == today.minusDays(back.toLong()) } }
        return ResponseGetUserProgressChart(Progress(days, ArrayList<Int?>(counts)))
    }

    private fun levels(request: RequestGetLevelList, token: String?): ResponseGetLevelList {
        val account = account(request.userId, token)
        val done = account.done
        // A null objectId lists every level. An unknown one gives an empty list rather than a 404.
        val levels = data.levels.filter { request.objectId == null || it.id == request.objectId }.map { level ->
            Level(id = level.id, name = level.name, IsEnroll = level.id == account.levelId, totalApps = level.apps.size,
                completeApps = level.apps.count { it.id in done }, description = level.description)
        }
        return ResponseGetLevelList(ArrayList(levels))
    }

    private fun categories(request: RequestGetCategoryList, token: String?): ResponseGetCategoryList {
        val done = account(request.userId, token).done
        // Searches the modules of every level and takes the first one whose id matches.
        val module = data.levels.flatMap { it.modules }.firstOrNull { it.id == request.objectId }
            ?: throw ApiError(404, "No module ${request.objectId}")
        val categories = module.categories.map { CategoryInfo(it.id, it.name, it.apps.size, it.apps.count { app -> app.id in done }) }
        return ResponseGetCategoryList(Module(module.id, ArrayList(categories)))
    }

    private fun apps(request: RequestGetAppsList, token: String?): ResponseGetAppsList {
        val done = account(request.userId, token).done
        // Searches every category under every level. The done flags of the answer come from this
        // account's completions.
        val category = data.levels.flatMap { it.modules }.flatMap { it.categories }.firstOrNull { it.id == request.objectId }
            ?: throw ApiError(404, "No category ${request.objectId}")
        return ResponseGetAppsList(Category(category.id, ArrayList(category.apps.map { app(it, it.id in done) })))
    }

    /** The user comes from the Authorization header: the request names only the app. */
    private fun completeApp(request: RequestCompleteApp, token: String?): ResponseEmptyContent {
        // userId is passed as null, so only the token can identify the account here.
        val account = account(null, token)
        val app = data.apps.firstOrNull { it.id == request.appId } ?: throw ApiError(404, "No app ${request.appId}")
        // Appends on every call, so a repeat shows in the progress chart while the done set is
        // unchanged.
        account.completions.add(app.id to LocalDate.now())
        return ResponseEmptyContent()
    }

    private fun level(id: String?) = data.levels.firstOrNull { it.id == id } ?: throw ApiError(404, "No level $id")

    // ---- media and dictionary

    /** [sort] names the podcast by its slug; pages of 10 are counted from 1. */
    private fun episodes(sort: String?, page: String?): ResponseGetPodcastEpisodes {
        // sort must equal a podcast's slug exactly; anything else, including a missing value,
        // gives 404.
        val podcast = data.podcasts.firstOrNull { it.podcast.slug == sort } ?: throw ApiError(404, "No podcast $sort")
        // A missing, non-numeric, zero or negative page is read as page 1.
        val number = page?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        // With 23 episodes, page 3 gives from 20 and to 23, no next link and a previous link to
        // page 2. Page 5 is clamped to 23..23, an empty page that still links back to page 4.
        val from = ((number - 1) * PAGE_SIZE).coerceAtMost(podcast.episodes.size)
        val to = (from + PAGE_SIZE).coerceAtMost(podcast.episodes.size)
        // The link is made absolute on StubServer.ADDRESS and keeps the same sort.
        fun link(n: Int) = absolute("podcasts/episodes?sort=$sort&page=$n")
        return ResponseGetPodcastEpisodes(
            podcast.episodes.size,
            if (to < podcast.episodes.size) link(number + 1) else null,
            if (number > 1) link(number - 1) else null,
            ArrayList(podcast.episodes.subList(from, to))
        )
    }

    private fun word(query: String?): ResponseGetWordInformation =
        ResponseGetWordInformation(data.words.firstOrNull { it.text.equals(query?.trim(), ignoreCase = true) }
            ?: throw ApiError(404, "No dictionary entry for \"${query.orEmpty()}\""))

    // ---- answers

    private inline fun <reified T : Any> Request.parse(): T =
        (if (body.isEmpty()) null else LoganSquare.parse(String(body, Charsets.UTF_8), T::class.java))
            ?: throw ApiError(400, "The request has no body")

    /**
     * Wraps the payload in the success envelope. It is serialized through ENVELOPE because
     * LoganSquare needs the parameterized type for the generic data field.
     */
    private fun ok(payload: Any): Answer {
        val envelope = ApiResponse<Any>().apply {
            data = payload
            status = Status().apply { success = true; statusCode = 200; statusMessage = "OK" }
        }
        return Answer(200, LoganSquare.serialize(envelope, ENVELOPE).toByteArray(), JSON)
    }

    /**
     * The HTTP code is repeated as the envelope's statusCode, and the message becomes its
     * statusMessage.
     */
    private fun error(code: Int, message: String): Answer {
        val envelope = ApiResponseError().apply {
            status = Status().apply { success = false; statusCode = code; statusMessage = message }
        }
        return Answer(code, LoganSquare.serialize(envelope).toByteArray(), JSON)
    }

    companion object {
        private const val PAGE_SIZE = 10
        private const val JSON = "application/json; charset=UTF-8"
        /**
         * 32 characters, leaving out I, O, 0 and 1; sendCode picks uniformly from them.
         */
        private const val CODE_CHARACTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        /**
         * The anonymous subclass captures ApiResponse<Any> as a type that LoganSquare can resolve
         * at runtime.
         */
        private val ENVELOPE = object : ParameterizedType<ApiResponse<Any>>() {}
        private val MODULE_TYPES = ModuleTypeConverter()
        private val APP_TYPES = AppTypeConverter()

        /** A path of data.json made absolute on this server; absolute addresses stay as they are. */
        fun absolute(path: String?): String? = path?.let { if (it.contains("://")) it else StubServer.ADDRESS + it }

        /**
         * Each app links to pages/app/<id> on this server. The type goes through the converter
         * only when data.json gives one; otherwise it stays null.
         */
        fun app(app: AppData, done: Boolean) = App(app.id, done, absolute("pages/app/${app.id}"), app.description, app.difficulty,
            app.type?.let { APP_TYPES.getFromString(it) })

        @Suppress("UNCHECKED_CAST")
        fun loadData(file: File): Data {
            // Parses the whole file into untyped maps and lists; the course tree is then built by
            // hand below.
            val root = file.inputStream().use { LoganSquare.parseMap(it, Any::class.java) }
            // A missing key or a value that is not a list gives an empty list, so absent modules,
            // categories or apps mean none.
            fun Any?.maps() = (this as? List<Map<String, Any?>>).orEmpty()
            // Serializes the map back to JSON and parses it as cls, so the model's own JsonField
            // names and converters apply.
            fun <T> Map<String, Any?>.model(cls: Class<T>): T = LoganSquare.parse(LoganSquare.serialize(this, Any::class.java), cls)
            // Ids are taken through toString, so they are compared as text everywhere afterwards.
            // A category's name is read from its "category" key.
            val levels = root["levels"].maps().map { level ->
                LevelData(level["id"].toString(), level["name"] as? String, level["description"] as? String, level["modules"].maps().map { module ->
                    ModuleData(module["id"].toString(), module["module"] as? String, module["categories"].maps().map { category ->
                        CategoryData(category["id"].toString(), category["category"] as? String, category["apps"].maps().map { app ->
                            AppData(app["id"].toString(), app["type"] as? String, app["description"] as? String, (app["difficulty"] as? Number)?.toInt())
                        })
                    })
                })
            }
            // Indexes every app by id, and when an id appears twice the last one is kept. Episodes
            // use this index to attach their apps.
            val apps = levels.flatMap { it.apps }.associateBy { it.id }
            val podcasts = root["podcasts"].maps().map { map ->
                PodcastData(map.model(Podcast::class.java).apply { avatar = absolute(avatar) }, map["episodes"].maps().map { episode ->
                    episode.model(Episode::class.java).apply {
                        streamUrl = absolute(streamUrl)
                        pdfUrl = absolute(pdfUrl)
                        // Unknown app ids are dropped. The attached apps are never marked done,
                        // because completion belongs to an account and episodes are shared.
                        applications = ArrayList((episode["app_ids"] as? List<String>).orEmpty().mapNotNull { apps[it] }.map { app(it, false) })
                    }
                })
            }
            val radios = root["radios"].maps().map { map ->
                map.model(Radio::class.java).apply { streamUrl = absolute(streamUrl); avatar = absolute(avatar) }
            }
            val words = root["dictionary"].maps().map { map ->
                map.model(Word::class.java).apply {
                    // Rewrites each pronunciation path and table link through absolute, so
                    // relative paths in data.json point at this server.
                    wordInfo?.forEach { info ->
                        info.pronunciation = absolute(info.pronunciation)
                        info.table?.tail?.let { it.link = absolute(it.link) }
                    }
                }
            }
            // A missing or non-object config becomes an empty map, which makes
            // configMinimumVersion 0.
            return Data((root["config"] as? Map<String, Any?>).orEmpty(), levels, podcasts, radios, words)
        }
    }
}
