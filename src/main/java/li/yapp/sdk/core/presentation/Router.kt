/*
 * Turns a bare Uri into the link-and-entry form that YLRouter works with, then either launches it
 * from an Activity or builds a Fragment for it. Both paths wrap the Uri in a YLLink and derive a
 * fake YLCommonEntry from it. The fragment path also writes both objects into the fragment's
 * arguments as Gson JSON.
 */
package li.yapp.sdk.core.presentation

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented

import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.config.YLRouterRedirectResult
import li.yapp.sdk.core.util.YLUri
import li.yapp.sdk.model.gson.YLCommonEntry
import li.yapp.sdk.model.gson.YLLink

@Instrumented
class Router(private val gson: Gson) {

    /**
     * アプリ内URLスキームをActivityで開く。
     *
     * @param activity Activity
     * @param uri 開くURL
     * @param mimeType MIMEタイプ（Nullの場合は自動判定して遷移）
     * @param rel relタグ
     * @return 遷移結果
     */
    fun redirect(
        activity: Activity,
        uri: Uri,
        mimeType: String? = null,
        rel: String = ""
    ): YLRouterRedirectResult {
        val link = YLLink().apply {
            href = uri.toString()
            // A given mimeType wins. Otherwise YLUri decides: with a null type, a Uri that
            // isYappli yields "application/json" and any other Uri yields "text/html".
            type = if (mimeType != null) {
                mimeType
            } else {
                val mimeTypeUrl = YLUri(activity, uri.toString())
                if (mimeTypeUrl.isYappli) {
                    "application/json"
                } else {
                    "text/html"
                }
            }
            this.rel = rel
        }

        // 擬似的にEntryを作成する
        val entry = YLCommonEntry.makeFakeEntry(link)

        return YLRouter.redirectToActivity(activity, entry)
    }

    /**
     * MIMEタイプに応じた表示Fragmentを取得
     *
     * @param uri 開くURL
     * @param mimeType MIMEタイプ
     * @return Fragment
     */
    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun resolveFragment(context: Context, uri: Uri, mimeType: String): Fragment? {
        val fragmentView = YLRouter.getFragmentClassWithArgument(context, uri.toString())

        // The fragment is created by reflection from the class that YLRouter resolves. A null pair
        // or class gives a null fragment, and newInstance failures propagate as the declared
        // exceptions.
        val fragment = fragmentView?.first?.newInstance() as Fragment?
        if (fragment != null) {
            // If there is no bundle, arguments are set to null and no entry or link is stored.
            // Unlike redirect, the link here carries no rel.
            val bundle = fragmentView?.second as Bundle?
            bundle?.apply {
                val link = YLLink().apply {
                    href = uri.toString()
                    type = mimeType
                }
                val entry = YLCommonEntry.makeFakeEntry(link)
                putString("entry", gson.toJson(entry))
                putString("link", gson.toJson(link))
            }
            fragment.arguments = bundle
        }

        return fragment
    }
}
