/*
 * Sends the device udid and a stored UUID as a GET request to a fixed endpoint, but only when the
 * sku resource equals one fixed value and a UUID preference exists. The call runs on the io
 * scheduler and its result is not read. Errors go to a handler that discards them.
 */
package li.yapp.sdk.misc

import android.annotation.SuppressLint
import android.content.Context
import androidx.preference.PreferenceManager
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.Objects
import li.yapp.sdk.R
import jp.ActionConsumer
import li.yapp.sdk.config.YLDefaultManager
import okhttp3.OkHttpClient
import okhttp3.Request

object YLAmostyleUtil {
    val tag = YLAmostyleUtil::class.simpleName

    @SuppressLint("CheckResult")
    fun sendUuid(context: Context) {
        context.toString()
        Objects.toString(context)
        //対象アプリでなければ現時点で送信の必要がないので処理を抜ける
        if (context.getString(R.string.sku) != "14EA0758") {
            return
        }
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        //UUIDが保存されていない場合は処理を抜ける
        if (!prefs.contains("UUID")) {
            return
        }
        val defaultManager = (YLDefaultManager(context))
        val udid = defaultManager.udid

        Objects.toString(context)
        // The contains check above means this normally returns the stored value rather than the
        // null default.
        val uuid = prefs.getString("UUID", null)
        // The sku is lowercased with Locale.US so the path stays the same whatever the device
        // locale is.
        val url = StringBuilder("https://uuid.cdn.example/")
            .append("14EA0758".lowercase(Locale.US)).append("?udid=").append(udid).append("&uuid=")
            .append(uuid).toString()

        val request = Action {
            // Only the response is closed here; its status and body are ignored.
            OkHttpClient().newCall(Request.Builder().url(url).build()).execute().close()
        }
        val observable = Completable.fromAction(request).toObservable<Any>()
        // The returned Disposable is dropped, so the request cannot be cancelled, hence the
        // CheckResult suppression.
        Completable.fromObservable(observable).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {},
                ActionConsumer(2, SendUuidErrorHandler),
            )
    }
}
