/*
 * Gives the real current time by making a new Date on each call.
 */
package li.yapp.sdk.core.domain.entity

import java.util.Date

/**
 * The device clock.
 */
class CurrentDateTime : DateTime {
    override fun now(): Date = Date()
}
