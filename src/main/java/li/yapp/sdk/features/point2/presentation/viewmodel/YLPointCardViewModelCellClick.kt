/*
 * Handles a tap on a point card cell. It records the click's tracking event, then routes on the
 * action the router reports for the component's link: member logout, app launch, or showing the
 * link in a full-screen or bottom-sheet screen. It sets isCellClickable back to true after a short
 * delay.
 */
package li.yapp.sdk.features.point2.presentation.viewmodel

import android.net.Uri
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout
import li.yapp.sdk.features.point2.domain.value.LinkStyle
import kotlinx.coroutines.delay

internal suspend fun YLPointCardViewModel.onCellClickAction(
    component: PointCardLayout.Component,
) {
    // An empty URL is not tracked, but it is still routed below.
    if (component.link.url.isNotEmpty()) {
        trackEvent(component.eventTracking)
    }

    val linkAction = YLRouter.getAction(getApplication(), component.link.url)
    when (linkAction) {
        YLRouter.Action.MEMBER_LOGOUT -> {
            // The project id is the last path segment of url, or empty when url has none.
            val projectId = Uri.parse(url).lastPathSegment ?: ""
            val logoutResult = repository.logout(projectId)
            // Only a successful logout clears the token and the external member id and reloads; a
            // failed logout changes nothing.
            if (logoutResult) {
                deleteToken()
                YLDefaultManager.getInstance(getApplication())
                    .setExternalMemberId("")
                // It reloads only if an earlier progress value exists.
                lastProgress?.let {
                    reloadData(it)
                }
            }
        }
        YLRouter.Action.LAUNCH -> {
            screen.value = YLPointCardViewModel.Screen.AppLaunch(component.link)
        }
        else -> {
            // Link styles other than these two leave the screen unchanged.
            when (component.link.style) {
                LinkStyle.FULL_SCREEN ->
                    screen.value = YLPointCardViewModel.Screen.FullScreen(component.link)
                LinkStyle.BOTTOM_SHEET ->
                    screen.value = YLPointCardViewModel.Screen.BottomSheet(component.link)
                else -> { }
            }
        }
    }

    // Clicks stay blocked for 500 ms after any branch, so quick repeat taps are not handled twice.
    delay(500)
    isCellClickable = true
}
