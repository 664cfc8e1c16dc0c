/*
 * Holds all sign-in screen state as LiveData, which YLAuthFragment reads and writes. It reaches
 * the host through a nullable BackgroundCallback for backgrounds, dialogs, analytics and blur.
 * reloadData loads the design once and passes it on to the button colours and the background.
 * onLoginClick checks the fields, signs in through the repository, records the member in
 * AuthenticationManager and ties the device to the address before finishing. The forget-mode
 * handlers only swap forms and toggle blur, and isLoading keeps the two network calls from
 * overlapping.
 */
package li.yapp.sdk.features.auth.presentation.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import li.yapp.sdk.R
import li.yapp.sdk.core.data.TabBarSettingsRepository
import li.yapp.sdk.features.auth.AuthenticationManager
import li.yapp.sdk.features.auth.data.YLAuthRepository
import li.yapp.sdk.features.auth.domain.entity.AuthData
import java.net.URL

/**
 * The sign-in screen: loads its design from /api/auth, signs the member in with email and
 * password (POST /api/app) and keeps the signed-in member in AuthenticationManager.
 */
class YLAuthViewModel(
    application: Application,
    private val repository: YLAuthRepository,
    tabBarSettingsRepository: TabBarSettingsRepository,
) : AndroidViewModel(application) {

    /**
     * Every call below is made with ?., so with no callback set the state still updates but
     * nothing reaches the host.
     */
    interface BackgroundCallback {
        fun setBackground(bitmap: Bitmap)
        fun setBackground(videoUrl: String)
        fun finishLogin()
        fun sendLoginEvent(category: String)
        fun sendResetEmailEvent(category: String)
        fun sendScreenName(screenName: String, id: String)
        fun showDialog(titleId: Int, messageId: Int)
        fun showSnackBar(message: Int, buttonText: Int, onClick: () -> Unit)
        fun startBlur()
        fun stopBlur()
    }

    /**
     * Nothing here clears it; only setBackgroundCallback(null) does.
     */
    private var backgroundCallback: BackgroundCallback? = null
    private val authenticationManager = AuthenticationManager(application)

    /**
     * True while the tab bar settings come from the local cache rather than fresh data.
     */
    val shouldShowTabBarInfoFailureSnackBar: Flow<Boolean> = tabBarSettingsRepository.latestDataState
        .map { it == TabBarSettingsRepository.DataState.LocalCacheData }

    /**
     * Null until the first successful load; reloadData and the fragment's fade checks both treat
     * non-null as loaded.
     */
    val authData = MutableLiveData<AuthData?>(null)
    val email = MutableLiveData("")
    val password = MutableLiveData("")
    val isLoading = MutableLiveData(false)

    /**
     * Starts with the splash shown and both forms hidden.
     */
    val splashContainerAlpha = MutableLiveData(1f)
    val inputContainerAlpha = MutableLiveData(0f)
    val forgetContainerAlpha = MutableLiveData(0f)
    val inputAlpha = MutableLiveData(0f)
    val logoMarginTop = MutableLiveData(0)
    val idLabelMarginTop = MutableLiveData(0)
    val idInputMarginTop = MutableLiveData(0)
    val idUnderlineMarginTop = MutableLiveData(0)
    val passwordLabelMarginTop = MutableLiveData(0)
    val passwordInputMarginTop = MutableLiveData(0)
    val passwordUnderlineMarginTop = MutableLiveData(0)

    /**
     * True while the reset-password form is shown instead of the sign-in inputs.
     */
    val isForgetMode = MutableLiveData(false)

    /**
     * Set only from the loaded design; the send-button LiveData expose these same objects, so both
     * buttons always share their colours.
     */
    private val _loginButtonColor = MutableLiveData<Int>()
    val loginButtonColor: LiveData<Int> = _loginButtonColor
    private val _loginButtonTextColor = MutableLiveData<Int>()
    val loginButtonTextColor: LiveData<Int> = _loginButtonTextColor
    val sendButtonColor: LiveData<Int> = _loginButtonColor
    val sendButtonTextColor: LiveData<Int> = _loginButtonTextColor

    private val _sendEnabled = MutableLiveData(false)
    val sendEnabled: LiveData<Boolean> = _sendEnabled

    init {
        // Runs for every email change, including the initial "", which leaves sendEnabled false.
        email.observeForever { _sendEnabled.value = isEmail(it) }
    }

    fun setBackgroundCallback(callback: BackgroundCallback?) {
        backgroundCallback = callback
    }

    /**
     * Loads the design once; a failed load offers a retry.
     */
    fun reloadData() {
        // Returns at once while a design exists or a load is running, so repeated calls, such as
        // the retry tapped twice, start at most one request.
        if (authData.value != null || isLoading.value == true) return
        isLoading.value = true
        viewModelScope.launch {
            val result = runCatching { repository.getAuthData() }
            // Cleared before the result is handled, so the retry offered below can pass the guard.
            isLoading.value = false
            result.onSuccess { data ->
                authData.value = data
                _loginButtonColor.value = data.buttonColor
                _loginButtonTextColor.value = data.buttonTextColor
                backgroundCallback?.sendScreenName(data.title, data.id)
                setBackground(data)
            }.onFailure {
                backgroundCallback?.showSnackBar(R.string.boot_connection_error_message, R.string.common_text_reload) {
                    reloadData()
                }
            }
        }
    }

    /**
     * A video URL takes precedence: when one is present, no image is fetched.
     */
    private suspend fun setBackground(data: AuthData) {
        val video = data.backgroundVideoUrl
        if (video != null) {
            backgroundCallback?.setBackground(video)
            return
        }
        // Images are fetched one at a time on the IO dispatcher and handed over in list order; a
        // URL that fails to open or decode is skipped, so with three URLs and the second broken
        // the callback gets two bitmaps.
        for (url in data.backgroundImageUrls) {
            val bitmap = withContext(Dispatchers.IO) {
                runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
            } ?: continue
            backgroundCallback?.setBackground(bitmap)
        }
    }

    fun onLoginClick() {
        // Only the address is trimmed; the password is sent exactly as typed.
        val address = email.value.orEmpty().trim()
        val secret = password.value.orEmpty()
        // While isLoading is true, the same dialog is shown and no request starts.
        if (address.isEmpty() || secret.isEmpty() || isLoading.value == true) {
            backgroundCallback?.showDialog(R.string.auth_title_login_error, R.string.auth_message_login_empty)
            return
        }
        isLoading.value = true
        // Sent before the request, with the design's title, or "" if no design is loaded yet.
        backgroundCallback?.sendLoginEvent(authData.value?.title.orEmpty())
        viewModelScope.launch {
            val signedIn = repository.login(address, secret)
            isLoading.value = false
            if (signedIn) {
                authenticationManager.signIn(address)
                // The result of sendEmail is not checked: sign-in finishes even when it returns
                // false.
                repository.sendEmail(address)
                backgroundCallback?.finishLogin()
            } else {
                backgroundCallback?.showDialog(R.string.auth_title_login_error, R.string.auth_message_login_error)
            }
        }
    }

    fun onForgetClick() {
        isForgetMode.value = true
        backgroundCallback?.startBlur()
    }

    /**
     * Leaves the reset-password form; the content server takes no reset request, so only the
     * event is recorded.
     */
    fun onSendClick() {
        // Ignores taps while the email check fails.
        if (sendEnabled.value != true) return
        backgroundCallback?.sendResetEmailEvent(authData.value?.title.orEmpty())
        isForgetMode.value = false
        backgroundCallback?.stopBlur()
    }

    private fun isEmail(value: String?): Boolean =
        !value.isNullOrBlank() && EMAIL.matches(value.trim())

    companion object {
        private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
    }
}
