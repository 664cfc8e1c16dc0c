/*
 * Puts the map view inside a layout that sees every touch first and reports it to the parent
 * fragment. That parent also receives this fragment once the activity exists. A parent that does
 * not implement the interface is told nothing.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.google.android.gms.maps.SupportMapFragment

/**
 * 지도 뷰의 터치 이벤트를 부모 Fragment(OnDisallowInterceptListener)에 전달하는 Fragment
 */
class YLSupportMapFragment : SupportMapFragment() {

    /**
     * onMap is called once after activity creation. After that, onDisallow, onMove and onAllow are
     * called for the down, move and up of each touch.
     */
    internal interface OnDisallowInterceptListener {
        fun onMap(ylSupportMapFragment: YLSupportMapFragment)
        fun onMove()
        fun onAllow()
        fun onDisallow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        return TouchInterceptLayout(requireContext()).apply {
            addView(view)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (parentFragment as? OnDisallowInterceptListener)?.onMap(this)
    }

    private inner class TouchInterceptLayout(context: Context) : RelativeLayout(context) {
        override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
            (parentFragment as? OnDisallowInterceptListener)?.apply {
                // Masking strips the pointer index. A second finger's pointer-down or pointer-up,
                // and ACTION_CANCEL, reach no branch.
                when (ev.action.and(MotionEvent.ACTION_MASK)) {
                    MotionEvent.ACTION_DOWN -> onDisallow()
                    MotionEvent.ACTION_MOVE -> onMove()
                    MotionEvent.ACTION_UP -> onAllow()
                }
            }

            // The event is only observed, and the default result lets it go on to the map.
            return super.onInterceptTouchEvent(ev)
        }
    }

    companion object {
        const val TAG = "li.yapp.sdk.features.shop.presentation.view.YLSupportMapFragment"

        fun newInstance(): YLSupportMapFragment = YLSupportMapFragment()
    }
}
