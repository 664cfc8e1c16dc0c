/*
 * Dialog click listener with the same behaviour as RedirectClickListener: a click rebuilds the
 * redirect config with a fake entry for nextLink and routes it.
 */
package li.yapp.sdk.core.presentation

import android.content.DialogInterface

import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.model.YLRedirectConfig

class RedirectDialogClickListener(private val config: YLRedirectConfig, private val nextLink: String) : DialogInterface.OnClickListener {
    /**
     * Neither the dialog nor which is read; any button triggers the redirect.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        YLRouter.redirectToUrl(
            config.newBuilder()
                .fakeEntry(nextLink)
                .build()
        )
    }
}
