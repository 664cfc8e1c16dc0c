/*
 * Keeps a local copy of a PDF in the app cache. cachePdf names the file after the URL's last path
 * segment and returns it at once if it already exists. Otherwise it downloads the file through the
 * OkHttp client into a .part file and renames that file into place. Progress goes to the caller's
 * shared flow as percentages. The Cacheable wrapper tells a cache hit apart from a fresh download.
 */
package li.yapp.sdk.features.ebook.data.repository

import android.content.Context
import android.net.Uri
import androidx.core.net.toUri
import li.yapp.sdk.core.domain.util.Cacheable
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

internal class BookPdfReaderRepository(
    val okHttpClient: OkHttpClient,
    private val context: Context
) {

    /**
     * Only builds a path under the cache directory and does not create the file, so callers check
     * exists() themselves.
     */
    suspend fun getCacheFile(
        name: String
    ): File = withContext(Dispatchers.IO) {
        try {
            File(context.cacheDir, name)
        } catch (_: Exception) {
            File.createTempFile(name, null, context.cacheDir)
        }
    }

    suspend fun cachePdf(
        pdfUrl: String,
        loading: MutableSharedFlow<Int>
    ): Cacheable<Uri> {
        // The last path segment alone names the cache entry, so URLs ending in the same segment
        // share one file; a segment book.pdf becomes book.pdf.pdf.
        val pdfPrefixName = Uri.parse(pdfUrl).lastPathSegment
        if (pdfPrefixName.isNullOrEmpty()) {
            error("pdfUrl is invalid")
        }
        val targetFile = getCacheFile("$pdfPrefixName.pdf")
        if (targetFile.exists()) {
            // A cache hit emits 100 straight away so a progress display still reaches its end.
            loading.emit(100)
            return Cacheable.cacheValueOf(targetFile.toUri())
        }
        download(
            targetFile = targetFile,
            pdfUrl = pdfUrl,
            loading = loading
        )
        // Marked as a fresh value rather than a cached one, unlike the early return above.
        return Cacheable.valueOf(targetFile.toUri())
    }

    // Streams the PDF into the target file, reporting progress in percent.
    private suspend fun download(
        targetFile: File,
        pdfUrl: String,
        loading: MutableSharedFlow<Int>
    ) = withContext(Dispatchers.IO) {
        val request = Request.Builder().url(pdfUrl).build()
        // The download is written to a sibling .part file, so the target path only exists once the
        // copy is complete, which the exists() check in cachePdf relies on.
        val partFile = File(targetFile.path + ".part")
        okHttpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("Unexpected response: ${response.code}")
            }
            val body = response.body ?: throw IOException("Empty response body")
            // contentLength is -1 when the server sends no length, and then no progress is
            // emitted.
            val total = body.contentLength()
            body.byteStream().use { input ->
                partFile.outputStream().use { output ->
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                    var copied = 0L
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        copied += read
                        if (total > 0) {
                            // For example, 512 of 2048 bytes copied emits 25.
                            loading.emit((copied * 100 / total).toInt())
                        }
                    }
                }
            }
            // The rename is the step that publishes the file; if it fails, the .part file stays
            // and the caller gets an IOException.
            if (!partFile.renameTo(targetFile)) {
                throw IOException("Failed to store downloaded file")
            }
        }
    }

}
