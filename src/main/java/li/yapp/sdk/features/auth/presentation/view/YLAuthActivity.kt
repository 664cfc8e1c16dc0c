/*
 * Draws the moving background behind the auth screen and serves the view model's callbacks for
 * that screen. The background is either one bitmap or a video, drawn with OpenGL ES 2 under a
 * Gaussian blur whose strength can change. For a bitmap, two copies pan slowly and cross-fade into
 * each other. YLAuthViewModel reaches the activity through BackgroundCallback. The activity runs
 * ValueAnimators on the main thread and writes their values into the GLSupport object. Work that
 * needs GL is passed to the render thread with queueEvent. Renderer forwards the GLSurfaceView
 * callbacks to GLSupport. GLSupport builds the shaders and framebuffers, and on each frame blurs
 * horizontally into an offscreen texture, then vertically onto the screen. GLSupport is a
 * singleton, so its state outlives any one activity until release runs in onDestroy, and
 * setViewPort must have run before setImage or setVideoSize, because both size their quads from
 * the viewport.
 */
package li.yapp.sdk.features.auth.presentation.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.GLUtils
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.webkit.MimeTypeMap
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.extension.SnackbarWarningTarget
import li.yapp.sdk.core.presentation.extension.makeActionSnackbar
import li.yapp.sdk.core.presentation.extension.makeNetworkWarningSnackbar
import li.yapp.sdk.core.presentation.view.dialog.YLMessageDialog
import li.yapp.sdk.databinding.ActivityAuthBinding
import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel
import li.yapp.sdk.support.YLExoPlayer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import kotlin.math.exp
import kotlin.math.sqrt

/**
 * Hosts YLAuthFragment in R.id.login and serves as the view model's BackgroundCallback. It is
 * registered in onCreate and unregistered in onDestroy.
 */
@AndroidEntryPoint
class YLAuthActivity : Hilt_YLAuthActivity(), YLAuthViewModel.BackgroundCallback {

    // MARK: Properties
    private val viewModel: YLAuthViewModel by viewModels()
    /**
     * Assigned at the start of onCreate, before the callback is registered, because nearly every
     * callback method touches binding.
     */
    private lateinit var binding: ActivityAuthBinding
    /**
     * One-second cross-fade, started whenever a pan animator ends. It holds the previous image at
     * full alpha underneath and ramps the current image's alpha from 0 to 1. The indices wrap with
     * modulo. With two images and selectedIndex 1, the previous image is (1 + 2 - 1) % 2 = 0 and
     * the fading one is 1 % 2 = 1.
     */
    private val linearAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1000
        interpolator = LinearInterpolator()
        // Fades the current image in over the previous one
        addUpdateListener { animator ->
            val imageInfo = GLSupport.imageInfo
            // The list is empty before setImage has run on the GL thread, and again after release.
            // Skipping here avoids an integer modulo by zero, which would throw.
            if (imageInfo.isNotEmpty()) {
                imageInfo[(selectedIndex + imageInfo.size - 1) % imageInfo.size].alpha = 1f
                imageInfo[selectedIndex % imageInfo.size].alpha = animator.animatedValue as Float
            }
        }
    }
    /**
     * Two 15-second pans, one per ImageInfo that setImage creates. Each moves its own image's
     * progress from 0 to 1, and drawImage turns that into a horizontal slide. Once
     * imageAnimatorListeners are attached, the two alternate: the end of one starts the other, and
     * this animator's own end listener starts the cross-fade.
     */
    private val imageAnimators = arrayOf(
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 15000
            interpolator = AccelerateDecelerateInterpolator()
            // Local flag that switches selectedIndex and imageInfoIndex once, on the first update
            // after each start, instead of on every frame. onAnimationEnd clears it so the next
            // start switches again.
            var isRunning = false
            addUpdateListener { animator ->
                if (!isRunning) {
                    isRunning = true
                    selectedIndex = 0
                    GLSupport.imageInfoIndex = selectedIndex
                }
                // getOrNull, because the first pan starts right after setImage is queued and may
                // update before the GL thread has filled the list.
                GLSupport.imageInfo.getOrNull(selectedIndex)?.progress = animator.animatedValue as Float
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animator: Animator) {
                    super.onAnimationEnd(animator)
                    isRunning = false
                    // The fade-in of the newly selected image runs alongside the start of the next
                    // pan.
                    linearAnimator.start()
                }
            })
        },
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 15000
            interpolator = AccelerateDecelerateInterpolator()
            var isRunning = false
            addUpdateListener { animator ->
                if (!isRunning) {
                    isRunning = true
                    selectedIndex = 1
                    GLSupport.imageInfoIndex = selectedIndex
                }
                GLSupport.imageInfo.getOrNull(selectedIndex)?.progress = animator.animatedValue as Float
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animator: Animator) {
                    super.onAnimationEnd(animator)
                    isRunning = false
                    linearAnimator.start()
                }
            })
        },
    )
    /**
     * Chaining listeners, attached by position in setBackground(bitmap). The one at index 0 starts
     * imageAnimators[1] and the one at index 1 starts imageAnimators[0], so the pans repeat each
     * other. The pans are started only from setBackground(bitmap), so a video background never
     * runs them.
     */
    private val imageAnimatorListeners = arrayOf<AnimatorListenerAdapter>(
        object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator) {
                super.onAnimationEnd(animator)
                imageAnimators[1].start()
            }
        },
        object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator) {
                super.onAnimationEnd(animator)
                imageAnimators[0].start()
            }
        },
    )
    /**
     * Ramps blurSigma from BLUR_MIN_SIGMA to BLUR_MAX_SIGMA in one second. GLSupport reads the
     * current value on every draw call through computeBlurWeights.
     */
    private val blurInAnimator = ValueAnimator.ofFloat(GLSupport.BLUR_MIN_SIGMA, GLSupport.BLUR_MAX_SIGMA).apply {
        duration = 1000
        interpolator = LinearInterpolator()
        addUpdateListener { animator ->
            GLSupport.blurSigma = animator.animatedValue as Float
        }
    }
    /**
     * Reverse ramp, from BLUR_MAX_SIGMA back to BLUR_MIN_SIGMA. startBlur and stopBlur cancel the
     * other animator first, so only one of the pair writes blurSigma at a time.
     */
    private val blurOutAnimator = ValueAnimator.ofFloat(GLSupport.BLUR_MAX_SIGMA, GLSupport.BLUR_MIN_SIGMA).apply {
        duration = 1000
        interpolator = LinearInterpolator()
        addUpdateListener { animator ->
            GLSupport.blurSigma = animator.animatedValue as Float
        }
    }
    /**
     * Set only for a video background. It is released and cleared in onDestroy.
     */
    private var videoPlayer: ExoPlayer? = null
    /**
     * Index of the image that is currently panning. The pan animators write it and linearAnimator
     * reads it. In this code it only takes the values 0 and 1.
     */
    @JvmField internal var selectedIndex = 0

    // MARK: BackgroundCallback
    override fun setBackground(bitmap: Bitmap) {
        binding.multimedia.visibility = View.VISIBLE
        binding.mask.visibility = View.VISIBLE
        // GL calls need the render thread's context. setImage also keeps the bitmap so that initGL
        // can upload it again after the surface is recreated.
        binding.multimedia.queueEvent { GLSupport.setImage(bitmap) }
        imageAnimators.forEachIndexed { index, valueAnimator ->
            valueAnimator.addListener(imageAnimatorListeners[index])
        }
        // Only the first pan is started here; the chaining listeners start every later one.
        imageAnimators[0].start()
    }

    /**
     * Sets up a video background. A SurfaceTexture built on a new texture id receives frames from
     * the player, and GLSupport draws them once the player reports the video size.
     */
    override fun setBackground(videoUrl: String) {
        // The MIME type comes from the URL's extension. When the type for that extension is
        // unknown, the fallback string on the next line is passed to loadVideo instead.
        val extension = MimeTypeMap.getFileExtensionFromUrl(videoUrl)
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "application/json"

        binding.multimedia.visibility = View.VISIBLE
        binding.mask.visibility = View.VISIBLE

        // The same texture id is wrapped by this SurfaceTexture and stored in videoInfo.textureId.
        // The offscreen video pass binds it as an external texture.
        val surfaceTexture = SurfaceTexture(GLSupport.createVideoTextureId())
        // Assigned on the render thread, which is where drawVideo reads it. drawVideo returns
        // early until this is set.
        binding.multimedia.queueEvent { GLSupport.surfaceTexture = surfaceTexture }
        // loadVideo may return null. In that case no size listener is attached, the video size
        // stays 0, and drawVideo keeps returning early.
        videoPlayer = YLExoPlayer.loadVideo(this, surfaceTexture, videoUrl, type, YLExoPlayer.Companion.VideoType.AuthVideo)?.also { player ->
            player.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    // The frame size is known only once the player is ready. setVideoSize runs on
                    // the render thread because it creates a framebuffer and a texture. This fires
                    // on every transition into STATE_READY.
                    if (playbackState == Player.STATE_READY) {
                        player.videoFormat?.let { format ->
                            binding.multimedia.queueEvent { GLSupport.setVideoSize(format.width, format.height) }
                        }
                    }
                }
            })
        }
    }

    /**
     * RESULT_OK tells the calling screen that login finished before this activity closes.
     */
    override fun finishLogin() {
        setResult(RESULT_OK)
        finish()
    }

    // MARK: Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Registered only after binding exists, since the callback methods use it.
        viewModel.setBackgroundCallback(this)
        binding.multimedia.apply {
            // GLSurfaceView requires the client version to be chosen before setRenderer is called.
            setEGLContextClientVersion(2)
            // Renderer forwards surface creation, resize and per-frame drawing to GLSupport on the
            // render thread.
            setRenderer(Renderer())
        }

        YLAuthFragment.newInstance().let { fragment ->
            supportFragmentManager.commit {
                replace(
                    R.id.login,
                    fragment
                )
            }
        }

        // Starts the view model's load only after this activity is registered, so any callback the
        // load makes can reach it.
        viewModel.reloadData()

        /* launch repeat lifecycle */
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED. It is cancelled in
            // onStop and restarted in onStart, so the snackbar is shown only to a started
            // activity.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.shouldShowTabBarInfoFailureSnackBar.collect {
                    // Only true values show the snackbar; false values are ignored.
                    if (it) {
                        showTabBarInfoFailureSnackBar()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // onPause runs before onDestroy and pauses every running animator, so checking isPaused
        // here finds them.
        for (imageAnimator in imageAnimators) {
            if (imageAnimator.isPaused) {
                imageAnimator.cancel()
            }
        }
        if (linearAnimator.isPaused) {
            linearAnimator.cancel()
        }
        if (blurInAnimator.isPaused) {
            blurInAnimator.cancel()
        }
        if (blurOutAnimator.isPaused) {
            blurOutAnimator.cancel()
        }
        // Releases the player's resources and drops the reference so nothing later uses the
        // released player.
        videoPlayer?.release()
        videoPlayer = null
        // Resets GLSupport's shared state, including an empty image list, index -1 and no kept
        // bitmap, so the next instance of this activity starts clean.
        GLSupport.release()
        // Unregisters this activity so the view model no longer holds a destroyed activity.
        viewModel.setBackgroundCallback(null)
    }

    override fun onPause() {
        super.onPause()
        // Pauses the render thread. GLSurfaceView may drop its EGL context here, in which case
        // onSurfaceCreated, and so initGL, runs again on resume.
        binding.multimedia.onPause()
        // Only running animators are paused, so onResume can tell from isPaused which ones to
        // resume.
        for (imageAnimator in imageAnimators) {
            if (imageAnimator.isRunning) {
                imageAnimator.pause()
            }
        }
        if (linearAnimator.isRunning) {
            linearAnimator.pause()
        }
        if (blurInAnimator.isRunning) {
            blurInAnimator.pause()
        }
        if (blurOutAnimator.isRunning) {
            blurOutAnimator.pause()
        }
        // Stops playback and detaches the output surface. The command check avoids calling
        // clearVideoSurface on a player that does not offer that command.
        videoPlayer?.apply {
            playWhenReady = false
            if (isCommandAvailable(Player.COMMAND_SET_VIDEO_SURFACE)) {
                clearVideoSurface()
            }
        }
        // Released on the render thread. While it is null, drawVideo returns early, and in this
        // code only setBackground(videoUrl) assigns a new one.
        binding.multimedia.queueEvent {
            GLSupport.surfaceTexture?.release()
            GLSupport.surfaceTexture = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts the render thread that onPause paused.
        binding.multimedia.onResume()
        for (imageAnimator in imageAnimators) {
            if (imageAnimator.isPaused) {
                imageAnimator.resume()
            }
        }
        if (linearAnimator.isPaused) {
            linearAnimator.resume()
        }
        if (blurInAnimator.isPaused) {
            blurInAnimator.resume()
        }
        if (blurOutAnimator.isPaused) {
            blurOutAnimator.resume()
        }
        // Posted to the current thread's looper, so the reload runs after onResume has returned
        // rather than inside it.
        Handler().post { viewModel.reloadData() }
    }

    /**
     * The three analytics callbacks forward directly to AnalyticsManager with this activity as the
     * context. The login and reset events pass null as their last argument.
     */
    override fun sendLoginEvent(category: String) {
        AnalyticsManager.sendEventForAuthLogin(this, category, null)
    }

    override fun sendResetEmailEvent(category: String) {
        AnalyticsManager.sendEventForAuthResetPassword(this, category, null)
    }

    override fun sendScreenName(screenName: String, id: String) {
        AnalyticsManager.sendScreenTrackingForAuth(this, screenName, id)
    }

    /**
     * Resolves both string resources, adds the system OK label as the button, and attaches the
     * dialog to this activity's fragment manager.
     */
    override fun showDialog(titleId: Int, messageId: Int) {
        YLMessageDialog.newInstance(
        getString(titleId),
        getString(messageId),
            getString(android.R.string.ok),
        ).show(supportFragmentManager, "")
    }

    /**
     * Anchors the snackbar to the root view; its action button just invokes onClick.
     */
    override fun showSnackBar(message: Int, buttonText: Int, onClick: () -> Unit) {
        makeActionSnackbar(binding.root, message, buttonText) { onClick() }.show()
    }

    /**
     * Returns when sigma is already past the threshold, so repeated calls do not restart the ramp.
     * Otherwise both animators are cancelled and blur-in restarts from BLUR_MIN_SIGMA whatever the
     * current value. For example, a sigma of 1.0 partway through a blur-out jumps to 0.3, then
     * ramps to 3.
     */
    override fun startBlur() {
        if (GLSupport.blurSigma > GLSupport.BLUR_THRESHOLD_SIGMA) {
            return
        }
        blurOutAnimator.cancel()
        blurInAnimator.cancel()
        blurInAnimator.start()
    }

    /**
     * Mirror of startBlur. It acts only above the threshold, and blur-out always restarts from
     * BLUR_MAX_SIGMA. For example, a sigma of 2.0 partway through a blur-in jumps to 3, then ramps
     * down to 0.3.
     */
    override fun stopBlur() {
        if (GLSupport.blurSigma <= GLSupport.BLUR_THRESHOLD_SIGMA) {
            return
        }
        blurInAnimator.cancel()
        blurOutAnimator.cancel()
        blurOutAnimator.start()
    }

    /**
     * Shown only when the application is a BaseApplication and the helper returns a snackbar. Its
     * action reloads the view model's data.
     */
    private fun showTabBarInfoFailureSnackBar() {
        (application as? BaseApplication)?.let { application ->
            val snackbar = makeNetworkWarningSnackbar(
                application,
                binding.root,
                SnackbarWarningTarget.TAB_BAR,
            ) {
                viewModel.reloadData()
            }
            snackbar?.show()
        }
    }

    companion object {
        private val TAG = YLAuthActivity::class.simpleName
    }

    /**
     * Holds the process-wide GL state and drawing code for the background. The main thread writes
     * blurSigma, imageInfoIndex and each ImageInfo's alpha and progress through the animators. The
     * render thread reads those values on every frame.
     */
    object GLSupport {
        private val TAG = GLSupport::class.simpleName

        /**
         * GL handles and layout for one image. A value of -1 marks an id that has not been created
         * yet. resizedWidth and resizedHeight are the bitmap scaled to the viewport height.
         * vertexWidth is that width in clip-space units, where 2 is the full screen width.
         * progress, from 0 to 1, is the pan position and alpha is the fade level. The default
         * alpha of 0 keeps drawImage from drawing the image until the cross-fade raises it.
         */
        data class ImageInfo(
            val textureId: Int = -1,
            var offScreenTextureId: Int = -1,
            var frameBufferId: Int = -1,
            val width: Int = 0,
            val height: Int = 0,
            var isHorizontal: Boolean = true,
            var resizedWidth: Int = 0,
            var resizedHeight: Int = 0,
            var vertexWidth: Float = 0f,
            var progress: Float = 1f,
            var alpha: Float = 0f,
        )

        /**
         * The same handles for the video. The resized sizes stay 0 until setVideoSize runs, and
         * drawVideo draws nothing while either of them is 0.
         */
        data class VideoInfo(
            var textureId: Int = -1,
            var offScreenTextureId: Int = -1,
            var frameBufferId: Int = -1,
            var resizedWidth: Int = 0,
            var resizedHeight: Int = 0,
        )

        /**
         * Surface size in pixels, set by setViewPort. setImage, setVideoSize and the on-screen
         * video pass use it for sizing.
         */
        private var viewportWidth = 0
        private var viewportHeight = 0

        /**
         * Kept so initGL can upload it again when the surface is recreated. release recycles and
         * clears it.
         */
        private var image: Bitmap? = null
        /**
         * Assigned and cleared on the render thread. While it is null, no video is drawn.
         */
        var surfaceTexture: SurfaceTexture? = null

        /**
         * Stays 0 until initGL links the program; release resets it to 0.
         */
        private var imageProgram = 0

        /**
         * Sigma range the two blur animators move between. The threshold is what startBlur and
         * stopBlur use to decide whether the blur currently counts as on.
         */
        const val BLUR_MIN_SIGMA = 0.3f
        const val BLUR_MAX_SIGMA = 3f
        const val BLUR_THRESHOLD_SIGMA = 1.6f

        private var videoProgram = 0


        /**
         * One quad per ImageInfo, at the same index. The initial empty buffer is a placeholder
         * that setImage replaces.
         */
        private val imageVertexBuffers = arrayListOf(
            createFloatBuffer(
                floatArrayOf()
            )
        )

        /**
         * Texture coordinates in the same vertex order as every quad here: top-left, bottom-left,
         * top-right, bottom-right, which GL_TRIANGLE_STRIP draws as two triangles. The top
         * vertices get t = 0.
         */
        private val texCoordBuffer = createFloatBuffer(
            floatArrayOf(
                0.0f, 0.0f,
                0.0f, 1.0f,
                1.0f, 0.0f,
                1.0f, 1.0f
            )
        )

        /**
         * Empty placeholder until setVideoSize builds a quad from the video's aspect ratio.
         */
        private var videoVertexBuffer = createFloatBuffer(
            floatArrayOf()
        )

        /**
         * Full-screen quad in the same vertex order. It is used for narrow images on screen and
         * for the offscreen video pass.
         */
        private val flippedVertexBuffer = createFloatBuffer(
            floatArrayOf(
                -1f, 1f, 0f,
                -1f, -1f, 0f,
                1f, 1f, 0f,
                1f, -1f, 0f,
            )
        )

        /**
         * Reverses t compared with texCoordBuffer. The offscreen pass draws with this and the
         * on-screen pass samples the result with texCoordBuffer, so the picture comes out upright
         * after both passes.
         */
        private val flippedTexCoordBuffer = createFloatBuffer(
            floatArrayOf(
                0.0f, 1.0f,
                0.0f, 0.0f,
                1.0f, 1.0f,
                1.0f, 0.0f
            )
        )

        private val imageInfoList = arrayListOf<ImageInfo>()
        /**
         * Read-only view used by the animators on the main thread. setImage and release change the
         * underlying list on the render thread.
         */
        val imageInfo: List<ImageInfo>
            get() = imageInfoList
        private val videoInfo = VideoInfo()

        /**
         * Index of the current image, or -1 for none. The setter wraps values into range: with two
         * images, 3 becomes 1, and any value becomes -1 while the list is empty. Setting -1 on a
         * non-empty list keeps -1, because Kotlin's remainder keeps the sign.
         */
        var imageInfoIndex: Int = -1
            set(value) {
                field = if (imageInfoList.isEmpty()) {
                    -1
                } else {
                    value % imageInfoList.size
                }
            }

        /**
         * Replaced with new weights on every draw call, because blurSigma can change between
         * frames.
         */
        private var blurWeights = createFloatBuffer(floatArrayOf())

        /**
         * Written by the blur animators and read through computeBlurWeights on every pass.
         */
        var blurSigma = BLUR_MIN_SIGMA

        /**
         * Returns five weights: one for the centre tap and one for each step out to four on each
         * side. Each off-centre weight is added twice because the shader samples it at both +i and
         * -i, so normalising makes all nine taps sum to 1 and the constant factor in the formula
         * cancels out. At sigma 3, the raw ratios 1, 0.946, 0.801, 0.607, 0.411 give a sum of 6.53
         * and a centre weight of 0.153. At sigma 0.3 the centre weight is about 0.992, which is
         * almost no blur.
         */
        private fun computeBlurWeights(): FloatArray {
            // This size is tied to the shader's u_weights[5], its loop bound of 5, and the count
            // of 5 passed to glUniform1fv and u_Radius. All of them have to change together.
            val radius = 5

            val weights = FloatArray(radius)
            var sum = 0f
            for (i in weights.indices) {
                // Gaussian function of the distance i with the current sigma
                val weight: Float = exp(-i * i / (2f * blurSigma * blurSigma)) /
                        sqrt(6.283184f * blurSigma * blurSigma)
                weights[i] = weight
                sum += if (i == 0) {
                    weight
                } else {
                    2 * weight
                }
            }

            for (i in weights.indices) {
                weights[i] = weights[i] / sum
            }

            return weights
        }

        /**
         * Compiles one shader stage. In initGL the result is linked into a program and then
         * deleted.
         */
        fun compileShader(type: Int, shaderCode: String): Int {
            val shader = GLES20.glCreateShader(type)
            GLES20.glShaderSource(shader, shaderCode)
            GLES20.glCompileShader(shader)
            val status = IntArray(1)
            GLES20.glGetShaderiv(shader, GLES20.GL_SHADER_SOURCE_LENGTH, status, 0)
            // On one of these values 0 is returned instead of the shader
            return if (status[0] == GLES20.GL_INVALID_VALUE || status[0] == GLES20.GL_INVALID_OPERATION) {
                GLES20.glGetShaderInfoLog(shader)
                0
            } else {
                shader
            }
        }

        /**
         * Vertex and uniform arrays have to live in direct memory in native byte order for the
         * GLES20 pointer calls to read them. An empty array gives an empty buffer, which is how
         * the placeholders are made.
         */
        fun createFloatBuffer(array: FloatArray): FloatBuffer {
            return ByteBuffer
                .allocateDirect(array.size * 4) // Number of bytes x Floats
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .also { buffer ->
                    buffer.put(array)
                    buffer.position(0) // From the beginning
                }
        }

        /**
         * Links one vertex and one fragment shader. initGL links the same vertex shader into both
         * programs.
         */
        fun linkProgram(vertexShader: Int, fragmentShader: Int): Int {
            val program = GLES20.glCreateProgram()
            GLES20.glAttachShader(program, vertexShader)
            GLES20.glAttachShader(program, fragmentShader)
            GLES20.glLinkProgram(program)
            val status = IntArray(1)
            GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0)
            // On one of these values 0 is returned instead of the program
            return if (status[0] == GLES20.GL_INVALID_VALUE || status[0] == GLES20.GL_INVALID_OPERATION) {
                GLES20.glGetProgramInfoLog(program)
                0
            } else {
                program
            }
        }

        /**
         * One blur pass for one image. The offscreen pass renders the bitmap texture into the
         * image's framebuffer with a horizontal blur and the pan offset. The on-screen pass draws
         * that framebuffer's texture to the default framebuffer with a vertical blur and no
         * offset. Together the two passes make a separable Gaussian blur. This method never calls
         * glViewport, so it uses whichever viewport setViewPort or drawVideo set last.
         */
        private fun drawImage(index: Int, isOffscreen: Boolean) {
            // A fully transparent image is skipped, so the second image costs nothing until the
            // first cross-fade raises its alpha.
            if (imageInfoList[index].alpha == 0f) {
                return
            }

            GLES20.glUseProgram(imageProgram)
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
            GLES20.glCullFace(GLES20.GL_CCW)

            // Weights are rebuilt from the current blurSigma on every pass.
            blurWeights = createFloatBuffer(computeBlurWeights())
            // The direction (1, 0) blurs horizontally offscreen and (0, 1) blurs vertically on
            // screen; the shader multiplies its step size by these components.
            val blurDirection = if (isOffscreen) {
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, imageInfoList[index].frameBufferId)

                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, imageInfoList[index].textureId)
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
                createFloatBuffer(floatArrayOf(1f, 0f))
            } else {
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, imageInfoList[index].offScreenTextureId)
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
                createFloatBuffer(floatArrayOf(0f, 1f))
            }

            val movementXLocation = GLES20.glGetUniformLocation(imageProgram, "u_MovementX")
            val widthLocation = GLES20.glGetUniformLocation(imageProgram, "u_Width")
            val heightLocation = GLES20.glGetUniformLocation(imageProgram, "u_Height")
            val alphaLocation = GLES20.glGetUniformLocation(imageProgram, "u_Alpha")
            val radiusLocation = GLES20.glGetUniformLocation(imageProgram, "u_Radius")
            val blurDirectionLocation = GLES20.glGetUniformLocation(imageProgram, "u_BlurDirection")
            val blurWeightsLocation = GLES20.glGetUniformLocation(imageProgram, "u_weights")
            val positionHandle = GLES20.glGetAttribLocation(imageProgram, "a_Position")
            val textureHandle = GLES20.glGetAttribLocation(imageProgram, "a_TexCoord")

            GLES20.glEnableVertexAttribArray(positionHandle)
            GLES20.glEnableVertexAttribArray(textureHandle)

            if (isOffscreen) {
                // Pan offset. With a 1080×1920 viewport and a 1200×800 bitmap, resizedWidth is
                // 2880 and vertexWidth is about 5.33, so the quad runs from -1 to 4.33. The offset
                // moves from 0 at progress 0 to -3.33 at progress 1, which brings the right edge
                // to 1. A 600×1200 bitmap gives a vertexWidth of about 1.78 and a fixed offset of
                // about 0.11, which centres the quad.
                GLES20.glUniform1f(
                    movementXLocation,
                    if (imageInfoList[index].vertexWidth < 2) {
                        (2f - imageInfoList[index].vertexWidth) / 2f
                    } else {
                        -(imageInfoList[index].vertexWidth - 2f) * imageInfoList[index].progress
                    },
                )
                GLES20.glVertexAttribPointer(
                    textureHandle, 2,
                    GLES20.GL_FLOAT, false,
                    0, flippedTexCoordBuffer
                )
                GLES20.glVertexAttribPointer(
                    positionHandle, 3,
                    GLES20.GL_FLOAT, false,
                    0, imageVertexBuffers[index]
                )
            } else {
                GLES20.glUniform1f(
                    movementXLocation,
                    0f,
                )
                GLES20.glVertexAttribPointer(
                    textureHandle, 2,
                    GLES20.GL_FLOAT, false,
                    0, texCoordBuffer
                )
                // Wide images reuse their own quad. Narrow images use the full-screen quad, which
                // matches the viewport-sized offscreen texture that setImage gives them.
                if (imageInfoList[index].isHorizontal) {
                    GLES20.glVertexAttribPointer(
                        positionHandle, 3,
                        GLES20.GL_FLOAT, false,
                        0, imageVertexBuffers[index]
                    )
                } else {
                    GLES20.glVertexAttribPointer(
                        positionHandle, 3,
                        GLES20.GL_FLOAT, false,
                        0, flippedVertexBuffer
                    )
                }
            }

            // The shader's step is u_Radius divided by these sizes in texture units, so with
            // radius 5 each tap lies about five texels from the previous one, measured against
            // this size.
            GLES20.glUniform1i(widthLocation, imageInfoList[index].resizedWidth)
            GLES20.glUniform1i(heightLocation, imageInfoList[index].resizedHeight)
            GLES20.glUniform1f(alphaLocation, imageInfoList[index].alpha)
            GLES20.glUniform1i(radiusLocation, 5)
            GLES20.glUniform2fv(blurDirectionLocation, 1, blurDirection)
            GLES20.glUniform1fv(blurWeightsLocation, 5, blurWeights)

            // Four vertices as a strip, which makes the two triangles of the quad.
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)

            // Disabled again so the next pass enables only the attributes it sets.
            GLES20.glDisableVertexAttribArray(positionHandle)
            GLES20.glDisableVertexAttribArray(textureHandle)
        }

        /**
         * The same two-pass blur for the video. Unlike drawImage, it sets the viewport for each
         * pass. The offscreen pass draws the external video texture through videoProgram into a
         * framebuffer sized to the scaled video. The on-screen pass draws that texture through
         * imageProgram, shifted so that it is centred.
         */
        private fun drawVideo(isOffscreen: Boolean) {
            val surfaceTexture = surfaceTexture ?: return
            if (videoInfo.resizedWidth == 0 || videoInfo.resizedHeight == 0) {
                return
            }

            val frameBufferId: Int // GL_FRAMEBUFFER
            val width: Int // Viewport width
            val height: Int // Viewport height
            val program: Int
            val target: Int // GL_TEXTURE_EXTERNAL_OES or GL_TEXTURE_2D
            val offset: Float // Shader Uniform u_MovementX
            val textureId: Int // Bound texture id
            val blurDirection: FloatBuffer
            // The two fragment shaders name their sampler differently, so the uniform to set
            // depends on which program is used.
            val uniformSampler: String // Shader Uniform u_VideoTexture or u_ImageTexture
            val texCoordBuffer: FloatBuffer
            val vertexBuffer: FloatBuffer

            if (isOffscreen) {
                frameBufferId = videoInfo.frameBufferId
                width = videoInfo.resizedWidth
                height = videoInfo.resizedHeight
                program = videoProgram
                target = GLES11Ext.GL_TEXTURE_EXTERNAL_OES
                offset = 0f
                textureId = videoInfo.textureId
                blurDirection = createFloatBuffer(floatArrayOf(1f, 0f))
                uniformSampler = "u_VideoTexture"
                texCoordBuffer = flippedTexCoordBuffer
                vertexBuffer = flippedVertexBuffer
            } else {
                frameBufferId = 0
                width = viewportWidth
                height = viewportHeight
                program = imageProgram
                target = GLES20.GL_TEXTURE_2D
                // Centres the quad. For a 1080×1920 viewport and a 1920×1080 video, resizedWidth
                // is 3413 and the quad runs from -1 to about 5.32. The offset of about -2.16
                // shifts it to about -3.16 to 3.16.
                offset = -(videoInfo.resizedWidth / viewportWidth.toFloat() - 1f)
                textureId = videoInfo.offScreenTextureId
                blurDirection = createFloatBuffer(floatArrayOf(0f, 1f))
                uniformSampler = "u_ImageTexture"
                texCoordBuffer = this.texCoordBuffer
                vertexBuffer = videoVertexBuffer
            }

            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId)
            GLES20.glViewport(0, 0, width, height)
            GLES20.glUseProgram(program)
            // The video uses texture unit 1, and the sampler uniform is set to 1 below to match.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1)
            GLES20.glBindTexture(target, textureId)
            // Latches the newest decoded frame into the external texture. It is called in both
            // passes, so twice per frame.
            surfaceTexture.updateTexImage()
            GLES20.glCullFace(GLES20.GL_CCW)
            blurWeights = createFloatBuffer(computeBlurWeights())

            val movementXLocation = GLES20.glGetUniformLocation(program, "u_MovementX")
            val samplerLocation = GLES20.glGetUniformLocation(program, uniformSampler)
            val widthLocation = GLES20.glGetUniformLocation(program, "u_Width")
            val heightLocation = GLES20.glGetUniformLocation(program, "u_Height")
            val alphaLocation = GLES20.glGetUniformLocation(program, "u_Alpha")
            val radiusLocation = GLES20.glGetUniformLocation(program, "u_Radius")
            val blurDirectionLocation = GLES20.glGetUniformLocation(program, "u_BlurDirection")
            val blurWeightsLocation = GLES20.glGetUniformLocation(program, "u_weights")
            val positionHandle = GLES20.glGetAttribLocation(program, "a_Position")
            val textureHandle = GLES20.glGetAttribLocation(program, "a_TexCoord")

            GLES20.glEnableVertexAttribArray(positionHandle)
            GLES20.glEnableVertexAttribArray(textureHandle)

            GLES20.glUniform1f(movementXLocation, offset)
            GLES20.glUniform1i(samplerLocation, 1)
            GLES20.glUniform1i(widthLocation, videoInfo.resizedWidth)
            GLES20.glUniform1i(heightLocation, videoInfo.resizedHeight)
            GLES20.glUniform1f(alphaLocation, 1f)
            GLES20.glUniform1i(radiusLocation, 5)
            GLES20.glUniform2fv(blurDirectionLocation, 1, blurDirection)
            GLES20.glUniform1fv(blurWeightsLocation, 5, blurWeights)
            GLES20.glVertexAttribPointer(
                textureHandle, 2,
                GLES20.GL_FLOAT, false,
                0, texCoordBuffer
            )
            GLES20.glVertexAttribPointer(
                positionHandle, 3,
                GLES20.GL_FLOAT, false,
                0, vertexBuffer
            )

            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)

            GLES20.glDisableVertexAttribArray(positionHandle)
            GLES20.glDisableVertexAttribArray(textureHandle)
        }

        /**
         * Creates one texture name, records it in videoInfo for the offscreen pass, and returns it
         * so the caller can wrap it in a SurfaceTexture.
         */
        fun createVideoTextureId(): Int {
            val textures = IntArray(1)
            GLES20.glGenTextures(1, textures, 0)
            videoInfo.textureId = textures[0]
            return textures[0]
        }

        /**
         * Runs once per frame. It clears to black, enables alpha blending, and draws the previous
         * image and then the current one, each through both passes, so the current image blends
         * over the previous one by its alpha. With two images and index 0, the previous image is
         * (0 + 2 - 1) % 2 = 1. The video passes follow and return at once when there is no video.
         */
        fun draw() {
            GLES20.glClearColor(0f, 0f, 0f, 1f)
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)

            GLES20.glEnable(GLES20.GL_BLEND)
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)

            // -1 means there are no images, and checking it also prevents a modulo by an empty
            // list's size.
            if (imageInfoIndex != -1) {
                drawImage((imageInfoIndex + imageInfoList.size - 1) % imageInfoList.size, true)
                drawImage((imageInfoIndex + imageInfoList.size - 1) % imageInfoList.size, false)
                drawImage(imageInfoIndex, true)
                drawImage(imageInfoIndex, false)
            }

            drawVideo(true)
            drawVideo(false)

            GLES20.glDisable(GLES20.GL_BLEND)
        }

        /**
         * Runs on every surface creation, because a new EGL context has none of the earlier
         * programs or textures.
         */
        fun initGL() {

            val vertexShaderSource = "uniform float u_MovementX;\n" +
                    "attribute vec4 a_Position;\n" +
                    "attribute vec2 a_TexCoord;\n" +
                    "varying vec2 v_TexCoord;\n" +
                    "\n" +
                    "void main() {\n" +
                    "    vec4 position = a_Position;\n" +
                    "    position.x = position.x + u_MovementX;\n" +
                    "    gl_Position = position;\n" +
                    "    v_TexCoord = a_TexCoord;\n" +
                    "}\n"

            // Blurs along u_BlurDirection: it takes the centre sample plus four taps on each side,
            // weighted by u_weights. The output alpha is replaced by u_Alpha instead of being the
            // blurred alpha.
            val imageFragmentShaderSource = "precision mediump float;\n" +
                    "\n" +
                    "uniform sampler2D u_ImageTexture;\n" +
                    "uniform int u_Width;\n" +
                    "uniform int u_Height;\n" +
                    "uniform float u_Alpha;\n" +
                    "uniform int u_Radius;\n" +
                    "uniform vec2 u_BlurDirection;" +
                    "uniform float u_weights[5];\n" +
                    "varying vec2 v_TexCoord;\n" +
                    "\n" +
                    "void main() {\n" +
                    "    float xOffset = 1.0 / (float(u_Width) / float(u_Radius));\n" +
                    "    float yOffset = 1.0 / (float(u_Height) / float(u_Radius));\n" +
                    "\n" +
                    "    vec4 sum = vec4(0.0, 0.0, 0.0, 0.0);\n" +
                    "    sum += texture2D(u_ImageTexture, v_TexCoord) * u_weights[0];\n" +
                    "    for (int i = 1; i < 5; i++) {\n" +
                    "        sum += texture2D(u_ImageTexture, vec2(v_TexCoord.s - float(i) * xOffset * u_BlurDirection.x, v_TexCoord.t - float(i) * yOffset * u_BlurDirection.y)) * u_weights[i];\n" +
                    "        sum += texture2D(u_ImageTexture, vec2(v_TexCoord.s + float(i) * xOffset * u_BlurDirection.x, v_TexCoord.t + float(i) * yOffset * u_BlurDirection.y)) * u_weights[i];\n" +
                    "    }\n" +
                    "    sum.a = u_Alpha;\n" +
                    "\n" +
                    "    gl_FragColor = sum;\n" +
                    "}\n"

            // The same blur as the image shader, but it samples the video's external texture,
            // which needs the extension directive and samplerExternalOES.
            val videoFragmentShaderSource = "#extension GL_OES_EGL_image_external : require\n" +
                    "\n" +
                    "precision mediump float;\n" +
                    "\n" +
                    "uniform samplerExternalOES u_VideoTexture;\n" +
                    "uniform int u_Width;\n" +
                    "uniform int u_Height;\n" +
                    "uniform float u_Alpha;\n" +
                    "uniform int u_Radius;\n" +
                    "uniform vec2 u_BlurDirection;" +
                    "uniform float u_weights[5];\n" +
                    "varying vec2 v_TexCoord;\n" +
                    "\n" +
                    "void main() {\n" +
                    "    float xOffset = 1.0 / (float(u_Width) / float(u_Radius));\n" +
                    "    float yOffset = 1.0 / (float(u_Height) / float(u_Radius));\n" +
                    "\n" +
                    "    vec4 sum = vec4(0.0, 0.0, 0.0, 0.0);\n" +
                    "    sum += texture2D(u_VideoTexture, v_TexCoord) * u_weights[0];\n" +
                    "    for (int i = 1; i < 5; i++) {\n" +
                    "        sum += texture2D(u_VideoTexture, vec2(v_TexCoord.s - float(i) * xOffset * u_BlurDirection.x, v_TexCoord.t - float(i) * yOffset * u_BlurDirection.y)) * u_weights[i];\n" +
                    "        sum += texture2D(u_VideoTexture, vec2(v_TexCoord.s + float(i) * xOffset * u_BlurDirection.x, v_TexCoord.t + float(i) * yOffset * u_BlurDirection.y)) * u_weights[i];\n" +
                    "    }\n" +
                    "    sum.a = u_Alpha;\n" +
                    "\n" +
                    "    gl_FragColor = sum;\n" +
                    "}\n"

            // The shared vertex shader shifts x by u_MovementX and passes the texture coordinates
            // through unchanged.
            val vertexShader = compileShader(GLES20.GL_VERTEX_SHADER, vertexShaderSource)
            val imageFragmentShader = compileShader(GLES20.GL_FRAGMENT_SHADER, imageFragmentShaderSource)
            val videoFragmentShader = compileShader(GLES20.GL_FRAGMENT_SHADER, videoFragmentShaderSource)

            imageProgram = linkProgram(vertexShader, imageFragmentShader)
            videoProgram = linkProgram(vertexShader, videoFragmentShader)

            // Deleting shaders after linking is allowed. They stay attached to the programs and
            // are freed once those programs are deleted.
            GLES20.glDeleteShader(vertexShader)
            GLES20.glDeleteShader(imageFragmentShader)
            GLES20.glDeleteShader(videoFragmentShader)

            // Uploads the kept bitmap again. onSurfaceChanged for the new surface has not run yet
            // at this point, so setImage sizes everything with the viewport values from the
            // previous surface.
            image?.let { GLSupport.setImage(it) }
        }

        /**
         * For each image, deletes its framebuffer and both of its textures, along with the image
         * program. It then deletes the video program, empties the list, sets the index to -1,
         * forgets the video texture id, and recycles the kept bitmap so initGL will not upload it
         * again.
         */
        fun release() {
            for (imageInfo in imageInfoList) {
                GLES20.glDeleteProgram(imageProgram)
                GLES20.glDeleteFramebuffers(1, intArrayOf(imageInfo.frameBufferId), 0)
                GLES20.glDeleteTextures(1, intArrayOf(imageInfo.textureId), 0)
                GLES20.glDeleteTextures(1, intArrayOf(imageInfo.offScreenTextureId), 0)
            }
            GLES20.glDeleteProgram(videoProgram)
            imageProgram = 0
            imageInfoList.clear()
            imageInfoIndex = -1
            videoInfo.textureId = -1

            image?.recycle()
            image = null
        }

        /**
         * Uploads one bitmap into two textures, giving the two entries the pan and fade cycle
         * alternates between. The first entry starts visible at progress 0. For each entry it
         * computes the size scaled to the viewport height and a quad, and creates the framebuffer
         * and target texture for the offscreen pass. The viewport size must already be set.
         */
        fun setImage(bitmap: Bitmap) {
            this.image = bitmap
            imageInfoList.let { imageInfoList ->

                imageInfoList.clear()
                // Two textures give two entries, matching the two pan animators.
                val textures = IntArray(2)
                imageInfoList.addAll(
                    ArrayList<ImageInfo>().also { newInfos ->
                        GLES20.glGenTextures(2, textures, 0)

                        textures.forEach { texture ->
                            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture)
                            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)

                            newInfos.add(
                                ImageInfo(
                                    textureId = texture,
                                    width = bitmap.width,
                                    height = bitmap.height
                                )
                            )
                        }
                    }
                )

                if (imageInfoList.isNotEmpty()) {
                    imageInfoList[0].progress = 0f
                    imageInfoList[0].alpha = 1f
                }
                // Passes through the setter; now that the list is non-empty, 0 stays 0.
                imageInfoIndex = 0

                imageVertexBuffers.clear()
                imageVertexBuffers.addAll(
                    ArrayList<FloatBuffer>().also { buffers ->
                        imageInfoList.forEach { imageInfo ->
                            imageInfo.apply {
                                // The bitmap width scaled to the viewport height, using integer
                                // division, compared with the screen width. On a 1080×1920
                                // viewport, a 1200×800 bitmap gives 2880, which counts as wide,
                                // and a 600×1200 bitmap gives 960, which counts as narrow.
                                isHorizontal = (viewportHeight * imageInfo.width / imageInfo.height).let { calculatedWidth ->
                                    calculatedWidth >= viewportWidth
                                }
                            }
                            imageInfo.resizedWidth = (viewportHeight * imageInfo.width / imageInfo.height)
                            imageInfo.resizedHeight = viewportHeight
                            // Converts pixels to clip-space width, where the viewport width maps
                            // to 2.
                            imageInfo.vertexWidth = imageInfo.resizedWidth * 2f / viewportWidth
                            floatArrayOf(
                                -1f, 1f, 0f,
                                -1f, -1f, 0f,
                                imageInfo.vertexWidth - 1f, 1f, 0f,
                                imageInfo.vertexWidth - 1f, -1f, 0f
                            ).also {
                                buffers.add(createFloatBuffer(it))
                            }

                            imageInfo.apply {
                                val width = imageInfo.resizedWidth
                                val height = imageInfo.resizedHeight
                                IntArray(1).also { frameBuffers ->
                                    IntArray(1).also { renderBuffers ->
                                        IntArray(1).also { textures ->
                                            GLES20.glGenFramebuffers(1, frameBuffers, 0)
                                            GLES20.glGenRenderbuffers(1, renderBuffers, 0)
                                            GLES20.glGenTextures(1, textures, 0)

                                            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffers[0])
                                            GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, renderBuffers[0])
                                            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0])

                                            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
                                            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
                                            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
                                            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)

                                            // Wide images get a target texture of their scaled
                                            // size. Narrow images get a viewport-sized one,
                                            // matching the full-screen quad they are drawn with on
                                            // screen.
                                            if (imageInfo.isHorizontal) {
                                                GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null)
                                            } else {
                                                GLES20.glTexImage2D(
                                                    GLES20.GL_TEXTURE_2D,
                                                    0,
                                                    GLES20.GL_RGBA,
                                                    viewportWidth,
                                                    viewportHeight,
                                                    0,
                                                    GLES20.GL_RGBA,
                                                    GLES20.GL_UNSIGNED_BYTE,
                                                    null,
                                                )
                                            }

                                            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textures[0], 0)

                                            GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER)

                                            // Recorded for drawImage's passes and for release.
                                            imageInfo.frameBufferId = frameBuffers[0]
                                            imageInfo.offScreenTextureId = textures[0]
                                        }
                                    }
                                }
                            }
                        }
                    }
                )
            }
        }

        /**
         * Zero sizes are ignored, which also prevents a division by zero. Otherwise it scales the
         * video to the viewport height, builds a quad from the left edge and creates the offscreen
         * framebuffer and texture. For example, 1920×1080 on a 1080×1920 viewport gives a width of
         * 3413 and a vertexWidth of about 6.32.
         */
        fun setVideoSize(videoWidth: Int, videoHeight: Int) {
            if (videoWidth == 0 || videoHeight == 0) {
                return
            }

            (viewportHeight * videoWidth / videoHeight).also {
                videoInfo.resizedWidth = it
                videoInfo.resizedHeight = viewportHeight
                val vertexWidth = it * 2f / viewportWidth
                videoVertexBuffer = createFloatBuffer(
                    floatArrayOf(
                        -1f, 1f, 0f,
                        -1f, -1f, 0f,
                        vertexWidth - 1f, 1f, 0f,
                        vertexWidth - 1f, -1f, 0f
                    )
                )
                videoInfo.apply {
                    IntArray(1).also { frameBuffers ->
                        IntArray(1).also { renderBuffers ->
                            IntArray(1).also { textures ->
                                GLES20.glGenFramebuffers(1, frameBuffers, 0)
                                GLES20.glGenRenderbuffers(1, renderBuffers, 0)
                                GLES20.glGenTextures(1, textures, 0)

                                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffers[0])
                                GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, renderBuffers[0])
                                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0])

                                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
                                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
                                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
                                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)

                                // Sized to the scaled video, matching the viewport that drawVideo
                                // sets for its offscreen pass.
                                GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, resizedWidth, resizedHeight, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null)

                                GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textures[0], 0)

                                GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER)

                                frameBufferId = frameBuffers[0]
                                offScreenTextureId = textures[0]
                            }
                        }
                    }
                }
            }
        }

        /**
         * Records the surface size that setImage, setVideoSize and drawVideo depend on. Layouts
         * that already exist are not recomputed here when the size changes.
         */
        fun setViewPort(width: Int, height: Int) {
            viewportWidth = width
            viewportHeight = height
            GLES20.glViewport(0, 0, width, height)
        }


    }

    /**
     * All three callbacks run on the GLSurfaceView's render thread. onSurfaceCreated comes before
     * onSurfaceChanged, and both come before any onDrawFrame for that surface.
     */
    class Renderer : GLSurfaceView.Renderer {
        companion object {
            private val TAG = Renderer::class.simpleName
        }

        override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
            GLSupport.initGL()
        }

        override fun onDrawFrame(gl: GL10?) {
            GLSupport.draw()
        }

        override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
            GLSupport.setViewPort(width, height)
        }

    }
}
