/*
 * Dialog click listener that sends the user to nextLink by copying the stored redirect config with
 * a fake entry and handing it to YLRouter.
 */
package li.yapp.sdk.core.presentation

import android.content.DialogInterface

import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.model.YLRedirectConfig

class RedirectClickListener(private val config: YLRedirectConfig, private val nextLink: String) :
    DialogInterface.OnClickListener {
    /**
     * Both the dialog and the button index are ignored, so every button redirects the same way.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        YLRouter.redirectToUrl(
            config.newBuilder()
                .fakeEntry(nextLink)
                .build()
        )
    }
}
