package li.yapp.sdk.features.introduction.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON

/**
 * The pages of one web welcome screen and the permissions the welcome pages ask for.
 */
@Parcelize
class WelcomeWebData(
    val links: List<YLLink> = emptyList(),
    val permissions: List<YLTabbarJSON.Feed.Permission> = emptyList()
) : Parcelable {

    /**
     * The permission sets of each page; names the app does not know are dropped.
     */
    @IgnoredOnParcel
    val permissionsList: List<PagePermissions> by lazy {
        permissions.map { permission ->
            PagePermissions(
                href = permission.href,
                permissionList = permission.permissions.mapNotNull { name ->
                    PermissionManager.Permissions.entries.firstOrNull { it.name.equals(name, ignoreCase = true) }
                }
            )
        }
    }

    class PagePermissions(
        val href: String,
        val permissionList: List<PermissionManager.Permissions>?
    )
}
