/*
 * Sends the authentication manager's email to the repository unless it is null or empty.
 */
package li.yapp.sdk.core.presentation.view

internal suspend fun YLMainActivity.sendAuthAccount() {
    authenticationManager.getEmail()?.takeIf { it.isNotEmpty() }?.let {
        authRepository.sendEmail(it)
    }
}
