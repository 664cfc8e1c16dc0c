package li.yapp.sdk.core.presentation.extension

import android.graphics.Outline
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.view.ViewOutlineProvider

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.doOnAttach

import kotlin.reflect.KClass
import kotlin.reflect.full.isSubclassOf

import li.yapp.sdk.R
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp

import me.everything.android.ui.overscroll.adapters.IOverScrollDecoratorAdapter
import me.everything.android.ui.overscroll.adapters.StaticOverScrollDecorAdapter

import me.everything.android.ui.overscroll.OverScrollBounceEffectDecoratorBase
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator

/**
 * The outline is recomputed from the current size each time it is requested, so the rounding
 * follows resizes.
 */
fun View.clipToRoundedCorner(radius: Float) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(
                Rect(0, 0, view.width, view.height),
                radius
            )
        }
    }
    // Without this the outline only casts shadows and children are not clipped.
    clipToOutline = true
}

/**
 * Like [View.doOnLayout], but invokes [action] on every layout
 * until the [View] is detached from the window.
 */
fun View.doOnEachLayout(action: (view: View) -> Unit) {
    // Already attached: run now if a layout is complete, then keep listening until detach.
    if (ViewCompat.isAttachedToWindow(this)) {
        // Skipped while a layout is pending, since the listener will fire when that layout
        // finishes.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) action(this)
        val listener = View.OnLayoutChangeListener { view, _, _, _, _, _, _, _, _ -> action(view) }
        this.addOnLayoutChangeListener(listener)
        // Rechecked because the action may have detached the view; if so, the listener is removed
        // at once.
        if (ViewCompat.isAttachedToWindow(this)) {
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) = Unit
                override fun onViewDetachedFromWindow(view: View) {
                    // Both listeners are dropped on detach, so a later reattach gets no further
                    // calls unless doOnEachLayout is called again.
                    this@doOnEachLayout.removeOnAttachStateChangeListener(this)
                    this@doOnEachLayout.removeOnLayoutChangeListener(listener)
                }
            })
        } else {
            removeOnLayoutChangeListener(listener)
        }
    } else {
        // The view is not attached to the window yet, so we'll add an OnAttachStateChangeListener
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                // Removed first so that each attach registers only one layout listener.
                view.removeOnAttachStateChangeListener(this)

                // Call doOnEachLayout immediately that the view is attached to the window
                view.doOnEachLayout(action)
            }

            override fun onViewDetachedFromWindow(view: View) {
                // Do nothing
            }
        })
    }
}

fun View.enableRippleEffect() {
    val outValue = TypedValue()
    // Resolved against the theme so the ripple matches the current theme; the result is a resource
    // id, not a drawable.
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
    setForeground(
        ContextCompat.getDrawable(context, outValue.resourceId)
    )
}

/**
 * Walks up from the direct parent, never checking this view itself; returns null when no ancestor
 * matches.
 */
fun <T: View> View.findParentByClass(clazz: KClass<out T>): T? {
    var parent = this.parent

    while (parent != null) {
        // Matches the class of [clazz] or any of its subclasses
        if (parent::class.isSubclassOf(clazz)) {
            // The cast holds because isSubclassOf(clazz) was just checked.
            return parent as T
        }
        parent = parent.parent
    }

    return null
}

/**
 * Retrieves/Set margin of [View] in dp.
 *
 * The getter returns [RectDp] filled with zeros when the layout params are not
 * [MarginLayoutParams].
 *
 * When no layout params are set yet, setting this value is applied once the view is attached.
 */
var View.margin: RectDp
    get() {
        return RectDp(
            left = Dp.fromPixel(resources, (layoutParams as? MarginLayoutParams)?.leftMargin ?: 0),
            top = Dp.fromPixel(resources, (layoutParams as? MarginLayoutParams)?.topMargin ?: 0),
            right = Dp.fromPixel(
                resources,
                (layoutParams as? MarginLayoutParams)?.rightMargin ?: 0
            ),
            bottom = Dp.fromPixel(
                resources,
                (layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
            ),
        )
    }
    set(value) {
        when (val lp = layoutParams) {
            is MarginLayoutParams -> {
                lp.apply {
                    leftMargin = value.left.toPixel(resources)
                    topMargin = value.top.toPixel(resources)
                    rightMargin = value.right.toPixel(resources)
                    bottomMargin = value.bottom.toPixel(resources)
                }
                // Reassigning the same params triggers requestLayout so the new margins take
                // effect.
                layoutParams = lp
            }

            null -> {
                // The params are usually assigned when the view is added to a parent, so the
                // setter is retried on attach; if none exist then, it queues itself again.
                doOnAttach { margin = value }
            }

            else -> {
                // Copies the existing width and height into new MarginLayoutParams before setting
                // margins.
                layoutParams = MarginLayoutParams(lp).apply {
                    leftMargin = value.left.toPixel(resources)
                    topMargin = value.top.toPixel(resources)
                    rightMargin = value.right.toPixel(resources)
                    bottomMargin = value.bottom.toPixel(resources)
                }
            }
        }
    }

var View.padding: RectDp
    get() {
        return RectDp(
            left = Dp.fromPixel(resources, paddingLeft),
            top = Dp.fromPixel(resources, paddingTop),
            right = Dp.fromPixel(resources, paddingRight),
            bottom = Dp.fromPixel(resources, paddingBottom),
        )
    }
    set(value) {
        // Each side is converted separately, so a value of 8dp at density 2.0 becomes 16px.
        val left = value.left.toPixel(resources)
        val top = value.top.toPixel(resources)
        val right = value.right.toPixel(resources)
        val bottom = value.bottom.toPixel(resources)
        setPadding(left, top, right, bottom)
    }

/**
 * Adds a swipe-to-dismiss gesture to a View, handled by [SlideDismissListener].
 *
 * @param fellowViews additional Views on the screen that will be affected by [SlideDismissListener]
 * @param onDismiss callback that will be invoked when dismiss occurs
 */
fun View.setSwipeDismissGestureCallback(
    viewAdapter: IOverScrollDecoratorAdapter = StaticOverScrollDecorAdapter(this),
    fellowViews: Array<View> = arrayOf(),
    onDismiss: () -> Unit,
) {
    // Pixel distance the over-scroll must pass before the dismiss fires.
    val slideDismissOverScrollThreshold =
        context.resources.getDimensionPixelSize(R.dimen.ec_connect_detail_pop_back_threshold)
    // Only the start edge reacts; the end edge never counts as reached
    VerticalOverScrollBounceEffectDecorator(
        object : IOverScrollDecoratorAdapter {
            override fun getView(): View = viewAdapter.view

            // Returning false keeps the end edge from starting an over-scroll, so only pulling
            // from the start edge can dismiss.
            override fun isInAbsoluteEnd(): Boolean = false

            override fun isInAbsoluteStart(): Boolean = viewAdapter.isInAbsoluteStart()
        },
        2f,
        OverScrollBounceEffectDecoratorBase.DEFAULT_TOUCH_DRAG_MOVE_RATIO_BCK,
        OverScrollBounceEffectDecoratorBase.DEFAULT_DECELERATE_FACTOR,
    ).setOverScrollUpdateListener(SlideDismissListener(
        slideDismissOverScrollThreshold,
        onDismiss,
        fellowViews,
    ))
}
