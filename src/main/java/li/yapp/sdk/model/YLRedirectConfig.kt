/*
 * Collects what a redirect needs into an immutable value and hands it to YLRouter.redirectToUrl.
 * from starts a Builder, whose chained calls fill the entry, arguments, activity class and
 * back-stack flag. build copies the arguments into a new Bundle, so later Builder calls do not
 * reach the built config, and newBuilder copies them back out the same way. redirect on either
 * class builds and routes in one step, returning the router's result.
 */
package li.yapp.sdk.model

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.config.YLRouterRedirectResult
import li.yapp.sdk.model.gson.YLCommonEntry
import li.yapp.sdk.model.gson.YLLink

/**
 * What a redirect needs: where it starts (a context, and the fragment when it starts from one), the
 * entry to open, extra arguments for the screen that opens it, an activity class to open it in
 * instead of the current one, and whether the screen it leaves stays on the back stack.
 *
 * Built with [from], e.g. `YLRedirectConfig.from(fragment).fakeEntry(url).redirect()`.
 */
class YLRedirectConfig private constructor(
    val context: Context,
    val fragment: Fragment?,
    val entry: YLCommonEntry?,
    val bundle: Bundle,
    val activityClass: Class<*>?,
    val skipBackstack: Boolean,
) {
    /**
     * A builder holding this configuration, to change some of it; the arguments are copied.
     */
    fun newBuilder(): Builder = Builder(context, fragment).also {
        it.entry = entry
        // The arguments go into the new builder's own Bundle, so changes made through that builder
        // leave this config's arguments as they were.
        it.bundle.putAll(bundle)
        it.activityClass = activityClass
        it.skipBackstack = skipBackstack
    }

    fun redirect(): YLRouterRedirectResult = YLRouter.redirectToUrl(this)

    class Builder internal constructor(
        private val context: Context,
        private val fragment: Fragment?,
    ) {
        // The last of entry, fakeEntry or link wins. build does not check that one was called, so
        // entry stays null without one.
        internal var entry: YLCommonEntry? = null
        internal val bundle = Bundle()
        internal var activityClass: Class<*>? = null
        // Only ever turned on: the builder has no call that sets it back to false.
        internal var skipBackstack = false

        fun entry(entry: YLCommonEntry): Builder = apply { this.entry = entry }

        /**
         * Opens a single link, wrapped into an entry of its own.
         */
        fun fakeEntry(entry: YLLink): Builder = entry(YLCommonEntry.makeFakeEntry(entry))

        /**
         * Opens an address; its MIME type is left for the router to tell.
         */
        fun fakeEntry(url: String): Builder = entry(YLCommonEntry.makeFakeEntry(url))

        /**
         * Opens an address as the given MIME type.
         */
        fun fakeEntry(url: String, type: String): Builder = entry(YLCommonEntry.makeFakeEntry(url, type))

        /**
         * Opens the link; the same as [fakeEntry] with the link.
         */
        fun link(link: YLLink): Builder = fakeEntry(link)

        /**
         * Adds an argument for the screen that opens.
         */
        fun putBundle(key: String, value: String?): Builder = apply { bundle.putString(key, value) }

        /**
         * Adds all of the given arguments for the screen that opens.
         */
        fun bundle(bundle: Bundle?): Builder = apply { bundle?.let { this.bundle.putAll(it) } }

        /**
         * Opens the screen in a new activity of this class.
         */
        fun activityClass(activityClass: Class<*>): Builder = apply { this.activityClass = activityClass }

        /**
         * Replaces the current screen instead of putting the new one on top of it.
         */
        fun skipBackstack(): Builder = apply { skipBackstack = true }

        // Bundle(bundle) copies the mappings, not the values inside them, so a Parcelable added
        // through bundle() is still the same object in the config.
        fun build(): YLRedirectConfig =
            YLRedirectConfig(context, fragment, entry, Bundle(bundle), activityClass, skipBackstack)

        fun redirect(): YLRouterRedirectResult = build().redirect()
    }

    companion object {
        /**
         * Starting from a context leaves fragment null for the router.
         */
        @JvmStatic
        fun from(context: Context): Builder = Builder(context, null)

        /**
         * Starts from a fragment, which must be attached.
         */
        @JvmStatic
        fun from(fragment: Fragment): Builder = Builder(fragment.requireContext(), fragment)
    }
}
