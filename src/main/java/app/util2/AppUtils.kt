/*
 * Collects unrelated static helpers on a Gson ObjectConstructor whose construct() returns a new
 * empty TreeMap on each call. The companion covers flow collection and state sharing, Compose
 * layout, animation and image-loading helpers, precondition checks that throw standard exceptions,
 * lenient message formatting, gzip compression, bit packing and hashing, and split-APK name
 * mapping. The helpers keep no mutable state of their own; the only shared values are the two
 * prebuilt instances. beginTraceSection and endTraceSection are meant to be called as a pair on
 * the same thread.
 */
package app.util2

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.os.Trace
import android.provider.MediaStore
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import coil.ImageLoader
import coil.ImageLoaderFactory
import androidx.compose.ui.layout.onSizeChanged
import com.google.gson.internal.ObjectConstructor
import java.io.BufferedWriter
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.OutputStreamWriter
import java.io.Serializable
import java.text.BreakIterator
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.TreeMap
import java.util.concurrent.CancellationException
import java.util.logging.Level
import java.util.logging.Logger
import java.util.zip.GZIPOutputStream
import kotlin.coroutines.coroutineContext
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first as firstElement
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.stateIn
import org.json.JSONException
import org.json.JSONObject
import androidx.media3.common.util.Util

/**
 * Gson calls construct() whenever it needs an empty map, so each call yields a distinct TreeMap
 * ordered by its keys' natural ordering.
 */
class AppUtils : ObjectConstructor<Any> {

    constructor()

    /**
     * The variant argument is not stored or read, so this builds the same kind of instance as the
     * no-argument constructor.
     */
    constructor(variant: Int)

    override fun construct(): Any {
        return TreeMap<Any, Any>()
    }

    companion object {

        /**
         * Both shared instances come from the no-argument constructor and behave the same.
         */
        @JvmField
        val defaultInstance = AppUtils()

        @JvmField
        val secondaryInstance = AppUtils()

        @JvmStatic
        suspend fun <T> Flow<T>.firstBy(predicate: suspend (T) -> Boolean): T {
            // Suspends until an element matches, then cancels collection; if the flow completes
            // with no match, first throws NoSuchElementException.
            return firstElement(predicate)
        }

        @JvmStatic
        suspend fun <T> Flow<T>.first(): T {
            // Throws NoSuchElementException when the flow completes without emitting.
            return firstElement()
        }

        @JvmStatic
        suspend fun <T> Flow<T>.lastValue(): T? {
            // Returns the first emitted element, or null if the flow completes empty.
            return firstOrNull()
        }

        @Composable
        @JvmStatic
        fun getImageLoader(imageLoaderLocal: ProvidableCompositionLocal<ImageLoader?>): ImageLoader {
            // A non-null loader provided through the composition local wins; otherwise the
            // app-wide Coil loader for the current context is used.
            val current = imageLoaderLocal.current
            if (current != null) {
                return current
            }
            val context = LocalContext.current
            return coil.Coil.imageLoader(context)
        }

        @JvmStatic
        fun mainAxisSize(layoutInfo: LazyListLayoutInfo): Int {
            // Gives the viewport extent along the scroll axis: height for vertical lists, width
            // otherwise.
            return if (layoutInfo.orientation == Orientation.Vertical) layoutInfo.viewportSize.height else layoutInfo.viewportSize.width
        }

        /**
         * Walks the first size entries of the parallel arrays. Types 1 and 2 add an index, types 3
         * to 5 add a dot and the name if present, other types add nothing. Example: types [3, 1],
         * names ["a", null], offsets [0, 2] give "$.a[2]".
         */
        @JvmStatic
        fun buildJsonPath(size: Int, tokenType: IntArray, jsonOffset: IntArray, tokenPrimitives: Array<String?>): String {
            return buildString {
                append('$')
                for (i in 0 until size) {
                    when (tokenType[i]) {
                        1, 2 -> {
                            append('[').append(jsonOffset[i]).append(']')
                        }
                        3, 4, 5 -> {
                            append('.')
                            if (tokenPrimitives[i] != null) {
                                append(tokenPrimitives[i])
                            }
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun createDateTimeFormat(
            dateStyle: Int,
            timeStyle: Int
        ): SimpleDateFormat {
            // Patterns are fixed US-English ones, so the result does not follow the device locale;
            // style values other than the four DateFormat constants throw.
            val datePattern = when (dateStyle) {
                DateFormat.FULL -> "EEEE, MMMM d, yyyy"
                DateFormat.LONG -> "MMMM d, yyyy"
                DateFormat.MEDIUM -> "MMM d, yyyy"
                DateFormat.SHORT -> "M/d/yy"
                else -> throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
            }

            val timePattern = when (timeStyle) {
                DateFormat.FULL -> "h:mm:ss a z"
                DateFormat.LONG -> "h:mm:ss a z"
                DateFormat.MEDIUM -> "h:mm:ss a"
                DateFormat.SHORT -> "h:mm a"
                else -> throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
            }


            // Date and time parts are joined by one space; MEDIUM date with SHORT time gives the
            // pattern "MMM d, yyyy h:mm a".
            return SimpleDateFormat("$datePattern $timePattern", Locale.US)

        }

        @JvmStatic
        @Throws(IOException::class)
        fun gzipCompress(str: String?): ByteArray? {
            if (str == null) {
                return null
            }
            var compressed: ByteArray? = null
            val byteArrayOutputStream = ByteArrayOutputStream()
            // If the gzip stream cannot be created, the method returns null instead of throwing.
            val gzipStream = runCatching { GZIPOutputStream(byteArrayOutputStream) }.getOrNull() ?: return null
            // Closing the writer through use flushes and finishes the gzip stream, which writes
            // the trailer; the byte array must be read only after this block.
            BufferedWriter(OutputStreamWriter(gzipStream, Charsets.UTF_8), 8192).use { writer ->
                writer.write(str)
            }
            val out = byteArrayOutputStream.toByteArray()
            // Keep the result only if it starts with the gzip magic bytes
            if (out != null && out.size >= 2 && out[0] == 0x1f.toByte() && out[1] == 0x8b.toByte())
                compressed = out
            return compressed
        }

        @JvmStatic
        fun isMediaStoreUri(uri: Uri?): Boolean {
            return uri != null && ContentResolver.SCHEME_CONTENT == uri.scheme && MediaStore.AUTHORITY ==
                    uri.authority
        }

        /**
         * Substitutes each `%s` in [template] with the next argument; arguments left over
         * are appended in square brackets.
         */
        @JvmStatic
        fun formatMessage(template: String, vararg args: Any?): String {
            @Suppress("UNCHECKED_CAST")
            val a: Array<Any?> = args as Array<Any?>

            var builder: StringBuilder
            var placeholderStart: Int
            var templateStart: Int
            var i: Int

                // Every argument is turned into a string first; a toString that throws is logged
                // and replaced by a marker naming the object's class, identity hash and the
                // exception class, so formatting itself does not throw.
                for (x in a.indices) {
                    val arg = a[x]
                    a[x] = if (arg == null) "null" else try {
                        arg.toString()
                    } catch (e: Exception) {
                        // Default toString() behavior - see Object.toString()
                        val objectToString: String = arg.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                        "<" + objectToString + " threw " + e.javaClass.name + ">"
                    }
                }

                // Capacity is a guess of 16 characters per argument on top of the template length.
                builder = StringBuilder(template.length + 16 * a.size)
                templateStart = 0
                i = 0
                // Fills placeholders left to right until either the arguments or the %s
                // occurrences run out. Example: "%s + %s" with one argument gives "1 + %s".
                while (i < a.size) {
                    placeholderStart = template.indexOf("%s", templateStart)
                    if (placeholderStart == -1) {
                        break
                    }
                    builder.append(template, templateStart, placeholderStart)
                    builder.append(a[i])
                    templateStart = placeholderStart + 2
                    i++
                }

                builder.append(template, templateStart, template.length)

                // if we run out, append the leftovers

                if (i < a.size) {
                    builder.append(" [")
                    builder.append(a[i++])
                    while (i < a.size) {
                        builder.append(", ")
                        builder.append(a[i++])
                    }
                    builder.append(']')
                }

                return builder.toString()
        }

        @JvmStatic
        fun createFloatState(value: Float): MutableFloatState {
            return mutableFloatStateOf(value)
        }

        @JvmStatic
        fun Modifier.onSizeChangedModifier(onSizeChanged: (IntSize) -> Unit): Modifier {
            return this.onSizeChanged(onSizeChanged)
        }

        @JvmStatic
        fun AnimatorSet.playAnimatorsTogether(animators: ArrayList<Animator>) {
            // Finds the longest startDelay plus duration among the animators; delays 100 and 0
            // with durations 200 and 400 give 400.
            var maxDuration: Long = 0 // in milliseconds
            var i = 0
            val animCount2 = animators.size
            while (i < animCount2) {
                val anim = animators[i]
                val duration = anim.startDelay + anim.duration
                maxDuration = maxDuration.coerceAtLeast(duration)
                i++
            }
            // A ValueAnimator running from 0 to 0 with that length is placed first, so the set
            // contains a child spanning the full time of the longest one. The caller's list is
            // modified by this insertion.
            val fakeAnim = ValueAnimator.ofInt(0, 0)
            fakeAnim.duration = maxDuration
            animators.add(0, fakeAnim)
            playTogether(animators)
        }

        @JvmStatic
        fun scrambleHashInt(i: Int): Int {
            // Multiplies, rotates left 15 bits and multiplies again; the Long product cut back to
            // Int keeps the low 32 bits, the same as Int overflow. Zero maps to zero.
            val rd = Integer.rotateLeft((i * -862048943L).toInt(), 15)
            return (rd * 461845907L).toInt()
        }

        @JvmStatic
        fun hashOf(r: Any?): Int {
            // Kotlin's hashCode on a nullable receiver yields 0 for null, so hashOf(null) is 0.
            val hashCode = r.hashCode()
            return scrambleHashInt(hashCode)
        }

        @JvmStatic
        fun <T> createSharedState(
            upstream: Flow<T>,
            scope: CoroutineScope,
            started: SharingStarted,
            initialValue: T
            ): StateFlow<T> {
            return upstream.stateIn(scope, started, initialValue)
        }

        @JvmStatic
        fun checkMainThread() {
            check(Looper.myLooper() == Looper.getMainLooper()) {
                "Must be invoked from the main thread."
            }
        }

        /** Returns [constraints] with width and height swapped when [orientation] is 1. */
        @JvmStatic
        fun rotateConstraints(
            constraints: Constraints,
            orientation: Int
            ) = if (orientation == 1) {
            Constraints(
                minWidth = constraints.minHeight,
                maxWidth = constraints.maxHeight,
                minHeight = constraints.minWidth,
                maxHeight = constraints.maxWidth
            )
        } else {
            Constraints(
                minWidth = constraints.minWidth,
                maxWidth = constraints.maxWidth,
                minHeight = constraints.minHeight,
                maxHeight = constraints.maxHeight
            )
        }

        @JvmStatic
        fun smear(i: Int): Int {
            // Same computation as scrambleHashInt.
            return (Integer.rotateLeft((i * -862048943L).toInt(), 15) * 461845907L).toInt()
        }

        @JvmStatic
        fun smearedHash(o: Any?): Int {
            // Null is hashed as 0, matching hashOf.
            return (Integer.rotateLeft(((o?.hashCode() ?: 0) * -862048943L).toInt(), 15) * 461845907L).toInt()
        }

        @JvmStatic
        fun File.extractFilename(): String {
            // Any file not ending in ".apk" throws IllegalArgumentException.
            if (!this.name.endsWith(".apk")) {
                throw IllegalArgumentException("Non-apk found in splits directory.")
            }

            // Drops an optional underscore-and-digits suffix and the extension, so
            // "base-master_2.apk" becomes "base-master".
            val withoutNamePrefix = name.replaceFirst("(_\\d+)?\\.apk".toRegex(), "")
            return when {
                withoutNamePrefix == "base-master" || withoutNamePrefix == "base-main" ->
                    // This is the base APK.
                    ""

                withoutNamePrefix.startsWith("base-") ->
                    // This is an apk for a language, e.g. base-en1.apk
                    withoutNamePrefix.replace("base-", "config.")

                else ->
                    withoutNamePrefix.replace("-", ".config.")
                        .replace(".config.master", "") // If there is no language split.
                        .replace(".config.main", "") // If there is no language split.
            }
        }

        @JvmStatic
        fun equal(first: Any?, second: Any?): Boolean {
            // Two nulls compare equal through the identity check; a null first with a non-null
            // second gives false.
            return first === second || (first != null && first.equals(second))
        }

        @JvmStatic
        fun createSpringSpec(initialValue: Float) =
            Animatable(initialValue, Float.VectorConverter, 0.01f)

        /** Packs [x] into the high and [y] into the low 32 bits. */
        @JvmStatic
        fun packOffset(x: Float, y: Float): Long {
            // Example: x = 1f (bits 0x3F800000) and y = 2f (bits 0x40000000) pack to
            // 0x3F80000040000000. Masking y stops sign extension of negative bit patterns from
            // overwriting the x half.
            val xBits = x.toBits().toLong()
            return (y.toBits().toLong() and 0xffffffffL) or (xBits shl 32)
        }

        @JvmStatic
        fun createDensity(context: Context): Density {
            // Both values are read from the context's current resources, so a context with a
            // different configuration gives a different density or font scale.
            return Density(
                density = context.resources.displayMetrics.density,
                fontScale = context.resources.configuration.fontScale
            )
        }

        @JvmStatic
        fun rectFromOffsetAndSize(offset: Offset, size: Size) =
            Rect(
                left = offset.x,
                top = offset.y,
                right = offset.x + size.width,
                bottom = offset.y + size.height
            )

        @JvmStatic
        fun getStatKey(key: Int): String =
            when (key) {
                1 -> "initialLaunchDate"

                2 -> "lastUpdateDate"

                3 -> "lastLaunchDate"

                4 -> "lastVersion"

                5 -> "lastVersionLaunches"

                else -> {
                    throw NullPointerException()
                }
            }

        /** Packs [value] into the high and [flag] into the low 32 bits. */
        @JvmStatic
        fun packFloatAndFlag(value: Float, flag: Boolean): Long {
            // The flag becomes the lowest bit; 1f with true gives 0x3F80000000000001.
            return (if (flag) 1L else 0L) and 0xffffffffL or (value.toBits().toLong() shl 32)
        }

        @JvmStatic
        fun beginTraceSection(sectionName: String) {
            // Gated on API 18, so on older releases both trace calls do nothing and stay balanced.
            if (Util.SDK_INT >= 18) {
                Trace.beginSection(sectionName)
            }
        }

        @OptIn(InternalCoroutinesApi::class)
        @JvmStatic
        fun <T> bufferFlow(flow: ChannelFlow<T>, capacity: Int): Flow<T> {
            // Applies the requested channel capacity to the flow, for example Channel.CONFLATED or
            // BUFFERED.
            return flow.buffer(capacity)
        }

        @JvmStatic
        fun DecayAnimationSpec<Float>.decayTargetValue(initialVelocity: Float): Float {
            // The decay starts at 0, so the result is the distance travelled for the given
            // velocity; add it to the current position for the resting point.
            return vectorize(Float.VectorConverter)
                .getTargetValue(AnimationVector1D(0.0f), AnimationVector1D(initialVelocity)).value
        }

        /**
         * Collects this flow into [collector] and returns the exception thrown upstream, or null
         * when collection completes. Exceptions thrown downstream or matching the cancellation of
         * the current job are rethrown.
         */
        @OptIn(InternalCoroutinesApi::class)
        @JvmStatic
        suspend fun <T> Flow<T>.collectCatching(collector: FlowCollector<T>): Throwable? {
            var fromDownstream: Throwable? = null
            try {
                // Any throwable raised by the downstream collector is recorded before rethrowing,
                // so the catch below can tell it apart from an upstream failure.
                collect { value ->
                    try {
                        collector.emit(value)
                    } catch (e: Throwable) {
                        fromDownstream = e
                        throw e
                    }
                }
            } catch (e: Throwable) {
                val downstream = fromDownstream
                // The downstream's own failure propagates unchanged.
                if (downstream != null && downstream == e) {
                    throw e
                }
                val job = coroutineContext[Job]
                // If the exception is the current job's own cancellation, it propagates so
                // cancellation is not reported as an upstream error.
                if (job != null && job.isCancelled) {
                    val cancellation = job.getCancellationException()
                    if (cancellation == e) {
                        throw e
                    }
                }
                // Only upstream failed: the error is returned instead of thrown.
                if (downstream == null) {
                    return e
                }
                // Both sides failed. A cancellation is attached to the downstream error, which is
                // thrown; otherwise the downstream error is attached to the upstream one.
                if (e is CancellationException) {
                    downstream.addSuppressed(e)
                    throw downstream
                }
                e.addSuppressed(downstream)
                throw e
            }
            return null
        }

        @JvmStatic
        fun checkArgument(errorMessage: String?, expression: Boolean) {
            if (!expression) {
                // A null message becomes the text "null" instead of leaving the exception without
                // a message.
                throw IllegalArgumentException(errorMessage.toString())
            }
        }

        @JvmStatic
        fun checkArgument(expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkArgumentInRange(value: Int, lower: Int, upper: Int, valueName: String?) {
            // Bounds are inclusive; value 11 in [0, 10] with name "x" throws "x is out of range of
            // [0, 10] (too high)".
            if (value < lower) {
                throw IllegalArgumentException(String.format(Locale.US, "%s is out of range of [%d, %d] (too low)", valueName,
                    Integer.valueOf(lower), Integer.valueOf(upper)))
            }
            if (value > upper) {
                throw IllegalArgumentException(String.format(Locale.US, "%s is out of range of [%d, %d] (too high)", valueName,
                    Integer.valueOf(lower), Integer.valueOf(upper)))
            }
        }

        @JvmStatic
        fun checkNonNegative(value: Int) {
            // Zero passes; only negative values throw.
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkNotNull(reference: Any?, errorMessage: String?) {
            if (reference == null) {
                // A null message yields the text "null", as in checkArgument.
                throw NullPointerException(errorMessage.toString())
            }
        }

        @JvmStatic
        fun checkState(errorMessage: String?, expression: Boolean) {
            if (!expression) {
                // Unlike the other checks, the message is passed as is, so null leaves the
                // exception with no message.
                throw IllegalStateException(errorMessage)
            }
        }

        /**
         * Runs [action] with the state's value and again with each later value, until the calling
         * coroutine is cancelled.
         */
        @JvmStatic
        suspend fun <T> collectWithAction(state: androidx.compose.runtime.State<T>, action: (T) -> Unit) {
            // snapshotFlow reads the state inside a snapshot observer, so only changes made
            // through the snapshot system trigger a new call.
            androidx.compose.runtime.snapshotFlow { state.value }.collect { action(it) }
        }

        @JvmStatic
        suspend fun <T> Flow<T>.collectLatestValues(action: suspend (T) -> Unit) {
            // When a new value arrives while the action is still suspended, that action is
            // cancelled and the action starts again with the newer value.
            collectLatest(action)
        }

        @JvmStatic
        fun <T : androidx.room.RoomDatabase> databaseBuilder(context: Context, klass: Class<T>, name: String): androidx.room.RoomDatabase.Builder<T> {
            // Blank names, including whitespace-only ones, throw IllegalArgumentException before
            // Room is reached.
            require(!name.isBlank()) {
                "Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder"
            }
            return androidx.room.Room.databaseBuilder(context, klass, name)
        }

        /** Packs up to four 6-bit values from [builder] into up to three characters. */
        @JvmStatic
        fun encodeToCodewords(builder: StringBuilder): String {
            val charCount = builder.length - 0
            if (charCount == 0) {
                throw IllegalStateException("StringBuilder must not be empty")
            }
            // Missing trailing positions count as zero. Each char code is expected to be below 64
            // so its six bits do not overlap the neighbouring field.
            val c1 = builder[0]
            val c2 = if (charCount >= 2) builder[1] else '\u0000'
            val c3 = if (charCount >= 3) builder[2] else '\u0000'
            val c4 = if (charCount >= 4) builder[3] else '\u0000'
            // Example: codes 1, 2, 3, 4 pack to 0x420C4, giving bytes 0x04, 0x20 and 0xC4.
            val packed = (c1.code shl 18) + (c2.code shl 12) + (c3.code shl 6) + c4.code
            val byte1 = (packed shr 16 and 0xff).toChar()
            val byte2 = (packed shr 8 and 0xff).toChar()
            val byte3 = (packed and 0xff).toChar()
            val result = StringBuilder(3)
            result.append(byte1)
            // One input char gives one output char, two give two, and three or more give three;
            // input past the fourth char is ignored.
            if (charCount >= 2) {
                result.append(byte2)
            }
            if (charCount >= 3) {
                result.append(byte3)
            }
            return result.toString()
        }

        @JvmStatic
        fun endTraceSection() {
            // Closes the most recent section begun on this thread, so it must follow a matching
            // beginTraceSection there.
            if (Util.SDK_INT >= 18) {
                Trace.endSection()
            }
        }

        @JvmStatic
        fun isSameValue(first: Int, second: Int): Boolean {
            return first == second
        }
    }
}
