/*
 * Single process-wide funnel for analytics. Every screen wrapper ends in trackScreenView, and
 * every event wrapper ends in trackEvent. Both build an insertion-ordered string map and hand it
 * to FirebaseAnalyticsProxy and YappliDataHubProxy, which are fetched through the application's
 * Hilt entry point on each call. setCurrentScreen and trackContent store state in this object that
 * trackEvent merges into every later event, until the next call replaces it or dispose clears it.
 * Callers anywhere in the app share that state, so the screen and content seen by an event are
 * whichever were set last.
 */
package li.yapp.sdk.analytics

import android.app.Activity
import android.content.Context
import android.net.Uri
import dagger.hilt.android.EntryPointAccessors
import ecommerce.analytics.EcDetailScreenTracker
import ecommerce.analytics.EcMasterScreenTracker
import io.reactivex.Completable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import li.yapp.sdk.analytics.constants.AnalyticsEventTracking
import li.yapp.sdk.analytics.constants.AnalyticsScreen
import li.yapp.sdk.di.ApplicationEntryPoint
import li.yapp.sdk.model.gson.YLAnalyticsEvent

/**
 * Reports screen views and user actions to Firebase Analytics and to the Yappli data hub. Every
 * report goes to both; a screen or event without a name is not reported.
 */
object AnalyticsManager {

    /**
     * Parameter keys shared by screen views and events, so a key means the same thing in every
     * report sent to either service.
     */
    private const val PARAM_SCREEN = "screen"
    private const val PARAM_TITLE = "title"
    private const val PARAM_ID = "id"
    private const val PARAM_CATEGORY = "category"
    private const val PARAM_ACTION = "action"
    private const val PARAM_LABEL = "label"
    private const val PARAM_VALUE = "value"
    private const val PARAM_CONTENT_ID = "content_id"

    /**
     * The content (id and title) last reported with [trackContent]; null until then.
     */
    private var lastContent: Pair<String, String>? = null

    /**
     * The screen (title and id) last set with [setCurrentScreen]; later events carry its title.
     */
    private var currentScreen: Pair<String?, String?>? = null

    /**
     * Sets the screen the user is on; events reported after it carry its title as their screen.
     */
    fun setCurrentScreen(title: String?, screenNameId: String?) {
        // Overwrites the previous screen; the pair is kept even when both parts are null.
        currentScreen = title to screenNameId
    }

    /**
     * Looks up the application-level entry point on each call, so the proxies come from the
     * application component whichever context is passed in.
     */
    private fun entryPoint(context: Context): ApplicationEntryPoint =
        EntryPointAccessors.fromApplication(context.applicationContext, ApplicationEntryPoint::class.java)

    /**
     * Reports a screen view under the screen's kind, its title and its id.
     */
    fun trackScreenView(context: Context, screen: AnalyticsScreen, title: String?, id: String? = null) {
        // A null or empty title drops the screen view before anything reaches either service.
        if (title.isNullOrEmpty()) {
            return
        }
        // linkedMapOf keeps insertion order: screen (the kind's value), then title, then id if one
        // is given. For example, title "Profile" with id "42" gives screen, title=Profile, id=42.
        val params = linkedMapOf(PARAM_SCREEN to screen.value, PARAM_TITLE to title)
        // An empty id is left out rather than sent as an empty string.
        if (!id.isNullOrEmpty()) {
            params[PARAM_ID] = id
        }
        val entryPoint = entryPoint(context)
        // Firebase receives the title as the screen name and the kind's value as the screen class,
        // while the data hub records the same map under TYPE_SCREEN.
        entryPoint.firebaseAnalyticsProxy().logScreenView(context, title, screen.value, params)
        entryPoint.yappliDataHubProxy().record(YappliDataHubProxy.TYPE_SCREEN, params)
    }

    /**
     * Exposed as a static method for Java callers, which cannot use Kotlin default arguments, so
     * id must always be passed here.
     */
    @JvmStatic
    fun trackScreen(context: Context, screen: AnalyticsScreen, title: String?, id: String?) =
        trackScreenView(context, screen, title, id)

    /**
     * Reports a user action.
     */
    fun trackEvent(
        context: Context,
        event: AnalyticsEventTracking,
        category: String?,
        action: String?,
        value: Long? = null,
        label: String?,
        contentId: String?,
        extra: Map<String, String>? = null,
    ) {
        // A null category, action or label becomes an empty string, so these three keys are always
        // present.
        val params = linkedMapOf(PARAM_CATEGORY to category.orEmpty(), PARAM_ACTION to action.orEmpty(), PARAM_LABEL to label.orEmpty())
        // The value is sent as decimal text. For content_id, an explicit contentId wins, then the
        // id from the last trackContent; if neither exists, no content_id key is added.
        value?.let { params[PARAM_VALUE] = it.toString() }
        (contentId ?: lastContent?.first)?.let { params[PARAM_CONTENT_ID] = it }
        // A null current screen, or one with a null title, leaves the screen key out.
        currentScreen?.first?.let { params[PARAM_SCREEN] = it }
        // extra goes in last, so its keys overwrite those built above. For example, with current
        // screen "Home" and extra screen "Stamp", the event carries screen=Stamp.
        extra?.let { params.putAll(it) }
        val entryPoint = entryPoint(context)
        // Firebase logs the event under event.value, and the data hub uses the same value as the
        // record's type.
        entryPoint.firebaseAnalyticsProxy().logEvent(context, event.value, params)
        entryPoint.yappliDataHubProxy().record(event.value, params)
    }

    /**
     * Remembers the content the user looks at; later events without a content id carry its id.
     */
    fun trackContent(id: String, title: String, category: String? = null, type: String? = null) {
        // Replaces any earlier content; trackEvent uses the id as its content_id fallback until
        // another trackContent or dispose.
        lastContent = id to title
    }

    /**
     * Shorthand for fixed-action events with no numeric value and no extra map; a null contentId
     * falls back to the last trackContent id.
     */
    private fun event(context: Context, event: AnalyticsEventTracking, category: String?, action: String?, label: String?, contentId: String? = null) =
        trackEvent(context, event, category, action, null, label, contentId)

    private fun event(context: Context, event: AnalyticsEventTracking, analytics: YLAnalyticsEvent?) {
        // A null analytics object sends nothing.
        analytics ?: return
        // The event's own screenName goes in through extra, so it replaces the current screen's
        // title in the screen key.
        trackEvent(context, event, analytics.category, analytics.action, null, analytics.label, null, mapOf(PARAM_SCREEN to analytics.screenName))
    }

    /**
     * Each wrapper only fixes the AnalyticsScreen kind; the title and id rules are those of
     * trackScreenView.
     */
    fun sendScreenTrackingForAR(context: Context, screenName: String?, id: String?) = trackScreenView(context, AnalyticsScreen.AR, screenName, id)
    fun sendScreenTrackingForAtom(context: Context, screenName: String?, id: String?) = trackScreenView(context, AnalyticsScreen.ATOM, screenName, id)
    fun sendScreenTrackingForAuth(context: Context, screenName: String?, id: String?) = trackScreenView(context, AnalyticsScreen.AUTH, screenName, id)
    fun sendScreenTrackingForBio(context: Context, title: String?, id: String?) = trackScreenView(context, AnalyticsScreen.BIO, title, id)
    fun sendScreenTrackingForBookMaster(context: Context, title: String?, id: String?) = trackScreenView(context, AnalyticsScreen.BOOK_MASTER, title, id)
    fun sendScreenTrackingForBookReader(context: Context, title: String?, id: String?) = trackScreenView(context, AnalyticsScreen.BOOK_READER, title, id)
    fun sendScreenTrackingForForm2(context: Context, screenName: String?, id: String?) = trackScreenView(context, AnalyticsScreen.FORM2, screenName, id)
    fun sendScreenTrackingForLegalMaster(context: Context, title: String?, id: String?) = trackScreenView(context, AnalyticsScreen.LEGAL_MASTER, title, id)
    fun sendScreenTrackingForPhotoAlbum(context: Context, title: String?, id: String?) = trackScreenView(context, AnalyticsScreen.PHOTO_ALBUM, title, id)
    fun sendScreenTrackingForPhotoDetail(context: Context, title: String?, id: String?) = trackScreenView(context, AnalyticsScreen.PHOTO_DETAIL, title, id)
    fun sendScreenTrackingForPhotoFrame(context: Context, screenName: String?, id: String?) = trackScreenView(context, AnalyticsScreen.PHOTO_FRAME, screenName, id)
    fun sendScreenTrackingForPhotoMaster(context: Context, title: String?, id: String?) = trackScreenView(context, AnalyticsScreen.PHOTO_MASTER, title, id)

    /**
     * Exposed as a static method for Java callers.
     */
    @JvmStatic
    fun sendScreenTrackingForPointsCard(context: Context, title: String?, id: String?) = trackScreenView(context, AnalyticsScreen.POINTS_CARD, title, id)
    fun sendScreenTrackingForPrMaster(context: Context, title: String?, id: String?) = trackScreenView(context, AnalyticsScreen.PR_MASTER, title, id)
    fun sendScreenTrackingForProductMaster(context: Context, title: String?, id: String?) = trackScreenView(context, AnalyticsScreen.PRODUCT_MASTER, title, id)
    fun sendScreenTrackingForStampCard(context: Context, screenName: String?, id: String?) = trackScreenView(context, AnalyticsScreen.STAMP_CARD, screenName, id)
    fun sendScreenTrackingForVideoPlay(context: Context, title: String?, id: String?) = trackScreenView(context, AnalyticsScreen.VIDEO_PLAY, title, id)
    fun sendScreenTrackingForVideoWindow(context: Context, title: String?, id: String?) = trackScreenView(context, AnalyticsScreen.VIDEO_WINDOW, title, id)
    /**
     * Code reader screens use their kind's own value as the title, so the caller passes no title
     * or id.
     */
    fun sendScreenTrackingForCodeReader(activity: Context) = trackScreenView(activity, AnalyticsScreen.CODE_READER, AnalyticsScreen.CODE_READER.value)
    fun sendScreenTrackingForCodeReaderHistory(activity: Context) = trackScreenView(activity, AnalyticsScreen.CODE_READER_HISTORY, AnalyticsScreen.CODE_READER_HISTORY.value)
    /**
     * The store's product list and product detail screens: reported when the returned Completable
     * is subscribed.
     */
    fun sendScreenTrackingForEcMaster(activity: Activity, title: String, screenNameId: String, id: String): Completable =
        Completable.create(EcMasterScreenTracker(activity, title, screenNameId, id))
    /**
     * Completable.create runs the tracker on each subscription, so subscribing twice reports the
     * screen twice.
     */
    fun sendScreenTrackingForEcDetail(activity: Activity, title: String, screenNameId: String, id: String): Completable =
        Completable.create(EcDetailScreenTracker(activity, title, screenNameId, id))
    /**
     * No id is passed, so More screens are reported without an id key.
     */
    fun sendScreenTrackingForMore(activity: Context, title: String?) = trackScreenView(activity, AnalyticsScreen.MORE, title)

    /**
     * A welcome page is reported under its address.
     */
    fun sendScreenTrackingForIntroduction(activity: Context, url: String) = trackScreenView(activity, AnalyticsScreen.INTRODUCTION, url)

    /**
     * The feed id is reported as the screen id.
     */
    fun sendScreenTrackingForPopupBio(activity: Context, screenName: String?, feedId: String?) = trackScreenView(activity, AnalyticsScreen.POPUP_BIO, screenName, feedId)

    /**
     * A news article is reported as "tab name / article", so articles of different tabs differ.
     */
    fun sendScreenTrackingForPrMasterWithContentName(context: Context, contentName: String?, id: String?, tabName: String?) {
        // Null or empty parts are dropped before joining. Tab "News" with article "Sale" gives
        // "News / Sale", "Sale" alone gives "Sale", and two empty parts give "", which
        // trackScreenView then drops.
        val title = listOf(tabName, contentName).filterNot { it.isNullOrEmpty() }.joinToString(" / ")
        trackScreenView(context, AnalyticsScreen.PR_MASTER, title, id)
    }

    /**
     * A page of a scroll menu is reported as "menu / page", with the page's id.
     */
    fun sendScreenTrackingForScrollMenu(
        activity: Context,
        parentAnalyticsUI: String?,
        parentAnalyticsUIUid: String?,
        analyticsUI: String?,
        analyticsUiUid: String?,
    ) {
        // The title is joined the same way as news articles. The page's uid is used, or the menu's
        // uid when the page's is null; an empty page uid is kept and then left out by
        // trackScreenView.
        val title = listOf(parentAnalyticsUI, analyticsUI).filterNot { it.isNullOrEmpty() }.joinToString(" / ")
        trackScreenView(activity, AnalyticsScreen.SCROLL_MENU, title, analyticsUiUid ?: parentAnalyticsUIUid)
    }

    /**
     * Each event helper fixes the event kind and the action text; category and label come from the
     * caller.
     */
    fun sendEventForAuthLogin(context: Context, category: String?, label: String?) = event(context, AnalyticsEventTracking.AUTH_LOGIN, category, "login", label)
    fun sendEventForAuthResetPassword(context: Context, category: String?, label: String?) = event(context, AnalyticsEventTracking.AUTH_RESET_PASSWORD, category, "reset_password", label)
    fun sendEventForArRecognition(context: Context, category: String?, label: String?) = event(context, AnalyticsEventTracking.AR_RECOGNITION, category, "recognition", label)
    fun sendEventForArTap(context: Context, category: String?, label: String?) = event(context, AnalyticsEventTracking.AR_TAP, category, "tap", label)
    fun sendEventForPhotoDetailToolbar(context: Context, category: String?, label: String?) = event(context, AnalyticsEventTracking.PHOTO_DETAIL_TOOLBAR, category, "toolbar", label)
    fun sendEventForPhotoFrameTakePicture(context: Context, category: String?, label: String?) = event(context, AnalyticsEventTracking.PHOTO_FRAME_TAKE_PICTURE, category, "take_picture", label)
    fun sendEventForPhotoFrameShare(context: Context, category: String?, label: String?) = event(context, AnalyticsEventTracking.PHOTO_FRAME_SHARE, category, "share", label)
    fun sendEventForPhotoFrameLibrary(context: Context, category: String?, label: String?) = event(context, AnalyticsEventTracking.PHOTO_FRAME_LIBRARY, category, "library", label)
    fun sendEventForForm2Close(context: Context, category: String?, label: String?) = event(context, AnalyticsEventTracking.FORM2_CLOSE, category, "close", label)
    fun sendEventForForm2EditInput(context: Context, category: String?, label: String?) = event(context, AnalyticsEventTracking.FORM2_EDIT_INPUT, category, "edit_input", label)
    fun sendEventForForm2NewInput(context: Context, category: String?, label: String?) = event(context, AnalyticsEventTracking.FORM2_NEW_INPUT, category, "new_input", label)
    fun sendEventForForm2NextButtonTapped(context: Context, category: String?, label: String?) = event(context, AnalyticsEventTracking.FORM2_NEXT, category, "next", label)
    fun sendEventForForm2PrevButtonTapped(context: Context, category: String?, label: String?) = event(context, AnalyticsEventTracking.FORM2_PREV, category, "prev", label)
    fun sendEventForForm2RegisterButtonTapped(context: Context, category: String?, label: String?) = event(context, AnalyticsEventTracking.FORM2_REGISTER, category, "register", label)
    fun sendEventForForm2SkipRegisterButtonTapped(context: Context, category: String?, label: String?) = event(context, AnalyticsEventTracking.FORM2_SKIP_REGISTER, category, "skip_register", label)

    /**
     * Exposed as a static method for Java callers.
     */
    @JvmStatic
    fun sendEventStampCardPrizeDisplay(context: Context, analytics: YLAnalyticsEvent?) = event(context, AnalyticsEventTracking.STAMP_CARD_PRIZE_DISPLAY, analytics)
    fun sendEventStampCardPrizeDetail(context: Context, analytics: YLAnalyticsEvent?) = event(context, AnalyticsEventTracking.STAMP_CARD_PRIZE_DETAIL, analytics)
    fun sendEventStampCardComplete(context: Context, analytics: YLAnalyticsEvent?) = event(context, AnalyticsEventTracking.STAMP_CARD_COMPLETE, analytics)
    fun sendEventForGPSCheckin(context: Context, analytics: YLAnalyticsEvent?) = event(context, AnalyticsEventTracking.GPS_CHECKIN, analytics)

    /**
     * A like or an unlike of a news article, with the article's like count after it.
     */
    fun sendEventForLike(context: Context, isLike: Boolean, id: String, title: String, count: String) =
        trackEvent(context, AnalyticsEventTracking.LIKE, "like", if (isLike) "like" else "unlike", count.toLongOrNull(), title, id)

    /**
     * The coupon title becomes the category and the coupon id the content id, so a null title is
     * sent as an empty category.
     */
    fun sendEventForCouponDetailWebLinkTapped(context: Context, couponId: String, couponTitle: String?, label: String?) =
        trackEvent(context, AnalyticsEventTracking.COUPON_DETAIL_WEB_LINK, couponTitle, "web_link", null, label, couponId)

    /**
     * A push opened as a dialog and closed, or followed to its detail: the push's text, when it
     * was sent and its id.
     */
    fun sendEventPushClose(context: Context, summary: String?, updated: Date, id: String?) =
        trackEvent(context, AnalyticsEventTracking.PUSH_CLOSE, "push", "close", null, summary, id, mapOf("updated" to formatDate(updated)))

    /**
     * Same as the close event with the action "detail"; updated goes in through extra, formatted
     * by formatDate.
     */
    fun sendEventPushDetail(context: Context, summary: String?, updated: Date, id: String?) =
        trackEvent(context, AnalyticsEventTracking.PUSH_DETAIL, "push", "detail", null, summary, id, mapOf("updated" to formatDate(updated)))

    /**
     * No content id is passed, so the id from the last trackContent, if any, fills content_id.
     */
    fun sendEventGeoPushNotify(context: Context, summary: String?) = event(context, AnalyticsEventTracking.GEO_PUSH_NOTIFY, "push", "geo_notify", summary)

    /**
     * A home-screen widget opened the app at this address.
     */
    fun sendEventForWidgetTapped(context: Context, uri: Uri) = event(context, AnalyticsEventTracking.WIDGET_TAPPED, "widget", "tap", uri.toString())

    /**
     * Forgets the content remembered by [trackContent]; the app is going away.
     */
    fun dispose() {
        // Clearing the screen as well means later events carry neither a content_id fallback nor a
        // screen title.
        lastContent = null
        currentScreen = null
    }

    /**
     * Uses the device's default time zone with a numeric offset such as +0900. SimpleDateFormat
     * holds mutable state, so each call builds its own instance.
     */
    private fun formatDate(date: Date): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(date)
}
