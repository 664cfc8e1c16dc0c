package li.yapp.sdk.features.introduction.domain.usecase

import android.content.Context
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.data.PermissionRepository
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.features.introduction.data.WelcomeSettingsRepository
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON

/**
 * Decides which welcome pages are still to be shown: a page counts as seen once its link was
 * added with addLoadedLink. Seen pages are kept per activation code, so a new activation shows
 * the welcome pages again.
 */
class WelcomeUseCase(
    private val application: BaseApplication,
    private val defaultManager: YLDefaultManager,
    private val permissionRepository: PermissionRepository,
    private val welcomeSettingsRepository: WelcomeSettingsRepository
) {
    private val prefs by lazy {
        application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    private val loadedLinksKey: String
        get() = KEY_LOADED_LINKS + defaultManager.activationCode

    suspend fun getLinks(): List<YLLink> = welcomeSettingsRepository.getLinks()

    suspend fun getPermissions(): List<YLTabbarJSON.Feed.Permission> =
        welcomeSettingsRepository.getPermissions()

    fun getLoadedLinks(): Set<String> = prefs.getStringSet(loadedLinksKey, null).orEmpty()

    fun addLoadedLink(link: String) {
        prefs.edit().putStringSet(loadedLinksKey, getLoadedLinks() + link).apply()
    }

    /**
     * The links not seen yet, in their order; all of them when shouldSkip is false.
     */
    fun filterUnloadedLinks(links: List<YLLink>, shouldSkip: Boolean): List<YLLink> {
        if (!shouldSkip) return links
        val loaded = getLoadedLinks()
        return links.filter { it.href !in loaded }
    }

    suspend fun addDisplayedPermission(permissions: List<PermissionManager.Permissions>) {
        permissionRepository.addDisplayedAtIntroPermissions(permissions)
    }

    companion object {
        private const val PREFERENCES_NAME = "yl_welcome"
        private const val KEY_LOADED_LINKS = "loaded_links:"
    }
}
