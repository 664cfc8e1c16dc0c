/*
 * Starts the content server script as a child process on one port shared by every instance, and
 * waits until that port accepts connections. Only then does it write the address to
 * YLAPIUtil.ENDPOINT_PROPERTY. close ends the process and waits for it to exit, so a later
 * instance can bind the same port.
 */
package li.yapp.sdk

import java.io.File
import java.net.ServerSocket
import java.net.Socket
import li.yapp.sdk.core.util.YLAPIUtil

/**
 * Starts stubs/server/StandInServer.java (the content server's stand-in) in its own process and
 * points the app at it (system property content.endpoint). All stand-ins of a test run take the
 * same free port, since the app keeps the Retrofit service of the endpoint it first saw.
 * [data] is the folder of data files it serves.
 */
class ContentStandIn(data: String = "stubs/server/data") : AutoCloseable {
    /**
     * Read from the companion object, so every instance in one JVM gets the same number.
     */
    val port: Int = sharedPort
    val base = "http://127.0.0.1:$port"
    /**
     * Output is discarded: nothing reads it, and it cannot fill a pipe and block the child.
     */
    private val process: Process = ProcessBuilder("java", "stubs/server/StandInServer.java", port.toString(), data)
        .directory(File(System.getProperty("user.dir"))).redirectErrorStream(true)
        .redirectOutput(ProcessBuilder.Redirect.DISCARD).start()

    init {
        val deadline = System.currentTimeMillis() + 60_000
        // Loops for as long as a connection is refused.
        while (runCatching { Socket("127.0.0.1", port).close() }.isFailure) {
            // A dead process fails at once; a live one that never listens fails after 60 seconds.
            check(process.isAlive && System.currentTimeMillis() < deadline) { "content stand-in did not start" }
            Thread.sleep(200)
        }
        // Published only once the server answers.
        System.setProperty(YLAPIUtil.ENDPOINT_PROPERTY, base)
    }

    override fun close() {
        process.destroy()
        // Waiting for exit frees the shared port before the next instance starts a process on it.
        process.waitFor()
    }

    companion object {
        /**
         * Fixed on first use: port 0 is bound once and released so the server can bind it.
         */
        private val sharedPort: Int by lazy { ServerSocket(0).use { it.localPort } }
    }
}
