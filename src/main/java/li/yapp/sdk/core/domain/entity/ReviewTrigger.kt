/*
 * Models each review trigger as an immutable value holding both its console settings and its
 * progress; ReviewUseCase stores a copy whenever progress changes. Type gives each subclass a
 * fixed tag, so stored and new triggers can be matched by kind.
 */
package li.yapp.sdk.core.domain.entity

import java.util.Date

/**
 * What makes the app ask for a review, with the state needed to tell when it is met:
 * - [Coupon]: a given number of hours after a coupon was used (usedTime, null until one is used);
 * - [Active]: after the app was used on a given number of days (dayCounter counts them, from
 *   beginTime, the last counted use at lastActiveTime);
 * - [Nothing]: no trigger.
 */
sealed class ReviewTrigger {
    /**
     * Fixed per subclass, so one Type names exactly one subclass; ReviewUseCase relies on this
     * when it casts a new trigger to the class of a stored one of the same type.
     */
    abstract val type: Type

    /**
     * The kind of trigger; its name is what is stored, so it may not change. Serializable so a
     * dialog can carry it in its arguments.
     */
    enum class Type {
        NOTHING,
        COUPON,
        ACTIVE,
    }

    object Nothing : ReviewTrigger() {
        override val type: Type
            get() = Type.NOTHING
    }

    data class Coupon(
        val hours: Int,
        val usedTime: Date?,
    ) : ReviewTrigger() {
        override val type: Type
            get() = Type.COUPON
    }

    data class Active(
        val days: Int,
        val beginTime: Date?,
        val lastActiveTime: Date?,
        val dayCounter: Int,
    ) : ReviewTrigger() {
        override val type: Type
            get() = Type.ACTIVE
    }
}
