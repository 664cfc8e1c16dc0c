/*
 * The caller passes its result sink in, and the implementer reports through it how the download
 * ended.
 */
package pdfcallback

import pdfresult.PdfDownloadSource.PdfDownloadResult

/**
 * Starts the download of a PDF and tells result how it ended.
 */
interface PdfDownloadCallback {
    fun downloadPdf(result: PdfDownloadResult)
}
