/*
 * Runs an ARCore augmented-image session drawn on a GLSurfaceView, and shows a flat overlay
 * picture while one of the loaded images is fully tracked. Contents arrive through the view
 * model's LiveData. Their image and overlay bitmaps are downloaded on the IO dispatcher, and the
 * session is then reconfigured with a database of the recognisable images. Each GL frame updates
 * the session, draws the camera texture through CameraBackground, matches the first fully tracked
 * image to a content by id and posts showContent to the UI thread. Tapping the overlay sends the
 * tap event and may hand the content's link to YLARCoreActivity.
 */
package li.yapp.sdk.features.ar.presentation.view

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.ar.core.AugmentedImage
import com.google.ar.core.AugmentedImageDatabase
import com.google.ar.core.Config
import com.google.ar.core.Coordinates2d
import com.google.ar.core.Session
import com.google.ar.core.TrackingState
import dagger.hilt.android.AndroidEntryPoint
import java.net.URL
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import javax.inject.Inject
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import li.yapp.sdk.R
import li.yapp.sdk.features.ar.domain.entity.YLARCoreAugmentedImageContent
import li.yapp.sdk.features.ar.presentation.view.customview.YLGLSurfaceView
import li.yapp.sdk.features.ar.presentation.viewmodel.YLARCoreAugmentedImageViewModel

/**
 * The augmented-image AR screen: the camera picture, and when one of the images of the screen's
 * data is recognised in it, that image's picture over the screen; a tap on the picture opens its
 * link.
 */
@AndroidEntryPoint
class YLARCoreAugmentedImageFragment : Hilt_YLARCoreAugmentedImageFragment(), GLSurfaceView.Renderer {

    /**
     * Set by injection during attach. The viewModels factory lambda reads it when viewModel is
     * first used, so viewModel must not be touched before attach, or this lateinit read throws.
     */
    @Inject
    lateinit var viewModelFactory: YLARCoreAugmentedImageViewModel.Factory

    /**
     * The request URL comes from the arguments set by newInstance. With no arguments,
     * requireArguments() throws; a missing URL becomes an empty string.
     */
    private val viewModel: YLARCoreAugmentedImageViewModel by viewModels {
        YLARCoreAugmentedImageViewModel.provideFactory(viewModelFactory, requireArguments().getString(BUNDLE_REQUEST_URL).orEmpty())
    }

    override val permissionErrorMessageId: Int
        get() = R.string.common_message_camera_setting_error

    /**
     * Null outside the view's lifetime; every use goes through ?. so that late callbacks do
     * nothing.
     */
    private var surfaceView: YLGLSurfaceView? = null
    private var overlayView: ImageView? = null
    /**
     * Holds GL objects, so its create() must run on the GL thread with a current context, which
     * onSurfaceCreated provides.
     */
    private val background = CameraBackground()
    /**
     * Replaced on the main thread once downloads finish, and read by onDrawFrame on the GL thread
     * to match tracked images by id.
     */
    private var contents: List<YLARCoreAugmentedImageContent> = emptyList()
    /**
     * Keyed by URL and holds both recognisable images and overlays; a URL whose download or decode
     * failed is absent.
     */
    private var images: Map<String, Bitmap> = emptyMap()
    /**
     * showContent compares against this, so the recognition event fires only when the shown
     * content changes.
     */
    private var shownContent: YLARCoreAugmentedImageContent? = null
    /**
     * Set by onSurfaceChanged and passed to setDisplayGeometry on every frame; both are 0 until
     * the surface is first sized.
     */
    private var viewWidth = 0
    private var viewHeight = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_arcore_augmented_image, container, false) as FrameLayout
        val surface = YLGLSurfaceView(requireContext()).apply {
            // Asks GLSurfaceView to keep the GL context across a pause, so the camera texture and
            // program made in onSurfaceCreated need not be rebuilt on every resume.
            preserveEGLContextOnPause = true
            // OpenGL ES 2.0, matching the GLES20 calls and the shaders in CameraBackground.
            setEGLContextClientVersion(2)
            setRenderer(this@YLARCoreAugmentedImageFragment)
            // Continuous rendering, so onDrawFrame runs every frame and polls the session.
            renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY
        }
        val overlay = ImageView(requireContext()).apply {
            visibility = View.GONE
            adjustViewBounds = true
            // Uses shownContent as it is at the moment of the tap; nothing happens while no image
            // is shown.
            setOnClickListener { shownContent?.let { onTapContent(it) } }
        }
        val close = ImageButton(requireContext()).apply {
            setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            // Colour 0 is fully transparent, so only the icon shows.
            setBackgroundColor(0)
        }
        setCloseButton(close)
        // A FrameLayout draws later children on top, so the overlay and then the close button sit
        // above the surface.
        root.addView(surface, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        root.addView(overlay, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        root.addView(close, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        surfaceView = surface
        overlayView = overlay
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emission runs in a view-scoped coroutine. images is assigned before contents, so
        // any content that onDrawFrame can match already has its bitmaps in images.
        viewModel.contents.observe(viewLifecycleOwner) { loaded ->
            viewLifecycleOwner.lifecycleScope.launch {
                images = withContext(Dispatchers.IO) { downloadImages(loaded) }
                contents = loaded
                // Rebuilds the image database of an existing session now that the bitmaps are
                // there.
                session?.let { configureSession(it) }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Exit closes the activity. Error asks YLARCoreActivity for its not-supported dialog
            // and does nothing under any other activity.
            viewModel.viewAction.collect { action ->
                when (action) {
                    is YLARCoreAugmentedImageViewModel.ViewAction.Exit -> activity?.finish()
                    is YLARCoreAugmentedImageViewModel.ViewAction.Error ->
                        (activity as? YLARCoreActivity)?.showNotSupportedDialog(true)
                }
            }
        }
        // Runs on every view creation, so a recreated view loads the contents again.
        viewModel.reloadData()
    }

    override fun onResume() {
        super.onResume()
        // The surface view follows the fragment's resume and pause, which starts and stops its
        // rendering thread.
        surfaceView?.onResume()
    }

    override fun onPause() {
        surfaceView?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        surfaceView = null
        overlayView = null
        super.onDestroyView()
    }

    /**
     * Focuses automatically and looks for the screen's images (those downloaded so far; the
     * session is set up again once they are all there).
     */
    override fun configureSession(session: Session) {
        // A new database each time, so reconfiguring replaces the images rather than adding to
        // them.
        val database = AugmentedImageDatabase(session)
        // Each image is named by its content id, which onDrawFrame later matches against
        // AugmentedImage.name; a content whose image failed to download is left out.
        contents.forEach { content -> images[content.imageUrl]?.let { database.addImage(content.id, it) } }
        // With LATEST_CAMERA_IMAGE, update() returns without waiting for a new camera image.
        session.configure(
            Config(session)
                .setFocusMode(Config.FocusMode.AUTO)
                .setUpdateMode(Config.UpdateMode.LATEST_CAMERA_IMAGE)
                .setAugmentedImageDatabase(database),
        )
    }

    /**
     * Downloads each distinct URL once, in order, on the caller's thread, which is the IO
     * dispatcher here. A failed open or decode, or a null bitmap, leaves that URL out. Example:
     * two contents sharing one overlay URL give three downloads.
     */
    private fun downloadImages(contents: List<YLARCoreAugmentedImageContent>): Map<String, Bitmap> =
        contents.flatMap { listOf(it.imageUrl, it.overlayUrl) }.distinct().mapNotNull { url ->
            runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()?.let { url to it }
        }.toMap()

    private fun onTapContent(content: YLARCoreAugmentedImageContent) {
        // The tap event is sent even when the content has no link.
        viewModel.sendEventForArTap(content.analytics)
        // With an empty transitionUrl, the tap only sends the event; otherwise the link goes to
        // YLARCoreActivity.finishActivity.
        if (content.transitionUrl.isNotEmpty()) {
            (activity as? YLARCoreActivity)?.finishActivity(content.transitionUrl)
        }
    }

    /** Shows the picture of the image recognised now, or hides it when none is. */
    private fun showContent(content: YLARCoreAugmentedImageContent?) {
        // Called after every tracking frame, so this early return limits the recognition event and
        // view updates to actual changes. Data-class equality compares all fields.
        if (content == shownContent) return
        shownContent = content
        if (content != null) viewModel.sendEventForArRecognition(content.analytics)
        overlayView?.apply {
            setImageBitmap(content?.let { images[it.overlayUrl] })
            visibility = if (content == null) View.GONE else View.VISIBLE
        }
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        // Opaque black behind the camera quad.
        GLES20.glClearColor(0f, 0f, 0f, 1f)
        // Builds the texture and shader program on the GL thread; if the context was recreated,
        // this runs again and textureId changes.
        background.create()
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
        viewWidth = width
        viewHeight = height
    }

    override fun onDrawFrame(gl: GL10?) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
        // With no session, only the clear runs and the view stays black.
        val session = session ?: return
        // Read every frame so that rotations reach ARCore; falls back to 0 when detached.
        @Suppress("DEPRECATION")
        val rotation = activity?.windowManager?.defaultDisplay?.rotation ?: 0
        session.setDisplayGeometry(rotation, viewWidth, viewHeight)
        // ARCore writes the camera image into this external texture, which CameraBackground then
        // draws.
        session.setCameraTextureName(background.textureId)
        // A frame whose update() throws is skipped after the clear.
        val frame = runCatching { session.update() }.getOrNull() ?: return
        // Drawn before the tracking check, so the camera picture shows even while tracking is
        // lost.
        background.draw(frame)
        // While the camera is not tracking, the overlay keeps its last state instead of being
        // hidden.
        if (frame.camera.trackingState != TrackingState.TRACKING) return
        // FULL_TRACKING leaves out images known only by their last pose, so the overlay hides once
        // the image leaves view.
        val tracked = session.getAllTrackables(AugmentedImage::class.java)
            .firstOrNull {
                it.trackingState == TrackingState.TRACKING &&
                    it.trackingMethod == AugmentedImage.TrackingMethod.FULL_TRACKING
            }
        // If contents was replaced and no longer has the tracked id, the content is null and the
        // overlay hides.
        val content = tracked?.let { image -> contents.firstOrNull { it.id == image.name } }
        // showContent touches views and shownContent, so it is posted to the UI thread on every
        // frame and returns early when nothing changed.
        activity?.runOnUiThread { showContent(content) }
    }

    /** Draws the camera picture (an external texture) over the whole view. */
    private class CameraBackground {
        /**
         * -1 until create(); afterwards, the texture ARCore fills each frame.
         */
        var textureId = -1
            private set
        private var program = 0
        private var positionAttribute = 0
        private var texCoordAttribute = 0
        /**
         * Full-screen quad in normalized device coordinates as a triangle strip: bottom-left,
         * bottom-right, top-left, top-right.
         */
        private val quadCoords: FloatBuffer = floatBuffer(floatArrayOf(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f))
        /**
         * Filled by transformCoordinates2d whenever the display geometry changes.
         */
        private val quadTexCoords: FloatBuffer = floatBuffer(FloatArray(8))

        fun create() {
            val textures = IntArray(1)
            GLES20.glGenTextures(1, textures, 0)
            textureId = textures[0]
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
            // Clamp-to-edge wrapping with linear filtering; external textures allow only
            // clamp-to-edge wrapping.
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
            program = GLES20.glCreateProgram().also {
                GLES20.glAttachShader(it, shader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER))
                GLES20.glAttachShader(it, shader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER))
                GLES20.glLinkProgram(it)
            }
            positionAttribute = GLES20.glGetAttribLocation(program, "a_Position")
            texCoordAttribute = GLES20.glGetAttribLocation(program, "a_TexCoord")
        }

        fun draw(frame: com.google.ar.core.Frame) {
            // Texture coordinates depend on the display rotation and size given to
            // setDisplayGeometry, so they are recomputed only when ARCore reports a change.
            if (frame.hasDisplayGeometryChanged()) {
                quadCoords.position(0)
                quadTexCoords.position(0)
                frame.transformCoordinates2d(
                    Coordinates2d.OPENGL_NORMALIZED_DEVICE_COORDINATES, quadCoords,
                    Coordinates2d.TEXTURE_NORMALIZED, quadTexCoords,
                )
            }
            // A zero timestamp means the frame has no camera image yet, so nothing is drawn.
            if (frame.timestamp == 0L) return
            // Rewound because glVertexAttribPointer reads from the buffer's current position.
            quadCoords.position(0)
            quadTexCoords.position(0)
            // Depth test and depth writes are off while the background draws, so it cannot hide
            // later drawing; both are restored at the end.
            GLES20.glDisable(GLES20.GL_DEPTH_TEST)
            GLES20.glDepthMask(false)
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
            GLES20.glUseProgram(program)
            // Two floats per vertex, tightly packed (stride 0).
            GLES20.glVertexAttribPointer(positionAttribute, 2, GLES20.GL_FLOAT, false, 0, quadCoords)
            GLES20.glVertexAttribPointer(texCoordAttribute, 2, GLES20.GL_FLOAT, false, 0, quadTexCoords)
            GLES20.glEnableVertexAttribArray(positionAttribute)
            GLES20.glEnableVertexAttribArray(texCoordAttribute)
            // Four vertices as a strip form the two triangles of the quad.
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
            GLES20.glDisableVertexAttribArray(positionAttribute)
            GLES20.glDisableVertexAttribArray(texCoordAttribute)
            GLES20.glDepthMask(true)
            GLES20.glEnable(GLES20.GL_DEPTH_TEST)
        }

        private fun shader(type: Int, source: String): Int = GLES20.glCreateShader(type).also {
            GLES20.glShaderSource(it, source)
            GLES20.glCompileShader(it)
        }

        companion object {
            private const val VERTEX_SHADER = """
                attribute vec4 a_Position;
                attribute vec2 a_TexCoord;
                varying vec2 v_TexCoord;
                void main() {
                    gl_Position = a_Position;
                    v_TexCoord = a_TexCoord;
                }
            """
            private const val FRAGMENT_SHADER = """
                #extension GL_OES_EGL_image_external : require
                precision mediump float;
                varying vec2 v_TexCoord;
                uniform samplerExternalOES sTexture;
                void main() {
                    gl_FragColor = texture2D(sTexture, v_TexCoord);
                }
            """

            /**
             * A direct buffer in native byte order with 4 bytes per float, as GL client arrays
             * need; it is rewound so readers start at the first value. Example: 8 floats take 32
             * bytes.
             */
            private fun floatBuffer(values: FloatArray): FloatBuffer =
                ByteBuffer.allocateDirect(values.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().apply {
                    put(values)
                    position(0)
                }
        }
    }

    companion object {
        private const val BUNDLE_REQUEST_URL = "BUNDLE_REQUEST_URL"

        /**
         * Stores the request URL that the viewModels factory later reads back from the arguments.
         */
        fun newInstance(requestUrl: String) = YLARCoreAugmentedImageFragment().apply {
            arguments = Bundle().apply { putString(BUNDLE_REQUEST_URL, requestUrl) }
        }
    }
}
