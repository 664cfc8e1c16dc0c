/*
 * Shows a dialog fragment listing share actions: one row sends to other apps and, when image
 * sharing is enabled, a second row saves the image. The values passed to newInstance are read back
 * into fields in onCreateDialog, which also builds the rows. Below Android Q a tap first requests
 * external-storage write permission through PermissionManager. It then calls share, which loads
 * the image through Glide into ShareImageTarget or SaveImageTarget, or opens a plain-text chooser.
 * Those targets call back here for imageUrl, mimeType, the share text and the save alert.
 */
package li.yapp.sdk.core.presentation.view.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ListView
import androidx.core.app.ShareCompat
import androidx.fragment.app.FragmentActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.databinding.CellShareMenuBinding
import li.yapp.sdk.model.YLShareItem
import li.yapp.sdk.support.YLGlideSupport

@AndroidEntryPoint
class YLShareMenuDialog : Hilt_YLShareMenuDialog() {
    companion object {
        const val ARGS_CAN_IMAGE_SHARE = "ARGS_CAN_IMAGE_SHARE"
        const val ARGS_TITLE = "ARGS_TITLE"
        const val ARGS_ID = "ARGS_ID"
        const val ARGS_IMAGE_URL_STRING = "ARGS_IMAGE_URL_STRING"
        const val ARGS_MIME_TYPE = "ARGS_MIME_TYPE"
        const val ARGS_SHARE_URL_STRING = "ARGS_SHARE_URL_STRING"
        const val SHARE_MENU_DIALOG_TAG = "SHARE_MENU_DIALOG_TAG"

        /**
         * Packs every value into the arguments bundle so it survives fragment re-creation;
         * onCreateDialog reads each back with an empty or false default.
         */
        @JvmStatic
        fun newInstance(
            canImageShare: Boolean,
            title: String,
            id: String,
            imageUrlString: String,
            mimeType: String,
            shareUrlString: String
        ): YLShareMenuDialog {
            val bundle = Bundle().apply {
                putBoolean(ARGS_CAN_IMAGE_SHARE, canImageShare)
                putString(ARGS_TITLE, title)
                putString(ARGS_ID, id)
                putString(ARGS_IMAGE_URL_STRING, imageUrlString)
                putString(ARGS_MIME_TYPE, mimeType)
                putString(ARGS_SHARE_URL_STRING, shareUrlString)
            }
            return YLShareMenuDialog().apply { arguments = bundle }
        }
    }

    @Inject
    lateinit var permissionManager: PermissionManager
    /**
     * Empty on API 29 (Q) and above, so taps skip the permission request; below Q it holds only
     * WRITE_EXTERNAL_STORAGE.
     */
    private val permissions =
        listOfNotNull(if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) PermissionManager.Permission.WRITE_EXTERNAL_STORAGE else null)

    var listener: OnShareItemClickListener? = null
    /**
     * Rebuilt in onCreateDialog and handed to the adapter; click positions index straight into it,
     * so its order must match the rows shown.
     */
    private var shareItems = arrayListOf<YLShareItem>()

    private var isCanImageShare = false
    private var title = ""
    private var contentId = ""
    internal var imageUrl = ""
    internal var mimeType = ""
    private var shareUrl = ""

    internal fun getShareText() = if (shareUrl.isEmpty()) title else title.plus("\n").plus(shareUrl)

    /**
     * A null path shows the not-saved message, otherwise the saved message formatted with the
     * path; not cancelable, so only the Close button dismisses it.
     */
    internal fun showWallPaperAlert(context: Context, path: String?) {
        AlertDialog.Builder(context).run {
            setTitle(context.getString(R.string.notification))
            if (path != null) {
                setMessage(context.getString(R.string.image_saved, path))
            } else {
                setMessage(context.getString(R.string.image_not_saved))
            }
            setPositiveButton(context.getString(R.string.close), null)
            setCancelable(false)
            create().show()
        }
    }

    private fun share(category: String, activity: FragmentActivity) {
        // Categories are matched by their localized label strings, so these comparisons and the
        // row labels built in onCreateDialog must use the same resources.
        val isOtherApp = (category == activity.getString(R.string.share_menu_other_app))
        if (isOtherApp) {
            // An image share takes priority over text when it is enabled and an image URL exists;
            // with neither an image nor a share URL, nothing is opened.
            if (isCanImageShare && imageUrl.isNotEmpty()) {
                activity.run {
                    YLGlideSupport.with(this)
                        .load(imageUrl, ShareImageTarget(activity, this@YLShareMenuDialog))
                }
            } else if (shareUrl.isNotEmpty()) {
                activity.run {
                    ShareCompat.IntentBuilder(this)
                        .setType("text/plain")
                        .setText(getShareText())
                        .setChooserTitle(getText(R.string.share_menu_title))
                        .startChooser()
                }
            }
        } else if (category == activity.getString(R.string.share_menu_camera)) {
            activity.run {
                YLGlideSupport.with(this)
                    .load(imageUrl, SaveImageTarget(activity, this@YLShareMenuDialog))
            }
        }
        // The listener gets the chosen category, then the first non-empty of title, content id and
        // image URL, or an empty string; it fires after every tap, whether or not a share was
        // started.
        listener?.onItemClick(
            category,
            if (title.isNotEmpty()) title
            else if (contentId.isNotEmpty()) contentId
            else if (imageUrl.isNotEmpty()) imageUrl
            else ""
        )
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Fields are refreshed from the arguments before the list is built, because whether the
        // camera row is added depends on isCanImageShare.
        arguments?.let {
            isCanImageShare = it.getBoolean(ARGS_CAN_IMAGE_SHARE, false)
            title = it.getString(ARGS_TITLE, "")
            contentId = it.getString(ARGS_ID, "")
            imageUrl = it.getString(ARGS_IMAGE_URL_STRING, "")
            mimeType = it.getString(ARGS_MIME_TYPE, "")
            shareUrl = it.getString(ARGS_SHARE_URL_STRING, "")
        }
        return android.app.AlertDialog.Builder(context)
            .setTitle(getString(R.string.share_menu_title))
            .setView(ListView(context).apply {
                this@YLShareMenuDialog.context?.let {
                    adapter = YLShareMenuAdapter(it).apply {
                        shareItems = arrayListOf()
                        shareItems.run {
                            // The other-apps row always comes first, so position 0 maps to it and
                            // position 1, when present, maps to the camera row.
                            add(YLShareItem(R.drawable.action_share, it.getString(R.string.share_menu_other_app)))
                            if (isCanImageShare) {
                                add(YLShareItem(R.drawable.action_camera, it.getString(R.string.share_menu_camera)))
                            }
                        }
                        setListItems(shareItems)
                    }
                }
                // getOrNull turns a position outside shareItems into a no-op; when permissions are
                // needed, share runs only inside the grant callback.
                onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                    if (permissions.isNotEmpty()) {
                        permissionManager.withPermission(*permissions.toTypedArray()).doOnGranted {
                            shareItems.getOrNull(position)?.run {
                                share(title, requireActivity())
                            }
                        }.start()
                    } else {
                        shareItems.getOrNull(position)?.run {
                            share(title, requireActivity())
                        }
                    }
                }
            }).create()
    }

    interface OnShareItemClickListener {
        fun onItemClick(category: String, title: String)
    }

    /**
     * List adapter over share items whose row ids are simply their positions.
     */
    class YLShareMenuAdapter(context: Context) : BaseAdapter() {
        private val inflater = LayoutInflater.from(context)
        private var items = arrayListOf<YLShareItem>()

        override fun getCount() = items.size

        override fun getItem(position: Int) = items[position]

        override fun getItemId(position: Int) = position.toLong()

        /**
         * A recycled row keeps its binding in the view tag, set when the row is first inflated, so
         * each call only rebinds the item.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?) = getItem(position).run {
            var view: View? = convertView
            var binding: CellShareMenuBinding
            if (view == null) {
                binding = CellShareMenuBinding.inflate(inflater, parent, false)
                view = binding.root
                view.tag = binding
            } else {
                binding = view.tag as CellShareMenuBinding
            }
            binding.item = this
            view
        }

        /**
         * Stores the list reference as is and does not call notifyDataSetChanged, so it has to be
         * called before the list is first shown.
         */
        fun setListItems(listItems: ArrayList<YLShareItem>) {
            items = listItems
        }
    }
}
