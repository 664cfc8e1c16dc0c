/*
 * Turns a bio feed into a dialog, or starts a PDF download, from one object whose two constructor
 * values are read differently by each entry point. accept treats them as an optional fragment and
 * a context; downloadPdf treats them as an arguments bundle and a PDF fragment.
 */
package app.callbacks2

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.util.YLNetworkUtil
import li.yapp.sdk.features.freelayout.view.dialog.YLFreeLayoutDialog
import li.yapp.sdk.features.webview.presentation.view.YLPDFFragment
import li.yapp.sdk.model.gson.fragmented.YLBioJSON
import io.reactivex.functions.Consumer
import pdfcallback.PdfDownloadCallback
import pdfhandler.PdfDownloadHandler
import pdfresult.PdfDownloadSource.PdfDownloadResult

class BioFeedCallback(
    private val first: Any?, // YLBaseFragment or Bundle
    private val second: Any? // Context or YLPDFFragment
) : Consumer<YLBioJSON>, PdfDownloadCallback {

    override fun accept(json: YLBioJSON) {
        // Both casts throw if the values have the other entry point's types, and a null context
        // fails the non-null cast.
        val fragment = first as YLBaseFragment?
        val context = second as Context

        // A null fragment still shows the dialog; only a detached fragment skips it.
        if (fragment == null || fragment.isAdded) {
            val df = YLFreeLayoutDialog.newInstance(json.feed)

            // Contexts that are not a FragmentActivity show nothing.
            if (context is FragmentActivity) {
                val fm = context.supportFragmentManager
                // Any dialog already under this tag is removed before the new one is shown.
                val existing = fm.findFragmentByTag("bio-callback-dialog")
                if (existing != null) {
                    fm.beginTransaction()
                        .remove(existing)
                        .commit()

                }
                df.show(fm, "bio-callback-dialog")
            }
        }
    }

    override fun downloadPdf(result: PdfDownloadResult) {
        val args = first as Bundle
        val instance = second as YLPDFFragment

        // Get the URL from the arguments.
        val url = args.getString("url") ?: return
        val okHttpClient = instance.okHttpClient ?: return

        // The handler gets the fragment and the caller's result.
        YLNetworkUtil.downloadPDF(
            instance.requireActivity(),
            okHttpClient, url,
            PdfDownloadHandler(
                instance,
                result
            ));
    }
}
