/*
 * Dialog fragment for the app review prompt, shown with the review dialog theme. newInstance
 * stores the trigger type in the arguments; the view model factory reads it back and builds the
 * view model through the injected assisted factory. onCreateView inflates the data-binding layout.
 * onViewCreated then binds the view model and the title texts and starts observers tied to the
 * view lifecycle.
 */
package li.yapp.sdk.core.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.entity.ReviewTrigger
import li.yapp.sdk.core.presentation.viewmodel.YappliReviewDialogViewModel
import li.yapp.sdk.databinding.FragmentYappliReviewDialogBinding

@AndroidEntryPoint
class YappliReviewDialogFragment  : Hilt_YappliReviewDialogFragment() {
    /**
     * The factory lambda runs on first access to viewModel, which comes after injection, so
     * assistedFactory is set by then. A missing argument, or one of the wrong type, falls back to
     * NOTHING.
     */
    internal val viewModel by viewModels<YappliReviewDialogViewModel>(
        factoryProducer = {
            val usedTriggerType = arguments?.getSerializable(KEY_USED_REVIEW_TRIGGER_TYPE)
                .let { it as? ReviewTrigger.Type } ?: ReviewTrigger.Type.NOTHING
            YappliReviewDialogViewModel.provideFactory(this, assistedFactory, usedTriggerType)
        }
    )

    @Inject
    lateinit var assistedFactory: YappliReviewDialogViewModel.ViewModelAssistedFactory

    /**
     * Set in onCreateView and null before that.
     */
    internal var binding: FragmentYappliReviewDialogBinding? = null

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentYappliReviewDialogBinding.inflate(inflater).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            // Binding to the view lifecycle lets observable values in the layout update the views.
            // isSent starts as false, and the app name is inserted into both texts as a format
            // argument.
            lifecycleOwner = viewLifecycleOwner
            this.viewModel = this@YappliReviewDialogFragment.viewModel
            isSent = false
            titleText.text = getString(R.string.review_title,getString(R.string.app_name))
            thanksDescriptionText.text = getString(R.string.review_thanks_description,getString(R.string.app_name))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            /** state, stars and loading observers **/
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                setupObserver(this@YappliReviewDialogFragment)
            }
        }
    }

    companion object {
        private const val KEY_USED_REVIEW_TRIGGER_TYPE = "usedTriggerTypeName"

        /**
         * Only the trigger's type is stored, as a Serializable under the key that the view model
         * factory reads.
         */
        fun newInstance(usedTriggerType: ReviewTrigger) = YappliReviewDialogFragment().apply {
            arguments = Bundle().apply {
                putSerializable(KEY_USED_REVIEW_TRIGGER_TYPE, usedTriggerType.type)
            }
        }
    }
}
