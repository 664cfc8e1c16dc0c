package li.yapp.sdk.jobs

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.util.Size
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import android.support.v4.media.MediaBrowserCompat
import androidx.fragment.app.Fragment
import androidx.activity.ComponentActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.media.MediaBrowserServiceCompat
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import li.yapp.sdk.ContentStandIn
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.view.YLFragmentBaseActivity
import li.yapp.sdk.core.presentation.view.YLRootFragment
import li.yapp.sdk.features.ar.presentation.view.YLARCoreActivity
import li.yapp.sdk.features.ar.presentation.view.YLARCoreAugmentedImageFragment
import li.yapp.sdk.features.ar.presentation.viewmodel.YLARCoreAugmentedImageViewModel
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPageData
import li.yapp.sdk.features.ebook.presentation.view.YLBookDetailFragment
import li.yapp.sdk.features.ebook.presentation.view.YLBookFragment
import li.yapp.sdk.features.ebook.presentation.view.YLBookReaderActivity
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel
import li.yapp.sdk.features.music.YLMusicService
import li.yapp.sdk.features.music.presentation.view.YLMusicFragment
import li.yapp.sdk.features.photo.presentation.view.YLPhotoAssetFragment
import li.yapp.sdk.features.photo.presentation.view.YLPhotoDetailFragment
import li.yapp.sdk.features.photo.presentation.view.YLPhotoFragment
import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoDetailViewModel
import li.yapp.sdk.features.photoframe.presentation.view.YLPhotoFrameActivity
import li.yapp.sdk.features.photoframe.presentation.view.YLPhotoFrameFragment
import li.yapp.sdk.features.photoframe.presentation.viewmodel.YLPhotoFrameViewModel
import li.yapp.sdk.features.video.presentation.view.VideoPlayerActivity
import li.yapp.sdk.features.video.presentation.view.YLVideoFragment
import li.yapp.sdk.model.YLRedirectConfig
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder
import start.StartHost

/**
 * J23–J28: the media screens open from the launcher with a deep link to their tab, against the
 * content stand-in, and show its data. The stand-in serves a copy of the sample data, so that a
 * test can add a file (a gallery) while it runs.
 */
@RunWith(RobolectricTestRunner::class)
class MediaJobsTest {
    companion object {
        /**
         * This copy sits apart from the home tests' copy, so each class's edits and deletions stay
         * in its own directory.
         */
        private val data = File("target/media-stand-in/data")
        private lateinit var server: ContentStandIn

        @JvmStatic
        @BeforeClass
        fun startServer() {
            data.deleteRecursively()
            File("stubs/server/data").copyRecursively(data)
            // Every request reads from this copy, so a gallery file added by a test is served at
            // once.
            server = ContentStandIn(data.path)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.close()
    }

    /**
     * Each path is appended to the server's /api/tab/, so "music/1" opens the first music tab.
     */
    private fun launch(path: String): Activity = StartHost.launch("${server.base}/api/tab/$path", 5_000)

    /** The screen the tab's root shows. */
    private fun screenOf(activity: Activity): Fragment? {
        // This returns null unless R.id.content holds a YLRootFragment; the photo-frame and AR
        // tests look the screen up themselves for that reason.
        val root = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.content) as? YLRootFragment
        return root?.childFragmentManager?.findFragmentById(R.id.content_fragment)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Unlike the home tests' texts, this does not lay out Compose content first.
     */
    private fun texts(activity: Activity) = StartHost.visibleTexts(activity)

    /**
     * Only exact text matches count, and hidden views are not skipped.
     */
    private fun findTexts(view: View, text: String): List<View> = when {
        view is TextView && view.text.toString() == text -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { findTexts(view.getChildAt(it), text) }
        else -> emptyList()
    }

    /** Taps the row that shows the text (a list's row, or the clickable view around it). */
    private fun clickRowOf(activity: Activity, text: String) {
        val rows = findTexts(activity.window.decorView, text).map { found ->
            var row: View = found
            // From each match the loop climbs until it reaches a view with a click listener, a
            // direct child of an AdapterView (a list row), or the root.
            while (!row.hasOnClickListeners() && row.parent !is AdapterView<*> && row.parent is View) row = row.parent as View
            row
        }
        // A list row wins over a clickable view; first throws NoSuchElementException if neither
        // was found.
        val row = rows.firstOrNull { it.parent is AdapterView<*> } ?: rows.first { it.hasOnClickListeners() }
        val list = row.parent as? AdapterView<*>
        // For a list row, performItemClick is used with the row's position, so the list's item
        // listener runs instead of a click on the view.
        if (list != null) list.performItemClick(row, list.getPositionForView(row), 0) else row.performClick()
        idle()
    }

    /** Lets the app load for a while. */
    private fun settle() = repeat(40) { idle(); Thread.sleep(50) }

    /** Starts the activity the app asked for, as the device does, and lets it load for a while. */
    private fun follow(activity: Activity): Activity {
        // nextStartedActivity removes the recorded intent, and !! throws when no activity was
        // started.
        val intent = shadowOf(activity).nextStartedActivity!!
        @Suppress("UNCHECKED_CAST")
        val next = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        settle()
        return next
    }

    /** The texts of the dialog the screen shows. */
    private fun dialogTexts(activity: Activity): List<String> {
        // The dialog is found by the "MessageDialog" tag; if it is missing or has no window, an
        // empty list is returned.
        val dialog = (activity as FragmentActivity).supportFragmentManager.findFragmentByTag("MessageDialog") as? DialogFragment
        val texts = ArrayList<String>()
        fun walk(view: View) {
            // Blank texts are left out, so empty labels do not appear in the list.
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        dialog?.dialog?.window?.decorView?.let { walk(it) }
        return texts
    }

    @Test
    fun j23ABookOfTheListOpensThroughItsDetailInTheReader() {
        val activity = launch("book/1")
        assertEquals(YLFragmentBaseActivity::class.java, activity.javaClass)
        assertTrue(screenOf(activity) is YLBookFragment)
        assertTrue(texts(activity).contains("Manual (PDF)"))
        clickRowOf(activity, "Picture book (images)")
        settle()
        assertTrue(screenOf(activity) is YLBookDetailFragment)
        assertTrue(texts(activity).contains("A short picture book for the stand-in server."))
        clickRowOf(activity, "Picture book, volume 1")
        val reader = follow(activity)
        // The reader has the book's pages (from its sku data) in hand.
        assertEquals(YLBookReaderActivity::class.java, reader.javaClass)
        // The state is read from the reader activity's own ViewModel, the one its screen uses.
        val state = ViewModelProvider(reader as ComponentActivity)[BookReaderViewModel::class.java].state.value
        // The casts fail unless the book has loaded as an image-list book; 3 is its page count.
        assertEquals(3, ((state as BookReaderViewModel.State.Loaded).pageData as BookImageListPageData).pageData.size)
    }

    @Test
    fun j24MusicPlayerListsTheAlbumAndHandsItToThePlaybackService() {
        // What the device does: the music service runs and answers binds; reading storage is allowed.
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Binding this component name returns the binder of the service built in this process, so
        // a MediaBrowserCompat can connect to it.
        val component = ComponentName(app, YLMusicService::class.java)
        val service = Robolectric.buildService(YLMusicService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(component, service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)))
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = launch("music/1")
        assertTrue(screenOf(activity) is YLMusicFragment)
        assertTrue(texts(activity).contains("3. Finale"))
        // The service, which plays on in the background, has the album's tracks.
        var tracks: List<String>? = null
        val browser = MediaBrowserCompat(app, component, MediaBrowserCompat.ConnectionCallback(), null)
        // The looper is run after connecting so that the connection callback arrives before the
        // subscription is made.
        browser.connect()
        idle()
        // The callback sets tracks only when the children load; if it never runs, tracks stays
        // null and the assertion fails.
        browser.subscribe("music-1", object : MediaBrowserCompat.SubscriptionCallback() {
            override fun onChildrenLoaded(parentId: String, children: List<MediaBrowserCompat.MediaItem>) {
                tracks = children.map { it.description.title.toString() }
            }
        })
        idle()
        assertEquals(listOf("Opening", "Interlude", "Finale"), tracks)
        // A chosen track opens the player bar; the bar opens the player with the album's data and
        // its buttons.
        clickRowOf(activity, "1. Opening")
        settle()
        // childFragment and its binding are both expected to exist once a track has been chosen;
        // !! throws otherwise.
        val player = (screenOf(activity) as YLMusicFragment).childFragment!!.binding!!
        assertTrue(player.playerBarButtonImage.width > 0)
        player.playerBarContainer.performClick()
        settle()
        assertTrue(texts(activity).containsAll(listOf("First Album", "The Stand-ins")))
        // The chosen track plays: the play button shows pause; skip goes to the next track.
        assertEquals(R.drawable.ico_stop, shadowOf(player.playerPlayButton.drawable).createdFromResId)
        assertTrue(player.playerSkipButton.width > 0)
        player.playerSkipButton.performClick()
        // After the skip, the current cell moves from "Opening" to the album's second track.
        assertEquals("Interlude", (screenOf(activity) as YLMusicFragment).childFragment!!.viewModel.currentCell.value?.title)
    }

    @Test
    fun j25AVideoOfTheListPlaysInTheAppsPlayer() {
        val activity = launch("video/1")
        assertTrue(screenOf(activity) is YLVideoFragment)
        assertTrue(texts(activity).contains("Shop tour"))
        clickRowOf(activity, "Shop tour")
        val player = follow(activity)
        assertEquals(VideoPlayerActivity::class.java, player.javaClass)
        // The player receives the stream's address in the EXTRA_URL extra.
        assertEquals("${server.base}/media/tour.mp4", player.intent.getStringExtra("EXTRA_URL"))
        // An HLS stream too: the player builds its HLS source and prepares it.
        clickRowOf(activity, "Live stream")
        val live = follow(activity)
        assertEquals("${server.base}/media/live.m3u8", live.intent.getStringExtra("EXTRA_URL"))
        // The PlayerView is found as the parent of Media3's exo_content_frame.
        val exo = (live.findViewById<View>(androidx.media3.ui.R.id.exo_content_frame).parent as PlayerView).player!!
        assertEquals(null, exo.playerError)
        // No error and a state other than idle show that the player was prepared with the HLS
        // source.
        assertTrue(exo.playbackState != Player.STATE_IDLE)
    }

    /**
     * J26: a gallery of the album opens, and a photo of it opens the photo pager
     * (JazzyViewPager), which pages through the gallery.
     */
    @Test
    fun j26AnAlbumsGalleryOpensAndThePagerPagesThroughItsPhotos() {
        val activity = launch("photo/1")
        assertTrue(screenOf(activity) is YLPhotoFragment)
        assertTrue(texts(activity).contains("Winter"))
        clickRowOf(activity, "Summer")
        settle()
        val gallery = screenOf(activity)
        assertTrue(gallery is YLPhotoDetailFragment)
        (gallery!!.requireView() as RecyclerView).getChildAt(0).performClick()
        idle()
        val pager = screenOf(activity)
        assertTrue(pager is YLPhotoAssetFragment)
        assertTrue(texts(activity).contains("Beach"))
        val viewPager = pager!!.requireView().findViewById<ViewPager>(R.id.view_pager)
        // Moving the pager forward by one page should show the gallery's second photo.
        viewPager.setCurrentItem(viewPager.currentItem + 1, true)
        idle()
        assertTrue(texts(activity).contains("Harbour"))
        // Back returns to the gallery, then to the albums.
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(screenOf(activity) is YLPhotoDetailFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(screenOf(activity) is YLPhotoFragment && !activity.isFinishing)
    }

    /**
     * J26: a photo link to a gallery of the album that has no photos yet opens the photo pager over
     * it, which shows empty, with nothing thrown on the way (on a device that would end the app).
     */
    @Test
    fun j26APhotoLinkToAnEmptyGalleryOpensThePager() {
        val gallery = File(data, "api/tab/photo/1/12.json")
        // The new gallery, id 12, has an empty entry array; it is deleted in finally.
        gallery.writeText("{\"feed\": {\"id\": \"12\", \"title\": \"Autumn\", \"entry\": []}}")
        val thrown = ArrayList<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> thrown += e }
        try {
            val activity = launch("photo/1")
            // A fake photo entry typed image/jpeg is redirected to the album's link with id=12, as
            // a photo link would be.
            YLRedirectConfig.from(screenOf(activity)!!).fakeEntry("${server.base}/api/tab/photo/1?id=12", "image/jpeg").redirect()
            settle()
            assertEquals(emptyList<String>(), thrown.map { it.toString() })
            val pager = screenOf(activity)
            assertTrue(pager is YLPhotoAssetFragment && !activity.isFinishing)
            // first() takes the flow's first emission inside runBlocking, so the test waits for
            // the data the pager shows.
            val shown = runBlocking { ViewModelProvider(pager!!)[YLPhotoDetailViewModel::class.java].photoDetailData.first() }
            // getOrThrow rethrows a failed load instead of comparing it.
            assertEquals(emptyList<Any>(), shown.getOrThrow().cells)
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = null
            gallery.delete()
        }
    }

    @Test
    fun j27PhotoFrameCameraOpensWithTheFrameChoice() {
        val activity = launch("photoframe/1")
        assertEquals(YLPhotoFrameActivity::class.java, activity.javaClass)
        // The photo-frame screen sits in android.R.id.content, not in a YLRootFragment, so
        // screenOf cannot find it.
        val screen = (activity as FragmentActivity).supportFragmentManager.findFragmentById(android.R.id.content)
        assertTrue(screen is YLPhotoFrameFragment)
        // The frame choice: the stand-in's frames, each with its share message.
        val frames = screen!!.requireView().findViewById<RecyclerView>(R.id.frame_list).adapter as YLPhotoFrameFragment.YLPhotoFrameAdapter
        assertEquals(listOf("Taken with our app #flowers", "Taken with our app #stars"), frames.cells.map { it.shareMessage })
        // The device's back camera: once the preview's surface is ready the screen opens it by its id.
        val camera = ShadowCameraCharacteristics.newCameraCharacteristics()
        // The first camera faces back and has a stream map with two 640×480 outputs.
        shadowOf(camera).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(camera).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
            .addOutputSize(0x21 /* JPEG's internal BLOB */, Size(640, 480)).addOutputSize(ImageFormat.PRIVATE, Size(640, 480)).build())
        // Registering the camera as "0" makes it the back camera the screen opens by its id.
        shadowOf(activity.getSystemService(CameraManager::class.java)).addCamera("0", camera)
        // With a front camera too, the camera switch, hidden until the cameras are known, shows.
        shadowOf(activity.getSystemService(CameraManager::class.java)).addCamera("1", ShadowCameraCharacteristics.newCameraCharacteristics()
            .also { shadowOf(it).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT) })
        // The switch is still hidden here, because the cameras are not known until the surface is
        // ready.
        assertTrue(!(screen as YLPhotoFrameFragment).binding!!.changeCameraButton.isShown)
        // The listener is called directly because no real surface is ever made available to the
        // TextureView.
        screen.requireView().findViewById<TextureView>(R.id.camera_preview).surfaceTextureListener!!
            .onSurfaceTextureAvailable(SurfaceTexture(0), 640, 480)
        settle()
        assertEquals(0, (screen as YLPhotoFrameFragment).getCameraDisplayRotation())
        // An empty dialog list shows that opening the camera raised no error message.
        assertTrue(dialogTexts(activity).isEmpty())
        assertTrue(screen.binding!!.changeCameraButton.isShown)
        // A tapped frame is chosen; the camera's shutter shows and the close button closes.
        val binding = (screen as YLPhotoFrameFragment).binding!!
        // Tapping the second frame should select the stars frame's image.
        binding.frameList.getChildAt(1).performClick()
        assertEquals("${server.base}/media/frame_stars.png", ViewModelProvider(screen)[YLPhotoFrameViewModel::class.java].selectedFrameUrl.value)
        assertTrue(binding.shutterButton.isShown && binding.shutterButton.width > 0)
        assertTrue(texts(activity).contains(activity.getString(R.string.photo_frame_title_camera)))
        // The close button finishes the activity.
        binding.actionBar.closeButton.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun j28ArOpensTheAugmentedImageScreenWithItsImages() {
        val activity = launch("ar/1")
        assertEquals(YLARCoreActivity::class.java, activity.javaClass)
        val screen = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.content)
        assertTrue(screen is YLARCoreAugmentedImageFragment)
        // The images it looks for in the camera picture (waiting for the camera): the stand-in's poster.
        val contents = ViewModelProvider(screen!!)[YLARCoreAugmentedImageViewModel::class.java].contents.value
        assertEquals(listOf("${server.base}/media/poster.jpg"), contents?.map { it.imageUrl })

        // A recognised image's link, which the AR screen answers with, opens over the main screen.
        val main = StartHost.launch("", 5_000)
        // The redirect starts the AR activity for a result, and the test takes that request from
        // the shadow.
        YLRouter.redirectToFakeEntry(main, "${server.base}/api/tab/ar/1")
        val request = shadowOf(main).nextStartedActivityForResult
        val ar = Robolectric.buildActivity(YLARCoreActivity::class.java, request.intent).setup().get()
        // finishActivity with a link sets the AR activity's result; that result is then handed to
        // the main activity below.
        ar.finishActivity("${server.base}/api/tab/coupon/1")
        shadowOf(main).receiveResult(request.intent, shadowOf(ar).resultCode, shadowOf(ar).resultIntent)
        // The link reaches the next screen as a quoted string inside the "link" extra.
        assertTrue(shadowOf(main).nextStartedActivity.getStringExtra("link")!!.contains("\"${server.base}/api/tab/coupon/1\""))
    }

    /** A link with a query asks for the OCR screen, which this build lacks. */
    @Test
    fun arLinkWithAQueryChoosesOcrAndSaysItIsNotSupported() {
        // The query makes the link choose the OCR mode instead of the image screen.
        val activity = launch("ar/1?mode=ocr")
        assertEquals(YLARCoreActivity::class.java, activity.javaClass)
        // The message is looked up through the same string resource, so the check holds in any
        // language.
        assertTrue(dialogTexts(activity).contains(activity.getString(R.string.arcore_message_not_support_ocr)))
    }
}
