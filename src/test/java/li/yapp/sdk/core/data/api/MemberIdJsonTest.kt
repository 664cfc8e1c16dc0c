/*
 * Round-trips the member-id JSON types through a plain Gson: the request body must serialize its
 * id under "member_id", and the response must read member_id and is_sync_needed.
 */
package li.yapp.sdk.core.data.api

import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class MemberIdJsonTest {
    private val gson = Gson()

    @Test
    fun sendsTheMemberIdUnderItsServerKey() {
        // Parsed back into a JsonObject, so the key is checked by name whatever order Gson writes
        // fields in.
        val json = JsonParser.parseString(gson.toJson(MemberIdRequestBody("m-1"))).asJsonObject
        assertEquals("m-1", json.get("member_id").asString)
    }

    @Test
    fun takesOverTheServersIdOnlyWhenTheServerAsks() {
        val plain = gson.fromJson("""{"member_id":"m-1"}""", SDKMemberIdJSON::class.java)
        assertEquals("m-1", plain.memberId)
        // With is_sync_needed absent, the flag reads false.
        assertFalse(plain.isSyncNeeded)

        val asked = gson.fromJson("""{"member_id":"m-2","is_sync_needed":true}""", SDKMemberIdJSON::class.java)
        assertTrue(asked.isSyncNeeded)
    }
}
