/*
 * Pairs each member-code symbology with the ZXing format that encodes it; NW7 is encoded as
 * CODABAR and INT25 as ITF, interleaved two of five.
 */
package li.yapp.sdk.features.point2.domain.value

import com.google.zxing.BarcodeFormat

/**
 * The symbology a member code is drawn in; UNKNOWN draws nothing.
 */
enum class CodeType(val format: BarcodeFormat?) {
    CODE39(BarcodeFormat.CODE_39),
    QR(BarcodeFormat.QR_CODE),
    EAN13(BarcodeFormat.EAN_13),
    EAN8(BarcodeFormat.EAN_8),
    NW7(BarcodeFormat.CODABAR),
    INT25(BarcodeFormat.ITF),
    CODE128(BarcodeFormat.CODE_128),
    UNKNOWN(null),
}
