/*
 * Downloads a PDF through the repository's okHttpClient into a local file and reports percentage
 * progress on a state flow while it copies. The HTTP call is executed synchronously inside this
 * suspend function. It returns the number of bytes written, and a failed response or missing body
 * ends in an exception.
 */
package ebook.download

import li.yapp.sdk.features.ebook.data.repository.BookPdfReaderRepository
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import java.io.File
import java.net.URL
import okhttp3.Request
import okhttp3.ResponseBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import kotlinx.coroutines.flow.MutableStateFlow
internal suspend fun BookPdfReaderRepository.downloadPdf(
    pdfFile: File,
    downloadUrlBook: String,
    pdfDownloadProgress: MutableStateFlow<Int>,
    ): Long {
        val url = URL(downloadUrlBook)
        val requestBuilder = Request.Builder()
        val urlBuilder = url.toString().toHttpUrl().newBuilder()
        requestBuilder.url(urlBuilder.build())
        val request = OkHttp3Instrumentation.build(requestBuilder)
        // The use blocks close both the response and the file stream, even when the copy throws.
        return OkHttp3Instrumentation.newCall(okHttpClient, request).execute().use { response ->
            when {
                response.isSuccessful -> {
                    val body: ResponseBody? = response.body
                    // Every progress value is divided by this length.
                    val contentLength = body?.contentLength() ?: 0L
                    val input = body?.byteStream() ?: throw Exception("download failed")
                    pdfFile.outputStream().use { output ->
                        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                        var read = input.read(buffer)
                        var downloaded = 0L
                        while (read >= 0) {
                            output.write(buffer, 0, read)
                            // For example, after 51200 of 204800 bytes, 51200f / 204800 * 100
                            // gives 25, which is then emitted.
                            downloaded += read
                            // progress as a percentage of the content length
                            pdfDownloadProgress.emit((downloaded.toFloat() / contentLength * 100).toInt())
                            read = input.read(buffer)
                        }
                        // This byte count is the result of both use blocks and so becomes the
                        // function's return value.
                        downloaded
                    }
                }

                else -> {
                    // Progress is set back to 0 before the exception, so collectors are not left
                    // holding a percentage from an earlier download.
                    pdfDownloadProgress.emit(0)
                    throw Exception("download failed")
                }

            }
        }
    }
