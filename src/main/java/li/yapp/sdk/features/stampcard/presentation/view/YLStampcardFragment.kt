/*
 * Shows a stamp card feed as a grid with an optional header and footer, and lets the user scan a
 * code to earn a stamp. reloadDataWithActionStamped fetches the card through apiService and styles
 * the header, footer and grid. After a stamp it compares the new entries with the previous ones
 * and hands them to MyAdapter, which fades in stamps from index stampedCount on. The footer opens
 * the reader activity with request code 2; onActivityResult checks the scanned URL and asks for
 * confirmation, then requestStampQuery sends it, and a successful response triggers a stamped
 * reload one second later. waitDialogEntries, hasPendingCompletion, redirected and
 * skipResumeReload hold the redirect state that onResume and the dialog-closed event consult
 * before deciding whether to reload.
 */
package li.yapp.sdk.features.stampcard.presentation.view

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.newrelic.agent.android.instrumentation.Instrumented
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.extension.SnackbarWarningTarget
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.presentation.view.YLGsonFeedAdapter
import li.yapp.sdk.core.presentation.view.dialog.YLMessageDialog
import li.yapp.sdk.core.rx.Gsonizer
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.core.util.YLImageUtil
import li.yapp.sdk.core.util.YLNetworkUtil
import li.yapp.sdk.core.util.YLUri
import li.yapp.sdk.databinding.FragmentStampcardBinding
import li.yapp.sdk.event.EventSingleton
import li.yapp.sdk.event.YLReloadFragmentEvent
import li.yapp.sdk.features.stampcard.data.api.YLStampcardJSON
import li.yapp.sdk.features.stampcard.data.api.YLStampcardResultJSON
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.support.YLGlideSupport
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.joda.time.DateTime

/**
 * 그리드 뷰 안에서 스탬프 카드를 보여주는 프래그먼트
 */
@AndroidEntryPoint
@Instrumented
class YLStampcardFragment : Hilt_YLStampcardFragment() {
    /**
     * Hilt injects this. It is used only by reloadDataWithActionStamped, which fetches the card at
     * tabbarLink.href.
     */
    @Inject
    lateinit var apiService: YLService

    /**
     * Set in onCreateView and cleared in onDestroyView. The load coroutine checks it for null
     * before styling views.
     */
    private var binding: FragmentStampcardBinding? = null
    /**
     * Created in onCreateView when null and dropped in onDestroyView, so each new view gets a
     * fresh adapter.
     */
    private var adapter: MyAdapter? = null
    /**
     * Every delayed toast, redirect, reload and error dialog is posted here. onDestroyView removes
     * pending posts and nulls it, so results that arrive later are dropped.
     */
    private var handler: Handler? = null

    /**
     * Entries from the last successful load. A stamped reload uses them as the old side of its
     * comparison.
     */
    private var entries: List<YLStampcardJSON.Entry> = ArrayList()
    /**
     * Newly earned entries that carry a urlLink, in grid order. The head is the entry currently
     * being redirected to; handlePendingStamps removes it when the user comes back.
     */
    private var waitDialogEntries = ArrayList<YLStampcardJSON.Entry>()

    /**
     * Title and id of the last loaded feed, used for screen tracking and as the fallback screen
     * name in completion analytics.
     */
    private var screenName: String? = null
    private var feedId: String? = null

    // 마지막으로 반영한 피드의 updated 값
    private var updated: String? = null

    /**
     * 마지막 엔트리가 새로 적립되었고 링크가 있는 경우 완료 처리를 기다림
     */
    private var hasPendingCompletion = false

    /**
     * Set when a scan result with a barcode arrives, so the onResume that follows the reader
     * closing neither reloads nor pops pending stamps. That one onResume clears it again.
     */
    private var skipResumeReload = false

    /**
     * Handle the waiting dialogs and the completion stamp.
     * Returns true when a redirect or a reload event was triggered.
     */
    private fun handlePendingStamps(): Boolean {
        // The head entry is the one just visited, so it is removed first, and the next queued
        // entry, if any, is opened. Example: with entries A and B queued, the first return removes
        // A and redirects to B; the second return removes B and falls through to the completion
        // check.
        if (existsWaitDialog()) {
            waitDialogEntries.removeAt(0)
            if (existsWaitDialog()) {
                redirectToWaitingEntry()
                return true
            }
        }

        // The flag is cleared before the event is produced, so the completion reload fires only
        // once. runBlocking makes the caller wait until produceEvent returns.
        if (hasPendingCompletion) {
            hasPendingCompletion = false
            runBlocking {
                EventSingleton.reloadFragment.produceEvent(YLReloadFragmentEvent(false))
            }
            return true
        }

        // False tells the caller that nothing was started, so it should reload the card itself.
        return false
    }

    /**
     * Set by redirectToWaitingEntry. While it is true, onResume does nothing; only the
     * dialog-closed collector in onCreate resets it.
     */
    private var redirected = false
    /**
     * Optional stamp query from the arguments. The first successful load sends it, then it is set
     * to null.
     */
    private var stampEventQuery: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set up event listener for free layout dialog
        lifecycleScope.launch {
            // This collector lives in the fragment's lifecycleScope, not the view's. Events that
            // arrive while the fragment is not RESUMED are ignored. It clears redirected and then
            // follows the same pending-or-reload path as onResume.
            EventSingleton.closedFreeLayoutDialog.events.collect {
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    withContext(Dispatchers.Main) {
                        redirected = false
                        if (!handlePendingStamps()) {
                            reloadDataWithActionStamped(false)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStampcardBinding.inflate(inflater, container, false)

        if (adapter == null) {
            // Only the first view creation after the adapter was dropped builds a new one.
            adapter = MyAdapter(this)
        }
        binding!!.gridView.adapter = adapter

        handler = Handler()

        // 대상 엔트리 요청 비즈니스 로직
        val bundle = arguments
        // Read from the arguments each time the view is created.
        stampEventQuery = bundle?.getString("BUNDLE_KEY_STAMP_EVENT_QUERY")

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cancels delayed toasts, redirects and reloads so none of them touches a destroyed view.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        binding = null
        adapter = null

        // Reset so the first load on a recreated view is not skipped by the unchanged-updated
        // check and fills the new adapter.
        updated = null
    }

    override fun onResume() {
        super.onResume()

        // Consumes the skip set by onActivityResult. The confirmation dialog is shown instead of a
        // reload.
        if (skipResumeReload) {
            skipResumeReload = false
            return
        }

        // While a redirect is in progress, nothing is popped or reloaded until the dialog-closed
        // event clears redirected.
        if (!redirected) {
            // Check completion stamp dialogs.
            if (handlePendingStamps()) {
                // Do not load.
                return
            }

            // Network
            reloadDataWithActionStamped(false)
        }
    }

    override fun reloadData() {
        reloadDataWithActionStamped(false)
    }

    /**
     * stamped is true only for the reload posted after a successful stamp request. It enables the
     * toast, the new-entry comparison and the stamp animation baseline.
     */
    fun reloadDataWithActionStamped(stamped: Boolean) {
        // Online state is read before the request, and the fetch is attempted either way. The
        // offline warning appears only if the fetch still returns; if it throws, the error
        // snackbar appears instead.
        val isDeviceOnline = context?.let { YLNetworkUtil.isOnline(it) } ?: false

        // Runs in the view's lifecycle scope, so the coroutine is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {

            try {
                val feed = apiService.getStampCard(tabbarLink.href)
                if (!isDeviceOnline) {
                    showNetworkWarningSnackbar(SnackbarWarningTarget.CHILD_FRAGMENT)
                }

                screenName = feed.feed.title
                feedId = feed.feed.id

                // Screen tracking is sent from here only when the card is hosted in a scroll menu.
                if (arguments?.getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false) == true) {
                    activity?.let { AnalyticsManager.sendScreenTrackingForStampCard(it, screenName, feedId) }
                }

                val context = requireContext()

                // View styling is skipped when there is no binding, but the data update below
                // still runs.
                if (binding != null) {
                    // 스탬프 카드 헤더
                    val header = feed.feed.header
                    if (header == null) {
                        binding!!.headerContainer.visibility = View.GONE
                    } else {
                        val summary = header.summary
                        // Links with a null or empty href are dropped. The header is hidden when
                        // there is no summary and no usable link.
                        val links = header.link.filter { link: YLLink -> !link.href.isNullOrEmpty() }
                        if (summary.isEmpty() && links.isEmpty()) {
                            binding!!.headerContainer.visibility = View.GONE
                        } else {
                            val appearance = header.appearance

                            binding!!.headerContainer.setBackgroundColor(appearance.backgroundColorAsAndroidColor)

                            // May be null. It is assigned back below so that the rule and margin
                            // changes take effect.
                            val params = binding!!.summaryText
                                .layoutParams as RelativeLayout.LayoutParams?
                            if (links.isNotEmpty()) {
                                // TITLE
                                binding!!.titleText.setTextColor(appearance.textColorAsAndroidColor)
                                binding!!.titleText.textSize = appearance.textFontSize
                                binding!!.titleText.text = header.title

                                // TITLE IMAGE
                                val content = header.content
                                // The title image is tinted with the header text color.
                                if (content.isImage) {
                                    binding!!.titleImage
                                        .setColorFilter(appearance.textColorAsAndroidColor, PorterDuff.Mode.SRC_ATOP)

                                    YLGlideSupport.with(context)
                                        .fitCenter(content.src, binding!!.titleImage, null, true)
                                }

                                // TITLE CLICK
                                binding!!.headerContainer.setOnClickListener {
                                    // A click on the header opens the first usable link.
                                    YLRedirectConfig.from(this@YLStampcardFragment)
                                        .link(links.first())
                                        .redirect()
                                }

                                binding!!.titleContainer.visibility = View.VISIBLE

                                // 레이아웃 변경
                                if (params != null) {
                                    params.removeRule(RelativeLayout.CENTER_HORIZONTAL)
                                    // With a title shown, the summary is no longer centred and
                                    // starts after a fixed margin. Without a title it is centred
                                    // instead.
                                    params.marginStart = resources.getDimension(R.dimen.stampcard_text_start_margin).toInt()
                                }
                            } else {
                                binding!!.titleContainer.visibility = View.GONE

                                // 레이아웃 변경
                                if (params != null) {
                                    params.addRule(RelativeLayout.CENTER_HORIZONTAL)
                                }
                            }
                            binding!!.summaryText.layoutParams = params

                            // SUMMARY
                            if (summary.isNotEmpty()) {
                                binding!!.summaryText.text = summary
                                binding!!.summaryText.setTextColor(appearance.textColorAsAndroidColor)
                                binding!!.summaryText.textSize = appearance.textFontSize
                                binding!!.summaryText.visibility = View.VISIBLE
                            } else {
                                binding!!.summaryText.visibility = View.GONE
                            }

                            binding!!.headerContainer.visibility = View.VISIBLE
                        }
                    }

                    // 스탬프 카드 푸터
                    val footer = feed.feed.footer
                    if (footer == null) {
                        binding!!.footerContainer.visibility = View.GONE
                    } else {
                        val appearance = footer.appearance

                        binding!!.footerText.setTextColor(appearance.textColorAsAndroidColor)
                        binding!!.footerText.text = footer.title
                        binding!!.footerImage.imageTintList = ColorStateList.valueOf(appearance.textColorAsAndroidColor)

                        // The camera button drawable is tinted with the footer background color.
                        binding!!.footerContainer.setBackgroundResource(R.drawable.bg_button_stampcard_camera)
                        binding!!.footerContainer.backgroundTintList = ColorStateList.valueOf(appearance.backgroundColorAsAndroidColor)

                        // 스캐너 실행 (결과는 onActivityResult 에서 처리)
                        binding!!.footerContainer.setOnClickListener {
                            // Request code 2 is the one onActivityResult accepts.
                            startActivityForResult(Intent(context, YLStampcardReaderActivity::class.java), 2)
                        }

                        binding!!.footerContainer.visibility = View.VISIBLE
                    }

                    // GridView 여백
                    val feedAppearance = feed.feed.appearance
                    // The feed margin is converted with the screen density. A footer adds a fixed
                    // dimension to the bottom padding; for example, 16 px plus an 80 px dimension
                    // gives 96 px.
                    val margin = feedAppearance.margin.withDensity(context)
                    val bottom: Int
                    if (footer != null) {
                        bottom = resources.getDimension(R.dimen.stampcard_bottom_margin).toInt()
                    } else {
                        bottom = 0
                    }
                    binding!!.gridView.setPadding(
                        margin.left, margin.top, margin.right, margin.bottom + bottom
                    )
                    // Lets rows scroll into the padding instead of being clipped at its edge.
                    binding!!.gridView.clipToPadding = false

                    // Column count
                    binding!!.gridView.numColumns = feedAppearance.columnNumber

                    // 스탬프 카드 배경색
                    binding!!.gridView.setBackgroundColor(feedAppearance.backgroundColorAsAndroidColor)
                }

                // 업데이트 플래그값이 같다면 skip
                if (updated == feed.feed.updated.toString()) {
                    // The header and footer are already styled, but entries, the adapter and the
                    // pending query are left as they were. A stamped reload whose updated value
                    // has not changed shows no toast and queues nothing.
                    return@launch
                }

                if (stamped) {
                    // 적립 팝업
                    handler?.postDelayed({
                        activity?.let {
                            // The toast appears one second after the reload returns, if an
                            // activity is still attached.
                            Toast.makeText(it, R.string.message_stampcard_added_stamp, Toast.LENGTH_SHORT).show()
                        }
                    }, 1000)

                    // 새로 적립된 엔트리 확인
                    val newEntries = feed.feed.entry
                    val oldEntries = entries

                    // Each stamped reload rebuilds the queue from scratch.
                    waitDialogEntries = ArrayList()
                    val newEntryCount = newEntries.size
                    val oldEntryCount = oldEntries.size

                    // 스탬프 등록 순서
                    for (i in 0 until newEntryCount) {
                        val newEntry = newEntries[i]
                        // Indexes past the old list have no old entry, so they count as new only
                        // when their stamp is an image with a src.
                        val oldEntry = if (i < oldEntryCount) oldEntries[i] else null
                        val newStampType = newEntry.image.stamp.type
                        val newStampSrc = newEntry.image.stamp.src

                        // 이전 스탬프 배열 수를 확인하고 그 이외 스탬프가 있거나 이미지가 변경된 경우
                        if (oldEntry == null && newStampType.startsWith("image/") && newStampSrc.isNotEmpty()
                            || oldEntry != null && newStampType != oldEntry.image.stamp.type &&
                            newStampSrc != oldEntry.image.stamp.src
                        ) {
                            // add wait dialog list.
                            if (newEntry.urlLink.isNotEmpty()) {
                                // Only entries with a link are queued, in index order.
                                waitDialogEntries.add(newEntry)

                                if (i == newEntryCount - 1) {
                                    // Completion waits for the user's return only when the last
                                    // entry was newly stamped and has a link.
                                    hasPendingCompletion = true
                                }
                            }

                            // 마지막 스탬프 적립 시 완료 이벤트 전송
                            if (i == newEntryCount - 1) {
                                // Completion analytics go out for a newly stamped last entry, link
                                // or not. Without its own event, a blank event carrying the screen
                                // name is used.
                                val event = newEntry.analytics ?: YLAnalyticsEvent().also { it.screenName = screenName.orEmpty() }

                                activity?.let { AnalyticsManager.sendEventStampCardComplete(it, event) }
                            }
                        }
                    }

                    // 적립 후  해당 카드가 존재할 경우 대상 이동
                    if (existsWaitDialog()) {
                        // The first redirect runs 1.5 s after the reload, after the 1 s toast.
                        handler?.postDelayed({ redirectToWaitingEntry() }, 1500)
                    }
                }

                // 업데이트 플래그 값 저장
                updated = feed.feed.updated.toString()

                // 어댑터 설정
                if (adapter != null) {
                    // 스탬프 카드 데이터 세팅
                    val entries = feed.feed.entry
                    // On a stamped reload the count comes from the adapter's previous items, so
                    // stamps at higher positions animate. Otherwise it comes from the new entries
                    // and nothing animates. Example: the previous list had 3 image stamps and the
                    // new list has 4, so stampedCount is 3 and position 3 animates.
                    val stampedCount =
                        (if (stamped) adapter!!.listItems.filter { it.image.stamp.type.startsWith("image/") }
                        else entries.filter { it.image.stamp.type.startsWith("image/") }).size

                    // 애니메이션 관련 변수 설정
                    adapter!!.stampedCount = stampedCount
                    // Reopens the animation window: stamps at positions from stampedCount on
                    // animate until 2 s have passed or an animation ends.
                    adapter!!.animationFinished = false
                    adapter!!.lastRefreshTime = DateTime()

                    // 어댑터 데이터 갱신
                    adapter!!.listItems = entries
                }

                adapter?.notifyDataSetChanged()

                // 쿼리 요청 처리
                if (stampEventQuery != null) {
                    // The query is appended after '&' to the card href and sent like a scanned
                    // code, so success leads to a stamped reload.
                    requestStampQuery(activity, tabbarLink.href + "&" + stampEventQuery)
                    stampEventQuery = null
                }

                // Saved last, so the next stamped reload compares against this load.
                entries = feed.feed.entry

            } catch (e: Exception) {
                // Any exception from the fetch or from the view work in this block ends here.
                showReloadDataErrorSnackbar()
            }
        }
    }

    private fun redirectToWaitingEntry() {
        if (existsWaitDialog()) {
            // 웹뷰 화면 이동
            YLRedirectConfig.from(this)
                .entry(waitDialogEntries[0])
                .redirect()

            // Blocks onResume reloads until the dialog-closed event arrives.
            redirected = true
        }
    }

    /**
     * 적립 요청 관련 처리
     *
     * @param url link url
     */
    private fun requestStampQuery(activity: Activity?, url: String?) {
        // Without an activity, nothing is sent and no error is shown.
        if (activity == null) {
            return
        }

        val client = YLNetworkUtil.noCacheClient(activity)
        // A null URL becomes an empty string before the request is built.
        val builder = YLNetworkUtil.requestOnlyBuilder(url ?: "")
        val request = builder.build()

        // OkHttp calls back off the main thread, so all UI work is posted to handler. If the view
        // is gone, the result is dropped.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler?.post { showErrorDialog() }
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    // The stamped reload starts one second after a successful response.
                    handler?.postDelayed({ reloadDataWithActionStamped(true) }, 1000)
                } else {
                    handler?.post { showStampErrorDialog(response) }
                }
            }
        })
    }

    fun existsWaitDialog(): Boolean {
        return waitDialogEntries.isNotEmpty()
    }

    /**
     * 적립에 대한 에러 팝업
     */
    private fun showErrorDialog() {
        val title = getString(R.string.error_stamped)
        val name = getString(android.R.string.ok)
        val dialog = YLMessageDialog.newInstance(title, name, "")
        // The empty third argument and empty tag are passed as they stand.
        dialog.show(childFragmentManager, "")
    }

    /**
     * 응답의 notice 를 팝업으로 보여주고, 없으면 기본 에러 팝업
     */
    private fun showStampErrorDialog(response: Response) {
        // Tracks whether any notice dialog appeared. The finally block shows the generic error
        // when parsing throws, notice is null or empty, or every newInstance call returned null.
        var shown = false
        try {
            val notices = Gsonizer(YLStampcardResultJSON::class.java).apply(response).feed.notice
            if (notices != null) {
                for (notice in notices) {
                    val dialog = YLMessageDialog.newInstance(notice, getString(android.R.string.ok))
                    if (dialog != null) {
                        // The notice string is used as the tag, so each notice gets its own
                        // dialog.
                        dialog.show(childFragmentManager, notice.toString())
                        shown = true
                    }
                }
            }
        } catch (e: Exception) {
            // 파싱 실패 시 기본 에러 팝업으로 처리
        } finally {
            if (!shown) {
                showErrorDialog()
            }
        }
    }

    /**
     * process done
     *
     * @param requestCode request code
     * @param resultCode  result code
     * @param data        data
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only OK results from the scanner are handled; a cancelled scan is ignored.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            val bundle = data?.extras

            // Process if the result is valid.
            if (data?.getBooleanExtra("EX_IS_VALID_BARCODE", false) == true) {
                // check the result value.
                if (bundle != null && bundle.containsKey("INTENT_RESULT_BARCODE")) {
                    val barcode = bundle.getString("INTENT_RESULT_BARCODE")

                    // Skip until the activity comes back as requested and resume the reset.
                    skipResumeReload = true

                    // if both valid and correct url, stamp
                    var isValid = false
                    // A code is accepted only if it is a valid URL and is either an API-host URL
                    // containing "/qr/" or an exception host.
                    if (barcode != null && URLUtil.isValidUrl(barcode)) {
                        val uri = YLUri.from(requireContext(), barcode)
                        // API 호스트의 "/qr/" URL 또는 예외 호스트만 허용
                        isValid = (uri.isApiHost && uri.toString().contains("/qr/")) || uri.isExceptionHost
                    }

                    if (isValid) {
                        // The activity is captured now for the positive-button callback.
                        val activity = activity
                        val builder = AlertDialog.Builder(requireActivity())

                        val dialog = builder.setTitle(R.string.dialog_stampcard_stamped_title)
                            .setPositiveButton(android.R.string.ok) { _, _ -> requestStampQuery(activity, barcode) }
                            .setNegativeButton(R.string.dialog_stampcard_stamped_try_again) { dialog, _ -> dialog.dismiss() }
                            .setCancelable(true)
                            .create()

                        dialog.show()
                    } else {
                        Toast.makeText(activity, R.string.invalid_code, Toast.LENGTH_LONG).show()
                    }
                }
            } else {
                Toast.makeText(activity, R.string.invalid_code, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * A grid adapter whose items are set through listItems by the fragment. stampedCount,
     * animationFinished and lastRefreshTime decide which stamp images animate.
     */
    class MyAdapter(@JvmField val fragment: YLBaseFragment) : YLGsonFeedAdapter<YLStampcardJSON.Entry>(fragment.requireActivity()) {
        /**
         * Positions below this value are drawn stamped with no animation.
         */
        var stampedCount = 0
        /**
         * Shared by all rows. Once any stamp animation ends, later binds draw every stamp without
         * animation until the next refresh resets it.
         */
        var animationFinished = false
        /**
         * Start of the 2-second animation window, set on each refresh.
         */
        var lastRefreshTime: DateTime? = null

        /**
         * Caches the row's three image views in the row tag so recycled rows skip findViewById.
         */
        class ViewHolder {
            var backgroundImage: ImageView? = null
            var stampImage: ImageView? = null
            var badgeImage: ImageView? = null
        }

        override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
            var rowView = view
            val viewHolder: ViewHolder

            // A null view means a new row is inflated. Otherwise the recycled row's holder is read
            // from its tag.
            if (rowView == null) {
                // Name of layout resource file
                val layoutId = R.layout.grid_stampcard
                rowView = inflater.inflate(layoutId, parent, false)

                viewHolder = ViewHolder()
                viewHolder.backgroundImage = rowView.findViewById(R.id.backgroundImage)
                viewHolder.stampImage = rowView.findViewById(R.id.stampImage)
                viewHolder.badgeImage = rowView.findViewById(R.id.badgeImage)

                rowView.tag = viewHolder
            } else {
                viewHolder = rowView.tag as ViewHolder
            }

            // May be null, in which case every image is hidden and the row is not clickable.
            val entry = getItem(position)

            // 스탬프 카드 배경 이미지
            if (viewHolder.backgroundImage != null) {
                // Only image types are shown. Otherwise the view is hidden and cleared so a
                // recycled row does not keep an old image.
                if (entry != null && entry.image.background.type.startsWith("image/")) {
                    viewHolder.backgroundImage!!.visibility = View.VISIBLE

                    val backgroundSize = YLImageUtil.Size(entry.image.background.size.width, entry.image.background.size.height)
                    YLGlideSupport.with(activity)
                        .fitCenter(entry.image.background.src, viewHolder.backgroundImage!!, backgroundSize, true)
                } else {
                    // invisible others
                    viewHolder.backgroundImage!!.visibility = View.GONE
                    viewHolder.backgroundImage!!.setImageDrawable(null)
                }
            }

            // 스탬프 카드 스탬프 이미지
            if (viewHolder.stampImage != null) {
                if (entry != null && entry.image.stamp.type.startsWith("image/")) {
                    viewHolder.stampImage!!.visibility = View.VISIBLE

                    val stampSize = YLImageUtil.Size(entry.image.stamp.size.width, entry.image.stamp.size.height)
                    YLGlideSupport.with(activity)
                        .fitCenter(entry.image.stamp.src, viewHolder.stampImage!!, stampSize, true)

                    // Example: with stampedCount 3, positions 0 to 2 are drawn at full alpha right
                    // away.
                    val isStamped = position < stampedCount
                    // Example: a bind 2.5 s after the refresh counts as finished and skips the
                    // animation; with no refresh time set it is not finished.
                    val finished = if (animationFinished) {
                        true
                    } else {
                        // 마지막 리플레쉬 시간의 2초가 지난 이후 인가?
                        lastRefreshTime?.let { it.plusMillis(2000).millis < DateTime().millis } ?: false
                    }

                    if (isStamped) {
                        // 애니메이션 없음
                        YLImageUtil.setImageAlpha(viewHolder.stampImage!!, ALPHA_ON)
                        viewHolder.stampImage!!.clearAnimation()
                    } else if (finished) {
                        // 애니메이션 없음
                        YLImageUtil.setImageAlpha(viewHolder.stampImage!!, ALPHA_ON)
                        viewHolder.stampImage!!.clearAnimation()
                    } else {
                        // 애니메이션 실행
                        val stampImageView = viewHolder.stampImage
                        // Starts dimmed at ALPHA_OFF. When the animation ends the view goes to
                        // full alpha and marks animations finished for all rows.
                        YLImageUtil.setImageAlpha(stampImageView!!, ALPHA_OFF)

                        val anim = AnimationUtils.loadAnimation(activity, R.anim.stamp_stamped_waiting)
                        anim.setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation) {
                            }

                            override fun onAnimationEnd(animation: Animation) {
                                YLImageUtil.setImageAlpha(stampImageView, ALPHA_ON)
                                stampImageView.clearAnimation()

                                // 애니메이션 끝
                                animationFinished = true
                            }

                            override fun onAnimationRepeat(animation: Animation) {
                            }
                        })
                        // Assigning the animation property attaches it to the view.
                        viewHolder.stampImage!!.animation = anim
                    }
                } else {
                    viewHolder.stampImage!!.visibility = View.GONE
                    viewHolder.stampImage!!.setImageDrawable(null)
                }
            }

            // 링크가 있는 엔트리만 클릭 가능
            if (entry?.urlLink != null && entry.urlLink.isNotEmpty()) {
                rowView.setOnClickListener {
                    YLRedirectConfig.from(fragment)
                        .entry(entry)
                        .redirect()
                }
            } else {
                rowView.setOnClickListener(null)
            }

            // 스탬프 카드 배지 이미지
            if (viewHolder.badgeImage != null) {
                // Badge images follow the same show-or-clear rule as the background.
                if (entry != null && entry.image.badge.type.startsWith("image/")) {
                    viewHolder.badgeImage!!.visibility = View.VISIBLE

                    val badgeSize = YLImageUtil.Size(entry.image.badge.size.width, entry.image.badge.size.height)
                    YLGlideSupport.with(activity)
                        .fitCenter(entry.image.badge.src, viewHolder.badgeImage!!, badgeSize, true)
                } else {
                    // invisible others
                    viewHolder.badgeImage!!.setImageDrawable(null)
                    viewHolder.badgeImage!!.visibility = View.GONE
                }
            }
            return rowView
        }
    }

    companion object {
        /**
         * Full alpha for stamped images and for images whose animation has finished; half alpha
         * for images still waiting to animate.
         */
        private const val ALPHA_ON = 255
        private const val ALPHA_OFF = 128

        /**
         * One Gson instance shared by every newInstance call.
         */
        private val gson = YLGsonUtil.gson()

        /**
         * Create a class object corresponding to the arguments passed
         *
         * @param link  link
         * @param stampEventQuery stamp event query
         * @return YLStampcardFragment
         */
        fun newInstance(link: YLLink?, stampEventQuery: String?): YLStampcardFragment {
            // Bundle
            val bundle = Bundle()
            // The link is stored as JSON under "link".
            bundle.putString("link", gson.toJson(link))
            // The query is stored only when given. onCreateView reads it into stampEventQuery.
            if (stampEventQuery != null) {
                bundle.putString("BUNDLE_KEY_STAMP_EVENT_QUERY", stampEventQuery)
            }

            // Fragment
            val fragment = YLStampcardFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
