// Stand-in for the Repro SDK (io.repro.android): no registry here serves it. Written from the
// app's caller (li/yapp/sdk/support/YLRepro); it keeps what it is given and sends nothing.
package io.repro.android

import android.app.Application

/** The SDK set up for one app token. */
object Repro {
    /** The token of the last setup, or null before any. */
    internal var token: String? = null
        private set

    @JvmStatic
    fun setup(application: Application, token: String) {
        this.token = token
    }
}
