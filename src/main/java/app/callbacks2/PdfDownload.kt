/*
 * Extension on the network util: the request comes from requestOnlyBuilder and is enqueued on the
 * given client, so the download runs on OkHttp's dispatcher threads, not the caller's.
 */
package app.callbacks2

import android.app.Activity
import li.yapp.sdk.core.util.YLNetworkUtil
import okhttp3.Callback
import okhttp3.OkHttpClient

/**
 * Asks the network (never a cache) for the PDF at url with client, off the main thread; callback
 * gets the answer or the failure. An address that is not a web address throws
 * IllegalArgumentException at once.
 */
fun YLNetworkUtil.downloadPDF(activity: Activity, client: OkHttpClient, url: String, callback: Callback) {
    client.newCall(requestOnlyBuilder(url).build()).enqueue(callback)
}
