package li.yapp.sdk.core.presentation.extension

import androidx.annotation.StringRes
import li.yapp.sdk.R

/**
 * Why a screen could not show its content, with the title and message of its error screen.
 */
enum class FragmentErrorViewErrorType(@StringRes val titleResId: Int, @StringRes val messageResId: Int) {
    NetworkError(R.string.error_screen_network_error_title, R.string.error_screen_network_error_message),
    ServerError(R.string.error_screen_server_error_title, R.string.error_screen_server_error_message),
}
