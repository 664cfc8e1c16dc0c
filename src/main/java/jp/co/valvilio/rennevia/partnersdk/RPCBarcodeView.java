/*
 * Custom View that draws its string value as a Code 128 barcode filling the whole view. Setting a
 * value triggers a redraw. Each onDraw encodes the current value with ZXing at the view's height,
 * turns the module matrix into a black-and-white bitmap and stretches it to the view's size. A
 * null value, or one the encoder rejects, draws no barcode.
 */
package jp.co.valvilio.rennevia.partnersdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.EncodeHintType;

import java.util.EnumMap;

public class RPCBarcodeView extends View {

    private String barcodeValue;

    public RPCBarcodeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Sets the text value to be encoded into barcode image.
     *
     * @param barcodeValue String
     */
    public final void setBarcodeValue(String barcodeValue) {
        this.barcodeValue = barcodeValue;
        invalidate();
        requestLayout();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String barcodeValue = this.barcodeValue;
        int height = getHeight();

        Bitmap bitmap = null;

        if (barcodeValue != null) {
            com.google.zxing.common.BitMatrix bitMatrixBarcode = null;
            EnumMap<EncodeHintType, Object> hintsMap = new EnumMap<>(EncodeHintType.class);
            String encoding = null;
            // A UTF-8 character set hint is added only when some character is above 255; Latin-1
            // text such as "12345" gets no charset hint.
            for (int i = 0; i < barcodeValue.length(); i++) {
                if (barcodeValue.charAt(i) > 255) {
                    encoding = "UTF-8";
                    break;
                }
            }
            if (encoding != null) {
                hintsMap.put(EncodeHintType.CHARACTER_SET, encoding);
            }
            // Margin 0 removes the quiet zone, so the bars start at the left edge of the bitmap.
            hintsMap.put(EncodeHintType.MARGIN, 0);
            try {
                // Width 0 lets the writer use the code's own minimum width of one pixel per
                // module. An IllegalArgumentException from input Code 128 cannot encode leaves the
                // matrix null, so nothing is drawn.
                bitMatrixBarcode = new com.google.zxing.oned.Code128Writer().encode(barcodeValue, com.google.zxing.BarcodeFormat.CODE_128, 0, height, hintsMap);
            } catch (IllegalArgumentException ignored) {
                // fallthrough
            }
            if (bitMatrixBarcode != null) {
                int width = bitMatrixBarcode.getWidth();
                int height1 = bitMatrixBarcode.getHeight();
                int[] pixels = new int[width * height1];
                for (int y = 0; y < height1; y++) {
                    int offset = y * width;
                    for (int x = 0; x < width; x++) {
                        // Module bit at (x, y).
                        boolean set = bitMatrixBarcode.get(x, y);
                        pixels[offset + x] = set ? 0xFF000000 : 0xFFFFFFFF;
                    }
                }
                bitmap = Bitmap.createBitmap(width, height1, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height1);
            }
        }

        if (bitmap != null) {
            // Scaling without filtering keeps bar edges hard instead of blending neighbouring
            // modules into grey.
            bitmap = Bitmap.createScaledBitmap(bitmap, getWidth(), getHeight(), false);
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }
}
