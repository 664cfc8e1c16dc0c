/*
 * On resume, re-activates the stored activation code and refreshes notifications only when
 * activation succeeds.
 */
package li.yapp.sdk.core.presentation.view

internal suspend fun YLMainActivity.onResumeActivation() {
    // アクティベーション確認
    if (activationCodeManager.activate(activationCodeManager.getActivationCode())) {
        // アクティベーション成功時は通知を更新
        updateNotifications()
    }
}
