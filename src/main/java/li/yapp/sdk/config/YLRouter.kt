/*
 * Decides where every link in the app goes and starts it. screenFor maps a link's MIME type and
 * content-server path to a fragment class. redirectToUrl(config) runs a fixed chain of checks
 * (book reader, tab listener, native and foreign schemes, video, GPS check-in, stamp-card pop-up,
 * full-screen activities) before it either replaces the current fragment or starts a screen
 * activity. The other redirect methods only build a YLRedirectConfig and end in that chain.
 * Activities that call registerActivityResultLaunchers while being created get a launcher kept in
 * a weak map; startScreen prefers it, so a link a screen returns is opened afterwards.
 */
package li.yapp.sdk.config

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import app.callbacks2.BioFeedCallback
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.WeakHashMap
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.YLSplashActivity
import li.yapp.sdk.core.domain.entity.MessageString
import li.yapp.sdk.core.presentation.view.YLFragmentBaseActivity
import li.yapp.sdk.core.presentation.view.YLMoreFragment
import li.yapp.sdk.core.presentation.view.YLRootFragment
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.core.util.YLUri
import li.yapp.sdk.di.ApplicationEntryPoint
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeCircleFadeFragment
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeFlipAnimationFragment
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeHorizontalFragment
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeMosaicFragment
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeThumbnailFragment
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeVerticalFragment
import li.yapp.sdk.features.ar.presentation.view.YLARCoreActivity
import li.yapp.sdk.features.ar.presentation.view.YLARCoreAugmentedImageFragment
import li.yapp.sdk.features.atom.presentation.view.AtomFragment
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderFragment
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderHistoryFragment
import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailVerticalFragment
import li.yapp.sdk.features.catalog.presentation.view.YLProductFragment
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment
import li.yapp.sdk.features.coupon.presentation.view.YLCouponFragment
import li.yapp.sdk.features.ebook.domain.entity.BookContentType
import li.yapp.sdk.features.ebook.presentation.view.YLBookDetailFragment
import li.yapp.sdk.features.ebook.presentation.view.YLBookFragment
import li.yapp.sdk.features.ebook.presentation.view.YLBookReaderActivity
import li.yapp.sdk.features.favorite.presentation.view.YLFavoriteFragment
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment
import li.yapp.sdk.features.freelayout.YLBioFragment
import li.yapp.sdk.features.legal.presentation.YLLegalFragment
import li.yapp.sdk.features.music.presentation.view.YLMusicFragment
import li.yapp.sdk.features.news.presentation.view.YLPrDetailFragment
import li.yapp.sdk.features.notification.presentaion.view.YLNotificationFragment
import li.yapp.sdk.features.photo.presentation.view.YLPhotoAssetFragment
import li.yapp.sdk.features.photo.presentation.view.YLPhotoDetailFragment
import li.yapp.sdk.features.photo.presentation.view.YLPhotoFragment
import li.yapp.sdk.features.photoframe.presentation.view.YLPhotoFrameActivity
import li.yapp.sdk.features.photoframe.presentation.view.YLPhotoFrameFragment
import li.yapp.sdk.features.point1.presentation.view.YLMypageFragment
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment
import li.yapp.sdk.features.redirect.presentation.view.YLRedirectFragment
import li.yapp.sdk.features.scrollmenu.presentation.view.YLScrollMenuFragment
import li.yapp.sdk.features.shop.presentation.view.GPSCheckinFragment
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment
import li.yapp.sdk.features.stampcard.data.api.YLStampcardJSON
import li.yapp.sdk.features.stampcard.presentation.view.YLStampcardFragment
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaCategoryFragment
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaDetailFragment
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaFreeWordSearchFragment
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaListFragment
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaSearchFragment
import li.yapp.sdk.features.video.presentation.view.VideoPlayerActivity
import li.yapp.sdk.features.video.presentation.view.YLVideoFragment
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment
import li.yapp.sdk.features.webview.presentation.view.YLPDFFragment
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.model.gson.YLCommonEntry
import li.yapp.sdk.model.gson.YLLink

/**
 * Picks the screen for a link and opens it.
 *
 * A link of the content server (its host is the API host, its type JSON or none) names its
 * screen by the kind in its path, `/api/tab/<kind>/...`, and for the kinds with more than one
 * screen by the sub-kind that follows (`/api/tab/coupon/detail/<id>`). Any other web page opens
 * in the in-app browser, a PDF in the PDF viewer; other schemes (tel:, mailto:, another app's)
 * go to the app that handles them. `native://<action>` links ask the app itself to act.
 */
class YLRouter {

    /**
     * What a `native://` link asks for.
     */
    enum class Action(val host: String) {
        /**
         * Its host is empty, and getAction skips NONE when matching, so no link can ask for it.
         */
        NONE(""),

        /** Close the screen that shows the link. */
        CLOSE("close"),

        /** A member registration finished. */
        REGISTRATION_OK("registration_ok"),

        /** Sign the member out. */
        MEMBER_LOGOUT("member_logout"),

        /** Open the link's target in another app. */
        LAUNCH("launch"),

        /** Subscribe to the product named by the link's path, `native://subscribe/<product id>`. */
        SUBSCRIBE("subscribe"),

        /** Restore an earlier purchase of the product, `native://restore/<product id>`. */
        RESTORE("restore"),

        /** Buy the product, `native://in_app_purchase/<product id>`. */
        IN_APP_PURCHASE("in_app_purchase"),
    }

    companion object {
        private const val SCHEME_NATIVE = "native"
        /**
         * In screenFor, types are compared after dropping parameters and case, so
         * "application/json; charset=utf-8" matches TYPE_JSON.
         */
        private const val TYPE_JSON = "application/json"
        private const val TYPE_HTML = "text/html"
        private const val TYPE_PDF = "application/pdf"
        /**
         * Keys under which argumentsFor and the redirect methods put the entry, the link and the
         * referer into a screen's arguments.
         */
        private const val KEY_ENTRY = "entry"
        private const val KEY_LINK = "link"
        private const val KEY_REFERER = "referer"

        /**
         * Screens by the kind of a content-server link.
         */
        private val screensByKind: Map<String, Class<out Fragment>> = mapOf(
            "atom" to AtomFragment::class.java,
            "custom" to YLCustomDetailFragment::class.java,
            "pdf" to YLPDFFragment::class.java,
            "bio" to YLBioFragment::class.java,
            "pr" to YLPrDetailFragment::class.java,
            "scrollmenu" to YLScrollMenuFragment::class.java,
            "redirect" to YLRedirectFragment::class.java,
            "legal" to YLLegalFragment::class.java,
            "catalog" to YLProductFragment::class.java,
            "ec" to YLValviLiaCategoryFragment::class.java,
            "coupon" to YLCouponFragment::class.java,
            "favorite" to YLFavoriteFragment::class.java,
            "shop" to YLShopFragment::class.java,
            "stampcard" to YLStampcardFragment::class.java,
            "point" to YLPointCardFragment::class.java,
            "mypage" to YLMypageFragment::class.java,
            "barcode" to YLBarcodeReaderFragment::class.java,
            "book" to YLBookFragment::class.java,
            "music" to YLMusicFragment::class.java,
            "video" to YLVideoFragment::class.java,
            "photo" to YLPhotoFragment::class.java,
            "photoframe" to YLPhotoFrameFragment::class.java,
            "ar" to YLARCoreAugmentedImageFragment::class.java,
            "form2" to Form2Fragment::class.java,
            "notification" to YLNotificationFragment::class.java,
            "more" to YLMoreFragment::class.java,
        )

        /**
         * Screens by kind and sub-kind, where a kind has more than one screen.
         */
        private val screensBySubKind: Map<Pair<String, String>, Class<out Fragment>> = mapOf(
            ("coupon" to "detail") to YLCouponDetailFragment::class.java,
            ("catalog" to "detail") to YLProductDetailVerticalFragment::class.java,
            ("book" to "detail") to YLBookDetailFragment::class.java,
            ("photo" to "detail") to YLPhotoDetailFragment::class.java,
            ("barcode" to "history") to YLBarcodeReaderHistoryFragment::class.java,
            ("ec" to "category") to YLValviLiaCategoryFragment::class.java,
            ("ec" to "list") to YLValviLiaListFragment::class.java,
            ("ec" to "detail") to YLValviLiaDetailFragment::class.java,
            ("ec" to "search") to YLValviLiaSearchFragment::class.java,
            ("ec" to "freeword") to YLValviLiaFreeWordSearchFragment::class.java,
            ("home" to "flip") to YLHomeFlipAnimationFragment::class.java,
            ("home" to "mosaic") to YLHomeMosaicFragment::class.java,
            ("home" to "thumbnail") to YLHomeThumbnailFragment::class.java,
            ("home" to "circlefade") to YLHomeCircleFadeFragment::class.java,
            ("home" to "horizontal") to YLHomeHorizontalFragment::class.java,
            ("home" to "vertical") to YLHomeVerticalFragment::class.java,
        )

        /**
         * Screens shown full screen in their own activity, which takes the link as its request URL.
         */
        private val activitiesByScreen: Map<Class<out Fragment>, Class<out Activity>> = mapOf(
            YLPhotoFrameFragment::class.java to YLPhotoFrameActivity::class.java,
            YLARCoreAugmentedImageFragment::class.java to YLARCoreActivity::class.java,
        )

        /**
         * Launchers registered for each activity while it is created, through which the router
         * starts screens from that activity.
         */
        private val launchers = WeakHashMap<ComponentActivity, ActivityResultLauncher<Intent>>()

        /**
         * The screen for a link, or null when no screen of the app shows it.
         */
        @JvmStatic
        fun screenFor(context: Context, link: YLLink): Class<out Fragment>? {
            val uri = Uri.parse(link.href)
            // Parameters after ';' and case are dropped, e.g. "Application/JSON; charset=UTF-8"
            // becomes "application/json".
            val type = link.type.substringBefore(';').trim().lowercase()
            // PDF and image types are checked before the scheme, so they pick a screen whatever
            // the address is.
            if (type == TYPE_PDF) {
                return YLPDFFragment::class.java
            }
            // A photo of a gallery opens in the photo pager.
            if (type.startsWith("image/")) {
                return YLPhotoAssetFragment::class.java
            }
            val isWeb = uri.scheme.equals("http", true) || uri.scheme.equals("https", true)
            // Every other scheme, native: included, has no screen here; redirectToUrl(config)
            // hands those links to openOutside before it asks.
            if (!isWeb) {
                return null
            }
            // HTML always goes to the in-app browser, even from the content server, and so does a
            // page of any other host whatever its type, apart from PDF and images.
            if (type == TYPE_HTML || !YLUri(context, link.href).isYappli()) {
                return YLCustomDetailFragment::class.java
            }
            // What is left are content-server addresses; a type other than JSON, such as
            // text/plain, gets no screen.
            if (type.isNotEmpty() && type != TYPE_JSON) {
                return null
            }
            val segments = uri.pathSegments
            // Content-server paths outside /api/tab/, e.g. /page/about, get no screen.
            if (segments.size < 3 || segments[0] != "api" || segments[1] != "tab") {
                return null
            }
            val kind = segments[2]
            // A gallery of a photo album: /api/tab/photo/<album>?id=<gallery>.
            if (kind == "photo" && uri.getQueryParameter("id") != null) {
                return YLPhotoDetailFragment::class.java
            }
            segments.getOrNull(3)?.let { subKind ->
                screensBySubKind[kind to subKind]?.let { return it }
            }
            // Null for an unknown kind, and also for "home", which has only sub-kind screens.
            return screensByKind[kind]
        }

        /**
         * The screen for an address and the arguments it needs beyond the entry and the link
         * (which the caller adds), or null when the app has no screen for it.
         */
        @JvmStatic
        fun getFragmentClassWithArgument(context: Context, url: String): Pair<Class<out Fragment>?, Bundle?>? {
            // Null means no screen; a found screen always comes with a Bundle, which stays empty
            // for most kinds.
            val screen = screenFor(context, YLLink(href = url)) ?: return null
            val arguments = Bundle()
            if (screen == AtomFragment::class.java) {
                // An Atom page is named by the last part of its path, /api/tab/atom/<id>.
                arguments.putString(AtomFragment.ARGS_TAB_BAR_ID, Uri.parse(url).lastPathSegment)
            }
            // The barcode tab offers its reads' history.
            if (screen == YLBarcodeReaderFragment::class.java) {
                arguments.putBoolean("EX_HISTORY", true)
            }
            return screen to arguments
        }

        /**
         * What a `native://` link asks for; NONE for any other link.
         */
        @JvmStatic
        fun getAction(context: Context, url: String): Action {
            val uri = Uri.parse(url)
            if (uri.scheme != SCHEME_NATIVE) {
                return Action.NONE
            }
            val host = uri.host.orEmpty()
            return Action.values().firstOrNull { it != Action.NONE && it.host.equals(host, true) } ?: Action.NONE
        }

        /**
         * Opens the configured entry: the tab the fragment is in may take the link itself;
         * otherwise the screen opens in the current screen's place when it starts from a fragment
         * shown in a container, or in a screen activity.
         */
        @JvmStatic
        fun redirectToUrl(config: YLRedirectConfig): YLRouterRedirectResult {
            // An entry without a link cannot be routed, so both cases give the not-found error
            // rather than an exception.
            val entry = config.entry ?: return notFound()
            val link = entry.link.firstOrNull() ?: return notFound()
            // The book reader takes the book from the entry: its pages' link, buy link and kind.
            if (config.activityClass == YLBookReaderActivity::class.java) {
                // Only the first link is used. A type starting with application/pdf means a PDF
                // book; anything else, an empty type included, means a book of images.
                val type = if (link.type.startsWith(TYPE_PDF)) BookContentType.PDF else BookContentType.IMAGE
                return startScreen(config.context, YLBookReaderActivity.createIntent(config.context, type, entry))
            }
            // A tab container found up the fragment's parents may take the link itself; routing
            // stops here only when it answers true.
            if (config.fragment?.let { rootOf(it) }?.redirectListener?.onRedirect(link) == true) {
                return YLRouterRedirectResult.Success
            }
            // native: links and foreign schemes end here with their own result; web addresses get
            // null and go on.
            openOutside(config.context, link)?.let { return it }
            // A video (a file or an HLS playlist) plays in the app's player.
            if (link.type.startsWith("video/") || link.type.lowercase().endsWith("mpegurl")) {
                // Matched by type, e.g. video/mp4 or application/vnd.apple.mpegurl. This runs
                // before screenFor, which would send a video from another host to the in-app
                // browser.
                return startScreen(config.context, VideoPlayerActivity.createVideoIntent(config.context, link.href, true, entry.title.orEmpty(), entry.id.orEmpty()))
            }
            // A GPS check-in link, /api/tab/shop/checkin/<id>, starts the check-in over the current screen.
            Uri.parse(link.href).pathSegments.takeIf { it.size == 5 && it.subList(0, 4) == listOf("api", "tab", "shop", "checkin") }?.let {
                // Example: /api/tab/shop/checkin/7 has five segments, so the id is "7";
                // /api/tab/shop/checkin alone has four and falls through to screenFor. Without a
                // FragmentActivity there is no fragment manager to host the check-in, so the link
                // fails.
                val activity = (config.fragment?.activity ?: config.context) as? FragmentActivity ?: return notFound()
                GPSCheckinFragment.startCheckin(activity.supportFragmentManager, it[4])
                return YLRouterRedirectResult.Success
            }
            // From here on the link has a screen of the app; an address without one ends as not
            // found.
            val screen = screenFor(config.context, link) ?: return notFound()
            // A free-layout page that a stamped slot of the stamp card links to shows as the pop-up
            // over the card, whose close event lets the card go on.
            val card = config.fragment as? YLStampcardFragment
            // All three must hold: the route starts from the card fragment, the entry is a
            // stamp-card entry, and the target is the free-layout screen. Otherwise the page opens
            // as a normal screen.
            if (card != null && config.entry is YLStampcardJSON.Entry && screen == YLBioFragment::class.java) {
                // The layout is fetched on an IO thread and handed to BioFeedCallback on the main
                // thread; Success is returned before it arrives.
                EntryPointAccessors.fromApplication(config.context.applicationContext, ApplicationEntryPoint::class.java).service()
                    .requestBioLayout(link.href, mutableMapOf())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(BioFeedCallback(card, card.requireActivity())) {}
                return YLRouterRedirectResult.Success
            }
            // Each activity in activitiesByScreen gets the same two extras: the address under
            // EX_REQUEST_URL and the controller "ar".
            activitiesByScreen[screen]?.let { activity ->
                val intent = Intent(config.context, activity).putExtra(YLARCoreActivity.EX_REQUEST_URL, link.href)
                    .putExtra(YLARCoreActivity.EX_CONTROLLER, "ar")
                return startScreen(config.context, intent)
            }
            // config.bundle is added last, so any of its keys that clash with the entry or link
            // keys replace them.
            val arguments = argumentsFor(entry, link).apply { putAll(config.bundle) }

            val fragment = config.fragment
            val activityClass = config.activityClass
            // Replacing in place is tried only when no activity class was asked for; a fragment
            // without a container falls through to a new activity.
            if (activityClass == null && fragment != null && replaceInContainer(fragment, screen, arguments, config.skipBackstack)) {
                return YLRouterRedirectResult.Success
            }
            // YLFragmentBaseActivity is the default host and receives the same arguments as intent
            // extras.
            val intent = Intent(config.context, activityClass ?: YLFragmentBaseActivity::class.java).putExtras(arguments)
            return startScreen(config.context, intent)
        }

        /**
         * Opens an address from a fragment. With openWebPage false a web page of the content
         * server (an address with no screen of the app) is not opened but answered with null, for
         * the caller to show it itself.
         */
        @JvmStatic
        @JvmOverloads
        fun redirectToUrl(
            fragment: Fragment,
            url: String,
            referer: String = "",
            openWebPage: Boolean = true,
        ): YLRouterRedirectResult? {
            val context = fragment.requireContext()
            val link = YLLink(href = url)
            if (!openWebPage && screenFor(context, link) == null && YLUri(context, url).isYappli()) {
                return null
            }
            // fakeEntry wraps the address in an entry carrying this link, which then runs through
            // redirectToUrl(config).
            val builder = YLRedirectConfig.from(fragment).fakeEntry(link)
            if (referer.isNotEmpty()) {
                builder.putBundle(KEY_REFERER, referer)
            }
            return builder.redirect()
        }

        @JvmStatic
        fun redirectToFakeEntry(fragment: Fragment, url: String): YLRouterRedirectResult =
            YLRedirectConfig.from(fragment).fakeEntry(url).redirect()

        @JvmStatic
        fun redirectToFakeEntry(activity: Activity, url: String): YLRouterRedirectResult =
            redirectToActivity(activity, YLCommonEntry.makeFakeEntry(url))

        /**
         * Opens the entry in a screen activity on top of the given one.
         */
        @JvmStatic
        fun redirectToActivity(activity: Activity?, entry: YLCommonEntry): YLRouterRedirectResult {
            // A null activity gives the not-found error instead of an exception, so callers may
            // pass an activity that is already gone.
            activity ?: return notFound()
            return YLRedirectConfig.from(activity).entry(entry).redirect()
        }

        /**
         * Opens a link the app was started with (a deep link, a push, a widget). A `native:` or
         * the app's own scheme names a path of the content server; a web address opens as it is.
         * With the tab bar's deep-link allow list on, only the addresses it allows open.
         */
        @JvmStatic
        fun redirectFromDeepLink(context: Context, url: String, referer: String): YLRouterRedirectResult {
            val uri = Uri.parse(url)
            val isWeb = uri.scheme.equals("http", true) || uri.scheme.equals("https", true)
            val target = if (isWeb) {
                url
            } else {
                val path = uri.encodedPath.orEmpty() + (uri.encodedQuery?.let { "?$it" } ?: "")
                YLAPIUtil.getAbsoluteUrl(context, path)
            }
            val allowDeeplinkUseCase = EntryPointAccessors
                .fromApplication(context.applicationContext, ApplicationEntryPoint::class.java)
                .allowDeeplinkUseCase()
            // The check runs on the final address, so web links and converted paths pass through
            // the same allow list.
            if (!allowDeeplinkUseCase.isDeeplinkAllowed(target)) {
                return notFound()
            }
            val builder = YLRedirectConfig.from(context).fakeEntry(target)
            if (referer.isNotEmpty()) {
                builder.putBundle(KEY_REFERER, referer)
            }
            return builder.redirect()
        }

        /**
         * Shows the way to a place in the maps app.
         */
        @JvmStatic
        fun redirectToRoute(activity: Activity, latLng: LatLng) {
            // The coordinates go into the destination parameter as latitude,longitude in decimal
            // degrees.
            val uri = Uri.parse("https://www.google.com/maps/dir/?api=1&destination=${latLng.latitude},${latLng.longitude}")
            // When no app can view the address, nothing opens and nothing is reported.
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
            }
        }

        /**
         * Must run while the activity is created: result launchers can only be registered before
         * it starts.
         */
        @JvmStatic
        fun registerActivityResultLaunchers(activity: ComponentActivity) {
            // A second call for the same activity keeps the first launcher, since registering
            // after the activity has started would throw.
            if (launchers.containsKey(activity)) {
                return
            }
            // A screen that answers with a link (the AR screen's recognised image) has it opened
            // over the screen that started it.
            launchers[activity] = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                result.data?.getStringExtra(YLARCoreActivity.EX_TRANSITION_URL)?.let { redirectToFakeEntry(activity, it) }
            }
            // The weak map already lets a lost activity go; removing the entry at destroy also
            // stops startScreen from using a dead activity's launcher.
            activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    launchers.remove(activity)
                }
            })
        }

        /**
         * Starts the app again from the splash screen, closing every screen.
         */
        @JvmStatic
        fun restartApp(context: Context) {
            // CLEAR_TASK together with NEW_TASK ends every activity of the task before the splash
            // starts, and NEW_TASK also lets a non-activity context start it.
            val intent = Intent(context, YLSplashActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }

        /**
         * Forgets the activation, so that the app activates again with its default code, and
         * restarts it.
         */
        @JvmStatic
        fun resetApp(activity: Activity) {
            val defaultManager = YLDefaultManager.getInstance(activity)
            // Setting both to empty tells YLDefaultManager's listeners of each real change; the
            // local code and the installation ids are kept.
            defaultManager.activationCode = ""
            defaultManager.sku = ""
            restartApp(activity)
        }

        /**
         * The screen's arguments: the entry and the link as JSON, as every screen reads them.
         */
        private fun argumentsFor(entry: YLCommonEntry, link: YLLink): Bundle = Bundle().apply {
            // Both are stored as Gson JSON strings, so every screen gets them in the same form
            // whichever path opened it.
            putString(KEY_ENTRY, YLGsonUtil.gson().toJson(entry))
            putString(KEY_LINK, YLGsonUtil.gson().toJson(link))
        }

        /**
         * Hands a link no screen of the app shows to the app that handles it; null when the link
         * is for the app's own screens.
         */
        private fun openOutside(context: Context, link: YLLink): YLRouterRedirectResult? {
            val uri = Uri.parse(link.href)
            // An address with no scheme, such as a relative path, cannot be routed at all.
            val scheme = uri.scheme?.lowercase() ?: return notFound()
            if (scheme == SCHEME_NATIVE) {
                val activity = findActivity(context)
                val action = getAction(context, link.href)
                // The billing actions run Play Billing's flow for the product (its id lower case,
                // as the billing manager compares it); their dialogs tell the outcome.
                if (activity is ComponentActivity && action in listOf(Action.SUBSCRIBE, Action.RESTORE, Action.IN_APP_PURCHASE)) {
                    val billingManager = EntryPointAccessors
                        .fromApplication(context.applicationContext, ApplicationEntryPoint::class.java).billingManager()
                    val productId = uri.lastPathSegment.orEmpty().lowercase(Locale.ROOT)
                    val config = YLRedirectConfig.from(activity).build()
                    activity.lifecycleScope.launch {
                        when (action) {
                            Action.SUBSCRIBE -> subscribe(activity, billingManager, productId, config)
                            Action.RESTORE -> restore(activity, billingManager, productId, config)
                            else -> inAppPurchase(activity, billingManager, productId)
                        }
                    }
                    return YLRouterRedirectResult.Success
                }
                // LAUNCH, REGISTRATION_OK, MEMBER_LOGOUT and unknown hosts all end as not found
                // here.
                return if (action == Action.CLOSE && activity != null) {
                    activity.finish()
                    YLRouterRedirectResult.Success
                } else {
                    notFound()
                }
            }
            // Web addresses are left for the app's own screens further down the chain.
            if (scheme == "http" || scheme == "https") {
                return null
            }
            // tel:, mailto: and other schemes go to whatever app handles ACTION_VIEW; if none
            // does, startScreen reports not found.
            val intent = Intent(Intent.ACTION_VIEW, uri)
            return startScreen(context, intent)
        }

        /**
         * Puts the screen in the place of the fragment's own view, in the fragment's container;
         * false when the fragment is not shown in a container.
         */
        private fun replaceInContainer(
            fragment: Fragment,
            screen: Class<out Fragment>,
            arguments: Bundle,
            skipBackstack: Boolean,
        ): Boolean {
            // The container is the parent of the fragment's own view, so a fragment with no view
            // yet, or one inside a parent without an id, cannot be replaced.
            val containerId = (fragment.view?.parent as? View)?.id ?: return false
            if (containerId == View.NO_ID || !fragment.isAdded) {
                return false
            }
            val manager = fragment.parentFragmentManager
            // The fragment factory builds the screen, so a factory that supplies constructor
            // arguments still applies.
            val next = manager.fragmentFactory.instantiate(screen.classLoader ?: fragment.requireContext().classLoader, screen.name)
            next.arguments = arguments
            val transaction = manager.beginTransaction()
                .setReorderingAllowed(true)
                .replace(containerId, next)
            // Without skipBackstack, pressing back returns to the replaced fragment.
            if (!skipBackstack) {
                transaction.addToBackStack(null)
            }
            // commit runs later, so the new screen appears after this has returned true.
            transaction.commit()
            return true
        }

        private fun startScreen(context: Context, intent: Intent): YLRouterRedirectResult {
            // Order of choice: a registered launcher first, so the started screen's result comes
            // back; then the activity; then the bare context, which needs NEW_TASK outside an
            // activity.
            val activity = findActivity(context)
            val launcher = (activity as? ComponentActivity)?.let { launchers[it] }
            return try {
                when {
                    launcher != null -> launcher.launch(intent)
                    activity != null -> activity.startActivity(intent)
                    else -> context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
                YLRouterRedirectResult.Success
            } catch (e: ActivityNotFoundException) {
                // When no app matches the intent, the result is not found rather than a crash.
                notFound()
            }
        }

        /**
         * The tab container the fragment is shown in, if any.
         */
        private fun rootOf(fragment: Fragment): YLRootFragment? {
            // Walks up parentFragment links, so a screen nested at any depth finds its tab
            // container; a fragment outside one gives null.
            var current: Fragment? = fragment
            while (current != null) {
                if (current is YLRootFragment) {
                    return current
                }
                current = current.parentFragment
            }
            return null
        }

        /**
         * The activity behind a context, which for a fragment is a wrapper of it.
         */
        private fun findActivity(context: Context): Activity? {
            var current: Context? = context
            // Fragment and dialog contexts wrap the activity, so baseContext is unwrapped until an
            // activity turns up; the application context unwraps to a non-wrapper and gives null.
            while (current is ContextWrapper) {
                if (current is Activity) {
                    return current
                }
                current = current.baseContext
            }
            return null
        }

        /**
         * Every failed route returns this same error with the no_data_found message.
         */
        private fun notFound(): YLRouterRedirectResult =
            YLRouterRedirectResult.Error(MessageString.Resource(R.string.no_data_found))
    }
}
