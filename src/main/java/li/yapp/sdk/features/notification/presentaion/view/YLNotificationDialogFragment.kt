/*
 * Shows one notification entry as a popup dialog. The entry travels as a Gson JSON string in the
 * fragment arguments and is parsed back when the view model is first built; it then drives the
 * data-bound layout and the image loaded through Glide. The fragment builds a transparent,
 * untitled dialog and, through executeWithWindowSize, widens it to match parent and sets side
 * margins on the root view. It observes the view model's state: Cancel cancels the dialog, and
 * Redirect logs a push-detail event, follows the entry's link and dismisses. Cancelling a
 * push-category entry, by outside touch or the close button, logs a push-close event.
 */
package li.yapp.sdk.features.notification.presentaion.view

import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.extension.executeWithWindowSize
import li.yapp.sdk.core.presentation.view.composable.PopupCloseButton
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.databinding.DialogNotificationBinding
import li.yapp.sdk.features.notification.data.api.YLNotificationJSON
import li.yapp.sdk.features.notification.presentaion.viewmodel.YLNotificationDialogViewModel
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.support.YLGlideSupport
import java.util.Date
import javax.inject.Inject
import okhttp3.OkHttpClient

@AndroidEntryPoint
class YLNotificationDialogFragment : Hilt_YLNotificationDialogFragment() {

    /**
     * The factory lambda runs only when viewModel is first accessed, and reads the "entry" string
     * that newInstance wrote into the arguments.
     */
    private val viewModel: YLNotificationDialogViewModel by viewModels {
        val json = arguments?.getString("entry")
        val entry = YLGsonUtil.gson().fromJson(json, YLNotificationJSON.Entry::class.java)
        YLNotificationDialogViewModel.Factory(entry)
    }

    @Inject
    lateinit var client: OkHttpClient

    private lateinit var binding: DialogNotificationBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.executeWithWindowSize({
            dialog?.window?.attributes = dialog?.window?.attributes
                ?.also {
                    it.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
        })
    }

    /**
     * Runs for outside touches and for the close button, because both end in cancel(); dismiss()
     * from the redirect path does not reach here.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        val entry = viewModel.entry.value
        // Null entry or null category gives false, so no event is sent; one category whose term is
        // "push" is enough.
        val isPush = entry?.category?.any { it.term == "push" } ?: false

        if (isPush) {
            activity?.run {
                if (entry != null) {
                    AnalyticsManager.sendEventPushClose(
                        this,
                        entry.summary,
                        entry.updated ?: Date(),
                        entry.id
                    )
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val currentActivity = activity

        if (currentActivity == null) {
            return super.onCreateDialog(savedInstanceState)
        }

        // If no activity is attached, the default dialog is returned instead and none of the
        // window setup below applies.
        val progressDialog = Dialog(currentActivity)
        progressDialog.setCanceledOnTouchOutside(true)
        progressDialog.window?.apply {
            // requestFeature must run before any content is set on the window, which is why it
            // happens here and not in onCreateView.
            requestFeature(Window.FEATURE_NO_TITLE)
            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            )
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // Clears the posted notification with id 0 each time the dialog is created; nothing
        // happens when no context is attached.
        notificationManager?.cancel(0)

        return progressDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_notification,
            null,
            false
        )

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.imageView.setOnClickListener { viewModel.onDetailClick() }

        // The when has no else branch, so a non-null content with an empty src, or a missing
        // context, leaves the image view visible with nothing loaded.
        with(viewModel.entry.value?.content) {
            val context = context
            when {
                this == null -> binding.imageView.visibility = View.GONE
                src.isNotEmpty() && context != null -> {
                    val size = viewModel.entry.value?.getContentImageSize(context)

                    if (size != null) {
                        // An empty ALPHA_8 bitmap of the computed size reserves the image's space
                        // before Glide finishes, e.g. 300x200 keeps a 300x200 slot.
                        val bgColor = Bitmap.createBitmap(
                            size.width,
                            size.height,
                            Bitmap.Config.ALPHA_8
                        )
                        binding.imageView.setImageBitmap(bgColor)
                    }

                    YLGlideSupport.with(requireContext()).fitCenter(
                        uri = src,
                        view = binding.imageView,
                        size = size,
                        isRoundingDp = true
                    )
                }
            }
        }

        // Observed with the view lifecycle, so state changes after the view is destroyed are not
        // delivered.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                YLNotificationDialogViewModel.State.Cancel -> dialog?.cancel()

                YLNotificationDialogViewModel.State.Redirect -> {
                    viewModel.entry.value?.let {
                        val ylLink: YLLink = it.getUrlYLLink()

                        // Uses the non-short-circuit and, so both sides are evaluated; the event
                        // and redirect need a non-empty href and an attached context.
                        if (ylLink.href.isNotEmpty() and (context != null)) {
                            activity?.run {
                                AnalyticsManager.sendEventPushDetail(
                                    this,
                                    it.summary,
                                    it.updated ?: Date(),
                                    it.id
                                )
                            }
                            YLRedirectConfig.from(
                                context = requireContext()
                            ).fakeEntry(
                                entry = ylLink
                            ).redirect()
                        }

                        // Dismisses whether or not a redirect happened, but only when the entry is
                        // non-null.
                        dismiss()
                    }
                }

                else -> {}
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.executeWithWindowSize({
            binding.root.layoutParams =
                (binding.root.layoutParams as ViewGroup.MarginLayoutParams).also {
                    // The same dimension is applied to the left and right margins, so the dialog
                    // body stays horizontally centred.
                    resources.getDimension(R.dimen.normal_dialog_body_horizontal_margin)
                        .toInt().run {
                            it.rightMargin = this
                            it.leftMargin = this
                        }
                }
        })

        // The Compose close button cancels rather than dismisses, so a push entry still gets its
        // close event.
        view.findViewById<ComposeView>(R.id.compose_view).setContent {
            PopupCloseButton(
                Modifier.clickable {
                    dialog?.cancel()
                }
            )
        }
    }

    companion object {
        /**
         * A null entry is serialized as the JSON literal null, which parses back to a null entry.
         */
        fun newInstance(entry: YLNotificationJSON.Entry?): YLNotificationDialogFragment = YLNotificationDialogFragment().apply {
            arguments = Bundle().apply { putString("entry", YLGsonUtil.gson().toJson(entry)) }
        }
    }

    /**
     * Evaluated on each access; it is null when the fragment has no context.
     */
    private val notificationManager
        get() = context?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

}
