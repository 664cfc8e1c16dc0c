package li.yapp.sdk.features.auth.domain.entity

import androidx.annotation.ColorInt

/**
 * The sign-in screen's design as the screen shows it.
 */
data class AuthData(
    val id: String,
    val title: String,
    val logoUrl: String?,
    val backgroundImageUrls: List<String>,
    val backgroundVideoUrl: String?,
    @ColorInt val buttonColor: Int,
    @ColorInt val buttonTextColor: Int,
)
