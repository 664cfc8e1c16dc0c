package start

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlin.coroutines.ContinuationInterceptor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The start's host part, as a device does it: asks the package manager for the manifest's
 * launcher, starts it with the launching intent (with the deep link of `-Dstart.link`, if any),
 * starts each activity the app starts in turn, and then prints the visible screen's texts and
 * writes a screenshot to `target/start/screen.png`. Run by `tools/start`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartHost {

    @Test
    fun start() {
        runAsADevice()
        val activity = launch(System.getProperty("start.link").orEmpty(), System.getProperty("start.wait", "15000").toLong())
        layOut(activity)
        println("screen: ${activity.javaClass.name}")
        visibleTexts(activity).forEach { println("  $it") }
        val file = File("target/start/screen.png")
        screenshot(activity, file)
        println("screenshot: ${file.absolutePath}")
    }

    companion object {
        /**
         * What a device has that Robolectric leaves out: a network that reaches the internet, and the
         * manifest's media browser services running to answer their binds.
         */
        private fun runAsADevice() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            val network = app.getSystemService(ConnectivityManager::class.java)
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(network).setNetworkCapabilities(network.activeNetwork, capabilities)
            val browse = Intent("android.media.browse.MediaBrowserService").setPackage(app.packageName)
            app.packageManager.queryIntentServices(browse, 0).forEach {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(it.serviceInfo.name) as Class<Service>
                val service = Robolectric.buildService(type).create().get()
                shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, type), service.onBind(browse))
            }
        }

        /** No frame is drawn here: lays the Compose content out as a device's next frame would. */
        fun layOut(activity: Activity) {
            layOutCompose(activity.window.decorView)
            shadowOf(Looper.getMainLooper()).idle()
        }

        @OptIn(ExperimentalComposeUiApi::class)
        private fun layOutCompose(view: View) {
            if (view is ViewRootForTest) view.measureAndLayoutForTest()
            if (view is ViewGroup) for (i in 0 until view.childCount) layOutCompose(view.getChildAt(i))
        }

        /**
         * Starts the launcher activity and follows the activities the app starts until none is
         * started within [waitMillis]; returns the one in front.
         */
        fun launch(link: String, waitMillis: Long): Activity {
            val context = ApplicationProvider.getApplicationContext<android.app.Application>()
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            if (link.isNotEmpty()) {
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(link)
            }
            return launch(intent, waitMillis)
        }

        /** The same from [intent], such as a notification's tap. */
        fun launch(intent: Intent, waitMillis: Long): Activity {
            resumeComposeDispatch()
            var activity = start(intent)
            while (true) {
                val next = waitForStartedActivity(activity, waitMillis) ?: return activity
                activity = start(next)
            }
        }

        /**
         * Robolectric empties the main looper and the choreographer between tests, but Compose's
         * main-thread dispatcher lives as long as the JVM: when it had a dispatch posted then, it
         * waits for that dispatch for good and no Compose screen recomposes again. Posts it anew.
         */
        private fun resumeComposeDispatch() {
            val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
            fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.get(dispatcher)
            val dispatch = field("dispatchCallback")
            if (field("scheduledTrampolineDispatch") == true) (field("handler") as Handler).post(dispatch as Runnable)
            if (field("scheduledFrameDispatch") == true) (field("choreographer") as Choreographer).postFrameCallback(dispatch as Choreographer.FrameCallback)
        }

        private fun start(intent: Intent): Activity {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            return Robolectric.buildActivity(type, intent).setup().get()
        }

        /** Runs the main looper, as the device's would, until the app starts an activity or time is up. */
        private fun waitForStartedActivity(activity: Activity, waitMillis: Long): Intent? {
            val deadline = System.currentTimeMillis() + waitMillis
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                shadowOf(activity).nextStartedActivity?.let { if (it.component != null) return it }
                Thread.sleep(50)
            }
            return null
        }

        /** The texts of the shown views, Compose ones through their semantics. */
        fun visibleTexts(activity: Activity): List<String> {
            val texts = ArrayList<String>()
            fun node(node: SemanticsNode) {
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.text.isNotBlank()) texts += it.text }
                node.config.getOrNull(SemanticsProperties.EditableText)?.let { if (it.text.isNotBlank()) texts += it.text }
                node.children.forEach { node(it) }
            }
            fun walk(view: View) {
                if (!view.isShown) return
                if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
                if (view is ViewRootForTest) node(view.semanticsOwner.unmergedRootSemanticsNode)
                if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
            }
            walk(activity.window.decorView)
            return texts
        }

        fun screenshot(activity: Activity, file: File) {
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
