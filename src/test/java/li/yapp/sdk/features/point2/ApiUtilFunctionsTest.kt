/*
 * Checks apiStringToCodeType, which maps the API's code type name together with the code's value
 * to a CodeType.
 */
package li.yapp.sdk.features.point2

import com.google.zxing.BarcodeFormat
import li.yapp.sdk.features.point2.data.apiStringToCodeType
import li.yapp.sdk.features.point2.domain.value.CodeType
import org.junit.Assert.assertEquals
import org.junit.Test

class ApiUtilFunctionsTest {
    @Test
    fun readsTheMemberCodesSymbology() {
        assertEquals(CodeType.EAN13, apiStringToCodeType("jan", "4901234567894"))
        // For "jan" the length picks the symbology: 13 digits give EAN13, 8 digits give EAN8, and
        // 3 digits give no known type.
        assertEquals(CodeType.EAN8, apiStringToCodeType("jan", "49012347"))
        assertEquals(CodeType.UNKNOWN, apiStringToCodeType("jan", "123"))
        assertEquals(BarcodeFormat.QR_CODE, apiStringToCodeType("qrcode", "member-1").format)
        assertEquals(BarcodeFormat.CODABAR, apiStringToCodeType("nw-7", "A1234A").format)
        // A type name it does not handle, such as "pdf417", gives UNKNOWN.
        assertEquals(CodeType.UNKNOWN, apiStringToCodeType("pdf417", "x"))
    }
}
