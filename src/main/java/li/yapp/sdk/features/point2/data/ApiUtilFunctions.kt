/*
 * Converts the API's barcode type name, plus the code value itself, into a CodeType. Any
 * unrecognised name gives UNKNOWN.
 */
package li.yapp.sdk.features.point2.data

import li.yapp.sdk.features.point2.domain.value.CodeType

fun apiStringToCodeType(type: String, code: String): CodeType = when (type) {
    "code39" -> CodeType.CODE39
    "qrcode" -> CodeType.QR
    "jan" -> {
        // "jan" is resolved by length: a 13-character code such as "4901234567894" gives EAN13, an
        // 8-character code gives EAN8, and any other length gives UNKNOWN.
        when (code.length) {
            13 -> CodeType.EAN13
            8 -> CodeType.EAN8
            else -> CodeType.UNKNOWN
        }
    }

    "ean8" -> CodeType.EAN8
    "nw-7" -> CodeType.NW7
    "ean13" -> CodeType.EAN13
    "int25" -> CodeType.INT25
    "code128" -> CodeType.CODE128
    else -> CodeType.UNKNOWN
}
