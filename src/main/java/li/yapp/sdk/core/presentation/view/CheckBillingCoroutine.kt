/*
 * Resets the app when billing reports that the stored activation code needs a default reset; an
 * empty code or a failed check leaves everything unchanged.
 */
package li.yapp.sdk.core.presentation.view

import li.yapp.sdk.config.YLRouter

internal suspend fun YLMainActivity.checkBilling() {
    val activationCode = activationCodeManager.getActivationCode()

    if (activationCode.isEmpty()) return

    billingManager.needsDefaultResetIfNotPurchased(activationCode).also { result ->
        if (result.isFailure) return@also

        if (result.getOrThrow()) {
            YLRouter.resetApp(this@checkBilling)
        }
    }
}
