/*
 * Error callback that does nothing with any throwable it receives.
 */
package li.yapp.sdk.misc

internal object SendUuidErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        // 送信エラーは無視する
    }
}
