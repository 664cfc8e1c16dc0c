/*
 * Records in enableSwipeRefresh whether the current touch gesture has scrolled past the content
 * edge. onOverScrolled sets the flag and lifting the finger clears it, so it stays true from an
 * over-scroll until the next ACTION_UP.
 */
package li.yapp.sdk.features.webview.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

class YLSwipeRefreshWebView : WebView {

    var enableSwipeRefresh = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        // オーバースクロールしたらスワイプリフレッシュを有効にする
        enableSwipeRefresh = true
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Only ACTION_UP clears the flag, and every event still goes on to the WebView's own
        // handling.
        if (event?.action == MotionEvent.ACTION_UP) {
            // 指を離したらスワイプリフレッシュを無効にする
            enableSwipeRefresh = false
        }
        return super.onTouchEvent(event)
    }

}
