/*
 * Checks that ReviewSettingJSON reads dialog_type and the triggers array with Gson, each trigger
 * with its type and the one count its type uses.
 */
package li.yapp.sdk.core.data.api

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class ReviewSettingJsonTest {
    @Test
    fun readsTheDialogTypeAndTheTriggers() {
        val json = """{"dialog_type":"google","triggers":[{"type":"coupon","hours":3},{"type":"active","days":5}]}"""
        val setting = Gson().fromJson(json, ReviewSettingJSON::class.java)
        assertEquals("google", setting.dialogType)
        // Triggers keep the order they have in the array.
        assertEquals(listOf("coupon", "active"), setting.triggers.map { it.type })
        assertEquals(3, setting.triggers[0].hours)
        assertEquals(5, setting.triggers[1].days)
    }
}
