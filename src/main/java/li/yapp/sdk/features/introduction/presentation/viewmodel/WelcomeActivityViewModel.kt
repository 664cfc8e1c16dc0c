/*
 * Turns a list of links into an ordered series of welcome screens and steps through them one at a
 * time, publishing the current screen as LiveData. setup loads links and permissions in a
 * coroutine, then parseScreens filters the links and builds the screens. It groups runs of HTML
 * links into Web screens, turns each JSON link into a Native screen, and resets the cursor to the
 * first screen. moveNextScreen records a shown Native link as loaded and advances the cursor. The
 * screens list and currentIndex are shared state, so moveNextScreen should run only after setup's
 * coroutine has finished.
 */
package li.yapp.sdk.features.introduction.presentation.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import li.yapp.sdk.core.data.TabBarSettingsRepository
import li.yapp.sdk.core.util.YLUri
import li.yapp.sdk.features.introduction.domain.usecase.WelcomeUseCase
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class WelcomeActivityViewModel(
    useCase: WelcomeUseCase,
    tabBarSettingsRepository: TabBarSettingsRepository,
    private val context: Context
) : ViewModel() {
    private val welcomeUseCase = useCase
    private val screenData = MutableLiveData<Screen?>(null)

    /**
     * tabBarInfoを取得するAPIリクエストが失敗したか否かが入ってくるFlow
     */
    private val tabBarInfoFailureFlow: Flow<Boolean> = tabBarSettingsRepository.latestDataState
        .map { it == TabBarSettingsRepository.DataState.LocalCacheData }

    private val screens = mutableListOf<Screen>()
    /**
     * Stays at -1 until parseScreens sets it to 0. If moveNextScreen runs first, the index becomes
     * 0 and, with no screens yet, the screen is EndOfScreen.
     */
    private var currentIndex = -1

    fun getScreen(): LiveData<Screen?> = screenData
    fun getShouldShowTabBarInfoFailureSnackBar(): Flow<Boolean> = tabBarInfoFailureFlow

    sealed class Screen {
        data class Native(val linkUrl: String) : Screen()
        data class Web(val pageLinks: List<YLLink>, val permissions: List<YLTabbarJSON.Feed.Permission>) : Screen()
        object EndOfScreen : Screen()
    }

    /**
     * Only Native screens are recorded as loaded here. Example: with two screens at index 0, the
     * first call shows screens[1] and the second shows EndOfScreen. Later calls keep showing
     * EndOfScreen because the index keeps growing past the size.
     */
    fun moveNextScreen() {
        (getScreen().value as? Screen.Native)?.let {
            welcomeUseCase.addLoadedLink(it.linkUrl)
        }
        currentIndex++
        screenData.value = if (currentIndex < screens.size) {
            screens[currentIndex]
        } else {
            Screen.EndOfScreen
        }
    }

    fun setup(screenLinks: List<YLLink>? = null, skipLoadedLinks: Boolean = true) {
        viewModelScope.launch {
            // A null or empty argument both fall back to the use case's links.
            val links = if (!screenLinks.isNullOrEmpty()) screenLinks else {
                welcomeUseCase.getLinks()
            }
            val permissionsConfiguration = welcomeUseCase.getPermissions()
            parseScreens(links, permissionsConfiguration, skipLoadedLinks)
        }
    }

    private fun parseScreens(
        links: List<YLLink>,
        permissionsConfiguration: List<YLTabbarJSON.Feed.Permission>,
        shouldSkip: Boolean
    ) {
        // host holds path segment 2 of the last Yappli HTML link, or null after a non-Yappli one.
        // temp collects the pending run of HTML links that will become one Web screen.
        var host: String? = null
        var temp = mutableListOf<YLLink>()
        val filteredLinks = welcomeUseCase.filterUnloadedLinks(links, shouldSkip)
        val listScreens = mutableListOf<Screen>()
        filteredLinks.forEach { link ->
            when {
                link.type == "text/html" -> {
                    if (YLUri(context, link.href).isYappli()) {
                        val parsedUri = Uri.parse(link.href)
                        val currentHost = parsedUri.pathSegments.getOrNull(2)
                        // Example: two Yappli links sharing segment 2 stay in one Web screen, and
                        // a third with a different segment closes that screen and starts a new
                        // one.
                        if (host != currentHost && temp.isNotEmpty()) {
                            listScreens.add(Screen.Web(temp.toList(), permissionsConfiguration))
                            temp = mutableListOf()
                        }
                        host = currentHost
                    } else {
                        // A non-Yappli HTML link closes any pending group before joining temp.
                        if (temp.isNotEmpty()) {
                            listScreens.add(Screen.Web(temp.toList(), permissionsConfiguration))
                            temp = mutableListOf()
                        }
                        host = null
                    }
                    temp.add(link)
                }
                // Closing the pending group first keeps the link order. Example: html, html, json,
                // html gives Web(2 links), Native, Web(1 link).
                link.type == "application/json" -> {
                    if (temp.isNotEmpty()) {
                        listScreens.add(Screen.Web(temp.toList(), permissionsConfiguration))
                        temp = mutableListOf()
                    }
                    listScreens.add(Screen.Native(link.href))
                }
                else -> {}
            }
        }
        if (temp.isNotEmpty()) {
            listScreens.add(Screen.Web(temp.toList(), permissionsConfiguration))
        }
        // Replaces any earlier screens, so calling setup twice steps through the new ones only.
        screens.clear()
        screens.addAll(listScreens)
        // Null rather than EndOfScreen when no link survived filtering.
        screenData.value = listScreens.firstOrNull()
        currentIndex = 0
    }
}
