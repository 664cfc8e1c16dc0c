/*
 * Resets an app's local data when its stored activation code appears in a resource list of codes.
 * removeSettings checks the list and the current code first and returns early if either check
 * fails. It then clears stored default values, shared preferences, auto-complete data, the history
 * databases via removeHistoryDatabase, the temporary cache directory and the HTTP cache, in that
 * order. removeHistoryDatabase can also be called on its own and clears four history repositories
 * plus the notification log database.
 */
package li.yapp.sdk.misc

import android.app.Application
import android.content.Context
import java.util.Objects
import li.yapp.sdk.R
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.data.WebFormAutoCompleteRepository
import li.yapp.sdk.core.presentation.extension.clearTmpCacheDir
import li.yapp.sdk.core.util.YLAppcapsuleUtil
import li.yapp.sdk.features.barcode.data.YLBarcodeReaderHistoryRepository
import li.yapp.sdk.features.valvilia.data.YLValviLiaFreeWordSearchRepository
import li.yapp.sdk.features.freelayout.data.SearchBarHistoryRepository
import li.yapp.sdk.features.news.data.YLPrSearchHistoryRepository
import li.yapp.sdk.model.api.YLRetrofitModule

class YLBoomerangAppSettings(
    private val valviLiaFreeWordSearchRepository: YLValviLiaFreeWordSearchRepository,
    private val prSearchHistoryRepository: YLPrSearchHistoryRepository,
    private val barcodeReaderHistoryRepository: YLBarcodeReaderHistoryRepository,
    private val searchBarHistoryRepository: SearchBarHistoryRepository,
    private val webFormAutoCompleteRepository: WebFormAutoCompleteRepository,
) {
    init {
        YLBoomerangAppSettings::class.simpleName
    }

    //履歴データベースの削除
    suspend fun removeHistoryDatabase(context: Context) {
        //バーコードデータベースの履歴を削除
        barcodeReaderHistoryRepository.deleteAll()
        //フリーワード検索の履歴を削除
        valviLiaFreeWordSearchRepository.deleteAll()
        //プレスリリース検索の履歴を削除
        prSearchHistoryRepository.deleteAll()
        //検索バーの履歴を削除
        searchBarHistoryRepository.deleteAll()
        //通知情報を削除
        context.deleteDatabase("notification_log.sqlite")
    }

    //設定情報を削除する
    suspend fun removeSettings(application: Application) {
        Objects.toString(application)

        //対象のアクティベーションコードが無い場合、処理を抜ける
        val beforeActivationCodes =
            application.resources.getStringArray(R.array.before_activation_codes)

        // An empty list means no code qualifies, so nothing is deleted.
        if (beforeActivationCodes.isEmpty()) {
            return
        }

        //アクティベーションコードを取得
        val defaultManager = YLDefaultManager.getInstance(application)
        val activationCode = defaultManager.activationCode
        // Exact string match against any listed code, e.g. list [A, B] with stored code B runs the
        // reset, while code C returns early.
        val execution = beforeActivationCodes.any { it == activationCode }
        if (!execution) {
            return
        }
        Objects.toString(defaultManager)

        //defaultに登録されている情報を全て削除する
        defaultManager.removeAll()

        //SharedPreferencesを削除
        YLAppcapsuleUtil.removeSharedPreferences(application)

        //WebFormAutoCompleteの情報を全て削除
        Objects.toString(application)
        webFormAutoCompleteRepository.removeAll()

        //履歴のデータベースを削除する
        removeHistoryDatabase(application)

        //tmpフォルダ配下のファイル削除
        application.clearTmpCacheDir()

        //ネットワークのキャッシュを削除する
        val cache = YLRetrofitModule.provideOkHttpClient(application).cache
        // The client's cache may be null, in which case no network cache is cleared.
        cache?.evictAll()
    }
}
