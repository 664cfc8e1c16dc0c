/*
 * Checks that WelcomeWebData turns each page's permission names into PermissionManager.Permissions
 * values, keeping the page's href and the order of the names.
 */
package li.yapp.sdk.features.introduction

import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.features.introduction.presentation.model.WelcomeWebData
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON
import org.junit.Assert.assertEquals
import org.junit.Test

class WelcomeWebDataTest {
    @Test
    fun readsEachPagesPermissionSetsByName() {
        val data = WelcomeWebData(
            links = listOf(YLLink(href = "https://app.example/welcome/carousel/1")),
            permissions = listOf(
                YLTabbarJSON.Feed.Permission("https://app.example/welcome/carousel/1", listOf("push", "geo_push_location", "unknown")),
            ),
        )

        val page = data.permissionsList.single()
        assertEquals("https://app.example/welcome/carousel/1", page.href)
        // push and geo_push_location map by name, and the unrecognised name is dropped rather than
        // causing a failure.
        assertEquals(
            listOf(PermissionManager.Permissions.PUSH, PermissionManager.Permissions.GEO_PUSH_LOCATION),
            page.permissionList,
        )
    }
}
