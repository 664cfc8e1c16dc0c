/*
 * Only declares the result sink; PdfDownloadHandler calls at most one of its two methods per
 * request, and none if its fragment is gone.
 */
package pdfresult

import java.io.File

/**
 * A PDF that is had by downloading it to a file of the app.
 */
interface PdfDownloadSource {
    /**
     * Told on the main thread how a download ended: the file it was saved to, or why it failed.
     */
    interface PdfDownloadResult {
        fun onDownloaded(file: File)
        fun onFailed(error: Throwable)
    }
}
