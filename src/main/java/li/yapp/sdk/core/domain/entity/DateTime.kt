/*
 * The one-method clock contract through which ReviewUseCase reads the time.
 */
package li.yapp.sdk.core.domain.entity

import java.util.Date

/**
 * The source of the current time, so that time-dependent rules can be run at a chosen time.
 */
interface DateTime {
    fun now(): Date
}
