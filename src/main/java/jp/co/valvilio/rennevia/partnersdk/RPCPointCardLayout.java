/*
 * Point card widget: a LinearLayout that inflates its own content, shows a barcode and its grouped
 * number, and forwards taps on the refresh button and the warning view to its listener. The
 * rpcsdk_maxWidth attribute can cap its width. setBarcodeNumber feeds both the text view and the
 * RPCBarcodeView, so the two show the same value.
 */
package jp.co.valvilio.rennevia.partnersdk;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RPCPointCardLayout extends LinearLayout
        implements View.OnClickListener {

    private RPCBarcodeView barcodeView;
    private TextView barcodeNumberView;
    private final View warningView;
    private final int maxWidth;
    private PointCardListener listener;

    public interface PointCardListener {
    }

    public RPCPointCardLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.RPCSDKBoundedBarcodeView);
        // Defaults to 0 when the attribute is absent, which onMeasure treats as no limit.
        this.maxWidth = typedArray.getDimensionPixelSize(R.styleable.RPCSDKBoundedBarcodeView_rpcsdk_maxWidth, 0);
        typedArray.recycle();
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.rpcsdk_pointcard_layout, this, true);

        this.barcodeView = (RPCBarcodeView) findViewById(R.id.rpdsdk_barcode_image);
        this.barcodeNumberView = (TextView) findViewById(R.id.barcode_number);
        View reloadButton = findViewById(R.id.rpcsdk_pointcard_refresh);
        reloadButton.setOnClickListener(this);
        this.warningView = findViewById(R.id.rpcsdk_barcode_point_card_warning);
        this.warningView.setOnClickListener(this);
    }

    public final void setBarcodeNumber(String barcode) {
        // Four spaces are inserted after each full group of four characters and the trailing run
        // is trimmed. So "1234567890123456" shows as "1234    5678    9012    3456" and "123456"
        // as "1234    56". A null value clears both views.
        String character = barcode == null ? null : barcode.replaceAll(".{4}", "$0    ").replaceAll("\\s+$", "");
        barcodeNumberView.setText(character);
        barcodeView.setBarcodeValue(barcode);
    }

    public final void setListener(PointCardListener listener) {
        this.listener = listener;
    }

    public final void setWarningVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the warning's space, so the card does not shift when
        // the warning toggles.
        warningView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    @Override
    public final void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.rpcsdk_pointcard_refresh) {
            // The listener is cast to PointCardController, so it must be one; any other
            // PointCardListener throws ClassCastException here. With a null listener the tap is
            // ignored.
            if (this.listener != null) {
                ((PointCardController) this.listener).onRefreshClicked();
            }
        } else if (viewId == R.id.rpcsdk_barcode_point_card_warning) {
            if (this.listener != null) {
                ((PointCardController) this.listener).onWarningClicked();
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // This only narrows the width. For example, maxWidth 600 with a 1080 spec is measured at
        // 600 in the same mode. A maxWidth of 0, or one at or above the spec size, leaves the spec
        // untouched.
        if (this.maxWidth > 0 && this.maxWidth < width) {
            final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(this.maxWidth, widthMode);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
