/*
 * Runs a local partner server as a child Java process and gives tests ways to talk to it.
 * Construction picks a port, starts the process, starts a Volley queue, then blocks in init until
 * the port accepts connections, and only then publishes the address in partner.endpoint. A daemon
 * thread reads the process output and fills smsCodes and events, which tests read from their own
 * thread. send drives one Volley request to completion through UrlConnectionNetwork. The two
 * extension functions call the server's authorize and token_validate endpoints directly, without
 * Volley.
 */
package jp.co.valvilio.rennevia.partnersdk

import com.android.volley.AuthFailureError
import com.android.volley.ClientError
import com.android.volley.ExecutorDelivery
import com.android.volley.Header
import com.android.volley.Network
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.ServerError
import com.android.volley.toolbox.NoCache
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Starts stubs/server/PartnerStandInServer.java in its own process on a free port, points the SDK
 * at it (system property partner.endpoint) and keeps the SMS codes and event uploads it prints.
 */
class PartnerStandIn : AutoCloseable {
    /**
     * Binds port 0 so the OS picks a free port, reads its number, and releases the socket so the
     * child process can bind it.
     */
    val port: Int = ServerSocket(0).use { it.localPort }
    val base = "http://127.0.0.1:$port"
    /**
     * Blocking queues so a test thread can take or poll with a timeout while the reader thread
     * adds to them.
     */
    val smsCodes = LinkedBlockingQueue<String>()
    /**
     * Holds the text after "event " for each upload line the server prints, in arrival order.
     */
    val events = LinkedBlockingQueue<String>()
    /**
     * The working directory is user.dir, so the relative script and data paths resolve from there.
     * stderr is merged into stdout so one reader drains both and sees every line.
     */
    private val process: Process = ProcessBuilder(
        "java", "stubs/server/PartnerStandInServer.java", port.toString(), "stubs/server/partner-data",
    ).directory(File(System.getProperty("user.dir"))).redirectErrorStream(true).start()

    /** Volley queue that delivers on its network thread, so tests need no looper. */
    val queue = RequestQueue(NoCache(), UrlConnectionNetwork(), 1, ExecutorDelivery { it.run() }).apply { start() }

    /**
     * Property initializers have already run in declaration order, so the process and the queue
     * are both started when this block begins.
     */
    init {
        // The daemon flag lets the JVM exit even while this thread is blocked on the process
        // output. forEachLine returns when the stream ends at process exit.
        Thread {
            process.inputStream.bufferedReader().forEachLine { line ->
                if (line.startsWith("sms ")) smsCodes.add(line.substringAfterLast(' '))
                if (line.startsWith("event ")) events.add(line.removePrefix("event "))
            }
        }.apply { isDaemon = true }.start()
        // Polls for at most 60 seconds in total.
        val deadline = System.currentTimeMillis() + 60_000
        while (true) {
            // A connection succeeds only once the server is listening; refusals are caught by
            // runCatching.
            val up = runCatching { Socket("127.0.0.1", port).close() }.isSuccess
            if (up) break
            // Fails at once if the process has exited, instead of waiting out the deadline. The
            // message is the same for a dead process and a timeout.
            check(process.isAlive && System.currentTimeMillis() < deadline) { "partner stand-in did not start" }
            Thread.sleep(200)
        }
        // Set only after the port answers, so SDK code that reads the property finds a listening
        // server.
        System.setProperty("partner.endpoint", base)
    }

    /** Sends the request built with the given listeners and waits for its result or error. */
    fun <T> send(build: (onResult: (T) -> Unit, onError: (Exception) -> Unit) -> Request<*>): Result<T> {
        // Counted down by whichever listener fires. Delivery runs inline on the network thread, so
        // the count comes from that thread.
        val latch = CountDownLatch(1)
        var result: Result<T>? = null
        // Each listener stores the result before counting down. Returning from await then makes
        // the write visible to this thread.
        val request = build({ result = Result.success(it); latch.countDown() }, { result = Result.failure(it); latch.countDown() })
        queue.add(request)
        // After 20 seconds with no listener call, throws IllegalStateException instead of
        // returning.
        check(latch.await(20, TimeUnit.SECONDS)) { "no answer from the partner stand-in" }
        // Not null once the latch has opened, since both listeners set it before counting down.
        return result!!
    }

    /**
     * Clears the property before stopping anything, so later reads no longer find this server's
     * address. Destroying the process ends the output stream, and with it the reader thread.
     */
    override fun close() {
        System.clearProperty("partner.endpoint")
        queue.stop()
        process.destroy()
    }
}

/**
 * Volley's BasicNetwork/HurlStack need org.apache.http, which Robolectric's android-all lacks: the
 * same work on a plain HttpURLConnection (method, headers, body, status to Volley's errors).
 */
internal class UrlConnectionNetwork : Network {
    /**
     * Performs the request's exchange on one HttpURLConnection and maps the status to Volley's
     * result or error types.
     */
    override fun performRequest(request: Request<*>): NetworkResponse {
        val c = URL(request.url).openConnection() as HttpURLConnection
        // Any method other than POST, PUT and DELETE is sent as GET.
        c.requestMethod = when (request.method) {
            Request.Method.POST -> "POST"
            Request.Method.PUT -> "PUT"
            Request.Method.DELETE -> "DELETE"
            else -> "GET"
        }
        // Copies the request's own headers first, so the Content-Type set below replaces any
        // Content-Type among them.
        request.headers.forEach { (name, value) -> c.setRequestProperty(name, value) }
        // A null body sends nothing and leaves doOutput off.
        request.body?.let { body ->
            c.doOutput = true
            c.setRequestProperty("Content-Type", request.bodyContentType)
            c.outputStream.use { it.write(body) }
        }
        // Reading the status sends the request and waits for the response.
        val status = c.responseCode
        // Error statuses have their body on errorStream. A missing stream gives an empty array, so
        // NetworkResponse never gets null data.
        val data = (if (status >= 400) c.errorStream else c.inputStream)?.use { it.readBytes() } ?: ByteArray(0)
        // headerFields holds the status line under a null key, which is dropped here. Repeated
        // headers are joined with commas.
        val headers = c.headerFields.filterKeys { it != null }.map { Header(it.key, it.value.joinToString(",")) }
        // The arguments are notModified = false and a network time of 0 ms.
        val response = NetworkResponse(status, data, false, 0, headers)
        // 2xx is returned; 401 and 403 become AuthFailureError; other 4xx become ClientError.
        // Everything else, including 3xx and 5xx, becomes ServerError, so a 302 here reaches
        // onError.
        return when (status) {
            in 200..299 -> response
            401, 403 -> throw AuthFailureError(response)
            in 400..499 -> throw ClientError(response)
            else -> throw ServerError(response)
        }
    }
}

/** Signs in on the stand-in's sign-in page as a browser would; the authorization code, or null when refused. */
fun PartnerStandIn.authorizationCode(user: String, password: String, redirectUri: String): String? {
    // Redirects are turned off so the 302 and its Location header can be read here instead of
    // being followed.
    val c = URL("$base/engine/authorize").openConnection() as HttpURLConnection
    c.instanceFollowRedirects = false
    c.requestMethod = "POST"
    c.doOutput = true
    val form = mapOf("client_id" to "pointcard_app", "redirect_uri" to redirectUri, "response_type" to "code", "username" to user, "password" to password)
    // The body is form-encoded. Values are URL-encoded and keys are written as they are.
    c.outputStream.use { o -> o.write(form.entries.joinToString("&") { "${it.key}=${java.net.URLEncoder.encode(it.value, "UTF-8")}" }.toByteArray()) }
    // Any status other than 302, such as the login page shown again, is treated as refused.
    if (c.responseCode != 302) return null
    // Takes everything after "code=" in Location. "…?code=abc" gives "abc", but any parameter
    // after the code stays attached. If "code=" is absent, the whole header is returned.
    return c.getHeaderField("Location").substringAfter("code=")
}

/** Whether the stand-in still takes the access token (its token_validate call). */
fun PartnerStandIn.tokenIsValid(token: String): Boolean {
    // Posts the client credentials and the token as a form body; the token is written without URL
    // encoding.
    val c = URL("$base/engine/token_validate").openConnection() as HttpURLConnection
    c.requestMethod = "POST"
    c.doOutput = true
    c.outputStream.use { it.write("client_id=pointcard_app&client_secret=pointcard-app-secret&access_token=$token".toByteArray()) }
    // Only status 200 counts as valid.
    return c.responseCode == 200
}
