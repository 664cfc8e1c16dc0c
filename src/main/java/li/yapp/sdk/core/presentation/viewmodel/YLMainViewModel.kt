/*
 * Main-screen view model that exposes tab bar items, design settings, navigation bar buttons and a
 * flag that is true when the latest tab bar data state is LocalCacheData, all as flows.
 * navigationBarButtons turns each NavigationItem into button data and adds a Rakuten point card
 * button only while that feature is enabled. It also sends incoming deep links through YLRouter,
 * returns the displayed permissions once and then deletes them, and starts a member id sync when
 * the activity is created.
 */
package li.yapp.sdk.core.presentation.viewmodel

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.config.YLRouterRedirectResult
import li.yapp.sdk.core.data.MemberIdSyncRepository
import li.yapp.sdk.core.data.NavigationSettingsRepository
import li.yapp.sdk.core.data.TabBarSettingsRepository
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.domain.entity.NavigationItem
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.core.domain.usecase.YLMainUseCase
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.util.YLNavigationBar
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.model.gson.YLContent
import li.yapp.sdk.support.YLRakutenPointCard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class YLMainViewModel(
  application: Application,
  private val mainUseCase: YLMainUseCase,
  tabBarSettingsRepository: TabBarSettingsRepository,
  private val memberIdSyncRepository: MemberIdSyncRepository,
  getApplicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase,
  navigationSettingsRepository: NavigationSettingsRepository
) : AndroidViewModel(application) {
  val tabBarItems = navigationSettingsRepository.tabBarItems

  val applicationDesignSettings: Flow<ApplicationDesignSettings> = getApplicationDesignSettingsUseCase.observe()

  val navigationBarButtons = navigationSettingsRepository.navigationBarButtonItems
    .map { navigationBarButtonItems ->
      navigationBarButtonItems.map { it.createNavigationButtonData() } + listOfNotNull(createRakutenButtonData())
    }

  val shouldShowTabBarInfoFailureSnackBar: Flow<Boolean> = tabBarSettingsRepository.getLatestDataState()
    .map { it == TabBarSettingsRepository.DataState.LocalCacheData }

  /**
   * A badge shows for any item whose filterType is not NONE, and a null title becomes an empty
   * button name.
   */
  private fun NavigationItem.createNavigationButtonData() = YLNavigationBar.NavigationBarButtonData(
    action = YLNavigationBar.ActionClickListener(this),
    buttonName = title ?: "",
    imagePath = iconUrl,
    shouldShowNotificationBadge = filterType != YLContent.Filter.NONE
  )

  private fun createRakutenButtonData(): YLNavigationBar.NavigationBarButtonData? {
    return if (YLRakutenPointCard.enabled) {
      // The icon URL is resolved when the button data is built, not on each tap.
      val imagePath = YLAPIUtil.getAbsoluteUrl(getApplication(), "static/2x/icon/icon_rakuten_point.png")
      YLNavigationBar.NavigationBarButtonData(
        action = { _, _ ->
          Routing(
            scheme = Routing.Scheme.YLTransform.Native,
            host = Routing.Host.Routing,
            path = Routing.Path.ROUTING_RAKUTEN
          ).execute(
            context = getApplication(),
            referer = YLWebActivity.REFERER_NAVIGATION_MENU
          )
        },
        buttonName = "楽天ポイントカード",
        imagePath = imagePath,
        shouldShowNotificationBadge = false
      )
    } else {
      null
    }
  }

  /**
   * Returns null when the link is not routed.
   */
  fun executeDeepLink(context: Context, uri: Uri, referer: String): YLRouterRedirectResult? {
    var uri = uri

    // ウィジェットからのタップはイベントを送信し、native スキームに置き換える
    if (uri.scheme == "native-widget") {
      AnalyticsManager.sendEventForWidgetTapped(context, uri)
      uri = uri.buildUpon().scheme("native").build()
    }

    return if ((uri.isHierarchical) && (!uri.path.isNullOrEmpty()) && (uri.path != "/") && (uri.getQueryParameter("code") == null)) {
      YLRouter.redirectFromDeepLink(context, uri.toString(), referer)
    } else {
      null
    }
  }

  suspend fun fetchDisplayedPermissions(): List<PermissionManager.Permissions> {
    // The caller gets the list read before the stored permissions are deleted.
    return mainUseCase.fetchDisplayedPermissions().also {
      mainUseCase.deleteDisplayedPermissions()
    }
  }

  fun onActivityCreate() {
    // viewModelScope cancels the sync if the view model is cleared before it finishes.
    viewModelScope.launch {
      memberIdSyncRepository.updateMemberId()
    }
  }
}
