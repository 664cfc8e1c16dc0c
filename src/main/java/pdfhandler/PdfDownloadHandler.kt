/*
 * OkHttp callback that turns one PDF request's answer into a cache file for result. OkHttp calls
 * both methods off the main thread, so each builds its outcome there and hands it to deliver.
 * deliver posts it to the main looper and drops it if fragment is no longer added by the time it
 * runs. onResponse gathers either the file or any thrown error into a Result, and fold sends it to
 * onDownloaded or onFailed.
 */
package pdfhandler

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.IOException
import li.yapp.sdk.features.webview.presentation.view.YLPDFFragment
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import pdfresult.PdfDownloadSource.PdfDownloadResult

/**
 * Saves the answer of a PDF request to the cache of fragment's app and tells result on the main
 * thread, as long as fragment is still added; an answer that is not a success is a failure.
 */
class PdfDownloadHandler(
    private val fragment: YLPDFFragment,
    private val result: PdfDownloadResult,
) : Callback {
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onFailure(call: Call, e: IOException) {
        deliver { result.onFailed(e) }
    }

    override fun onResponse(call: Call, response: Response) {
        val outcome = runCatching {
            response.use {
                if (!it.isSuccessful) {
                    // A non-success code such as 404 becomes IOException("HTTP 404") and so a
                    // failure; response.use still closes the response.
                    throw IOException("HTTP ${it.code}")
                }
                val cacheDir = fragment.context?.cacheDir ?: throw IOException("fragment detached")
                // The name comes from the URL's hashCode, so the same URL always maps to, and
                // overwrites, the same file; a hash of -42 gives pdf_-42.pdf.
                val file = File(cacheDir, "pdf_${call.request().url.toString().hashCode()}.pdf")
                file.outputStream().use { out -> it.body!!.byteStream().copyTo(out) }
                file
            }
        }
        deliver {
            outcome.fold(onSuccess = result::onDownloaded, onFailure = result::onFailed)
        }
    }

    private fun deliver(block: () -> Unit) {
        mainHandler.post {
            // The check runs when the posted task runs, not when it was posted.
            if (fragment.isAdded) {
                block()
            }
        }
    }
}
