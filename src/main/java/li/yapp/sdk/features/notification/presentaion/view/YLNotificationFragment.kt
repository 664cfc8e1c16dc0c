/*
 * Shows the notification list as a Compose column inside a fragment, driven by
 * YLNotificationViewModel. The view model's cells flow supplies the rows and redraws them when it
 * changes. A tap goes to the view model, which marks the item read and calls openNotification
 * through the Callback this fragment registers. The fragment is the callback only between
 * onViewCreated and onDestroyView, and a failed sync reaches it as showNetworkWarning, whose
 * snackbar action retries through reloadData.
 */
package li.yapp.sdk.features.notification.presentaion.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.core.presentation.extension.makeNetworkWarningSnackbar
import li.yapp.sdk.core.presentation.extension.SnackbarWarningTarget
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.features.notification.domain.entity.NotificationItem
import li.yapp.sdk.features.notification.domain.usecase.YLNotificationUseCase
import li.yapp.sdk.features.notification.presentaion.viewmodel.YLNotificationViewModel
import java.text.DateFormat
import javax.inject.Inject

/**
 * The notification list tab: unread notifications in bold; a tap opens the notification's dialog.
 */
@AndroidEntryPoint
class YLNotificationFragment : Hilt_YLNotificationFragment(), YLNotificationViewModel.Callback {

    /**
     * Both use cases are assigned from their providers by YLNotificationFragment_MembersInjector;
     * being lateinit, reading either before that throws.
     */
    @Inject
    lateinit var useCase: YLNotificationUseCase

    @Inject
    lateinit var applicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase

    private val viewModel: YLNotificationViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // Starts from the StateFlow's current value and is collected only while the
                // lifecycle is at least STARTED.
                val cells by viewModel.cells.collectAsStateWithLifecycle()
                // Read when composed. With no settings or no list section, each color falls back:
                // white background, black titles, dark gray body and date.
                val list = viewModel.designSettings?.list
                val background = list?.backgroundColor?.let { Color(it) } ?: Color.White
                val textColor = list?.titleColor?.let { Color(it) } ?: Color.Black
                val bodyColor = list?.bodyTextColor?.let { Color(it) } ?: Color.DarkGray
                LazyColumn(Modifier.background(background)) {
                    // clickable comes before padding, so the whole row, its 16dp padding included,
                    // is the tap target.
                    items(cells) { cell ->
                        Column(
                            Modifier.fillMaxWidth().clickable { viewModel.onItemClick(cell.item) }.padding(16.dp)
                        ) {
                            // Unread titles are bold. Once onItemClick adds the id to the read
                            // set, the new cells list redraws the title in normal weight.
                            Text(
                                cell.item.title,
                                color = textColor,
                                fontWeight = if (cell.isRead) FontWeight.Normal else FontWeight.Bold,
                            )
                            Text(cell.item.body, color = bodyColor)
                            // A null date leaves the line out; otherwise it is formatted in the
                            // device's default locale and time zone.
                            cell.item.date?.let { Text(DateFormat.getDateTimeInstance().format(it), color = bodyColor) }
                        }
                        HorizontalDivider()
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before reloadData, so a failed sync can already reach this fragment.
        viewModel.callback = this
        reloadData()
    }

    override fun onDestroyView() {
        // The view model outlives the view, so it is cleared here; a tap while it is null skips
        // openNotification.
        viewModel.callback = null
        super.onDestroyView()
    }

    override fun reloadData() {
        viewModel.reloadData()
    }

    override fun showNetworkWarning() {
        // Returns with no warning when detached or when the application is not a BaseApplication.
        val activity = activity ?: return
        val application = activity.application as? BaseApplication ?: return
        // A null snackbar shows nothing; its action retries the sync.
        activity.makeNetworkWarningSnackbar(application, requireView(), SnackbarWarningTarget.PARENT_FRAGMENT) {
            reloadData()
        }?.show()
    }

    override fun openNotification(item: NotificationItem) {
        // Shown through childFragmentManager, so the dialog is a child of this fragment.
        YLNotificationDialogFragment.newInstance(item.entry).show(childFragmentManager, TAG)
    }

    companion object {
        private const val TAG = "YLNotificationFragment"
    }
}
