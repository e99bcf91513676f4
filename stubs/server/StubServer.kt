/*
 * Stands in for the app's backend, which can't be had: a small HTTP server (the JDK's
 * com.sun.net.httpserver) on 127.0.0.1:8089, the address BuildConfig.API_BASE_URL points at. It
 * serves every endpoint of the app's ApiService, PodcastApi and DictionaryRoute with the app's own
 * request and response models (LoganSquare), working on its own data file stubs/server/data.json
 * (levels, podcasts, radios, dictionary, config) and on accounts it keeps in memory (see
 * StubBackend), plus the small media files and pages the data points to (see StubMedia).
 * Start: StubServer.ensureStarted() from tests, or `java -cp <app classpath> stubserver.StubServer`.
 */
package stubserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.BindException
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

object StubServer {
    const val PORT = 8089
    /** The server's own address; paths in data.json are relative to it. */
    const val ADDRESS = "http://127.0.0.1:$PORT/"

    /**
     * State tests read or set. Robolectric may load this class once per sandbox class loader within
     * one JVM, so it lives in the system properties, in JDK types only, shared by all of them.
     */
    @Suppress("UNCHECKED_CAST")
    private val shared: MutableMap<String, Any> = System.getProperties().let { properties ->
        synchronized(properties) {
            properties.getOrPut("stubserver.state") {
                ConcurrentHashMap<String, Any>().apply {
                    put("confirmation", ConcurrentHashMap<String, String>())
                    put("reset", ConcurrentHashMap<String, String>())
                    put("minimumVersion", AtomicInteger(StubBackend.loadData(dataFile()).configMinimumVersion))
                }
            }
        } as MutableMap<String, Any>
    }

    @Suppress("UNCHECKED_CAST")
    internal val confirmationCodes get() = shared["confirmation"] as MutableMap<String, String>

    @Suppress("UNCHECKED_CAST")
    internal val resetCodes get() = shared["reset"] as MutableMap<String, String>

    /** The minimum supported version code the config answers with. */
    var minimumVersion: Int
        get() = (shared["minimumVersion"] as AtomicInteger).get()
        set(value) = (shared["minimumVersion"] as AtomicInteger).set(value)

    /** The last confirmation code sent to [email], or null. */
    fun confirmationCode(email: String): String? = confirmationCodes[email.trim().lowercase()]

    /** The last password-reset code sent to [email], or null. */
    fun resetCode(email: String): String? = resetCodes[email.trim().lowercase()]

    /**
     * Starts the server once per JVM. While another process holds the port (another test run),
     * it waits for it, up to three minutes.
     */
    fun ensureStarted() {
        synchronized(shared) {
            if (shared.containsKey("server")) return
            val backend = StubBackend(StubBackend.loadData(dataFile()))
            val deadline = System.currentTimeMillis() + 180_000
            var server: HttpServer? = null
            while (server == null) {
                try {
                    server = HttpServer.create(InetSocketAddress("127.0.0.1", PORT), 50)
                } catch (e: BindException) {
                    if (System.currentTimeMillis() > deadline) throw e
                    Thread.sleep(250)
                }
            }
            server.createContext("/") { exchange -> answer(exchange, backend) }
            server.executor = Executors.newCachedThreadPool { runnable -> Thread(runnable, "stubserver").apply { isDaemon = true } }
            // Started from a daemon thread, so its dispatcher thread is a daemon too and never keeps a JVM alive.
            Thread { server.start() }.apply { isDaemon = true; start(); join() }
            shared["server"] = server
            println("[stubserver] serving $ADDRESS")
        }
    }

    @JvmStatic
    fun main(args: Array<String>) {
        ensureStarted()
        Thread.currentThread().join()
    }

    private fun answer(exchange: HttpExchange, backend: StubBackend) {
        val request = StubBackend.Request(
            exchange.requestMethod,
            exchange.requestURI.path.trimStart('/'),
            exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
            },
            exchange.requestBody.use { it.readBytes() },
            exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Token ")
        )
        val answer = backend.handle(request)
        exchange.responseHeaders.add("Content-Type", answer.type)
        exchange.sendResponseHeaders(answer.code, if (answer.body.isEmpty()) -1 else answer.body.size.toLong())
        exchange.responseBody.use { it.write(answer.body) }
    }

    /** data.json beside this file, from the project root or from a module folder (tests run in app/). */
    private fun dataFile(): File =
        listOf(System.getProperty("stubserver.data"), "stubs/server/data.json", "../stubs/server/data.json")
            .filterNotNull().map(::File).firstOrNull { it.isFile }
            ?: error("stubs/server/data.json not found from ${File(".").absolutePath}")
}
