/*
 * Hosts a multi-screen form whose current screen is decided by Form2ViewModel: the form id is read
 * from the arguments and handed to the view model in onCreate, and onViewCreated observes the view
 * model's screen value and swaps child fragments in the container to match. Back presses go to the
 * view model instead of popping directly, and a BackStackListener is registered on the child
 * fragment manager with the back callback and this fragment. The binding lives in a field only
 * between onViewCreated and onDestroyView, and the appearance and state observers and the nested
 * image target all read it from there. LoadBackgroundImageTarget crops a loaded bitmap to the
 * window's aspect ratio and shows it as the background.
 */
package li.yapp.sdk.features.form2.presentation.view

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.eightbitlab.blurview.RenderScriptBlur
import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.view.YLRootFragment
import li.yapp.sdk.core.presentation.view.util.binding.setTintColor
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.databinding.FragmentForm2Binding
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel
import li.yapp.sdk.model.gson.YLLink
import app.form2.listeners.AppearanceObserver
import app.form2.listeners.BackStackListener
import app.form2.listeners.ExitRedirectRunnable
import app.form2.listeners.FormStateObserver
import androidx.transition.AutoTransition
import androidx.transition.Fade

@AndroidEntryPoint
class Form2Fragment : Hilt_Form2Fragment(R.layout.fragment_form2) {

    companion object {
        @JvmStatic
        fun newInstance(id: String): Form2Fragment {
            // The id is stored under "id", the first key formId looks for.
            return Form2Fragment().apply {
                arguments = Bundle().apply {
                    putString("id", id)
                }
            }
        }
    }

    val viewModel by viewModels<Form2ViewModel>()
    /**
     * Prefers the "id" argument; otherwise parses the "link" argument as a JSON YLLink and uses
     * the last path segment of its href, so an href ending in "/forms/abc" gives "abc". It throws
     * IllegalStateException when neither yields a value, and since it is lazy this happens on
     * first access in onCreate.
     */
    private val formId: String by lazy {
        arguments?.getString("id")
            ?: arguments?.getString("link")
                ?.let { YLGsonUtil.gson().fromJson(it, YLLink::class.java) }?.href
                ?.let { Uri.parse(it).lastPathSegment }
            ?: throw IllegalStateException()
    }

    /**
     * Null outside the view's lifetime, so every later use goes through a safe call.
     */
    var binding: FragmentForm2Binding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set here so the view model knows the form before any observer is attached in
        // onViewCreated.
        viewModel.formId = formId

        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(childFragmentManager.backStackEntryCount > 0) {

                val listener = BackStackListener(this, this@Form2Fragment)

                init {
                    childFragmentManager.addOnBackStackChangedListener(listener)
                }

                override fun handleOnBackPressed() {
                    // Back navigation goes through the view model, which publishes a new screen,
                    // and the screen observer below performs the matching fragment change.
                    viewModel.moveToPrevScreen(false)
                }
            }
        )
    }

    /** Loads the layout again after it failed to load. */
    fun reload() {
        viewModel.retryLoadingLayout()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view from being held; code that runs later,
        // such as the image target, then finds null and does nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setting the lifecycle owner lets LiveData used in the layout's binding expressions
        // update the views.
        val binding = FragmentForm2Binding.bind(requireView()).apply {
            lifecycleOwner = viewLifecycleOwner
            this.viewModel = this@Form2Fragment.viewModel
        }
        this.binding = binding

        // The progress blur is drawn over this fragment's root view, blur radius 3
        binding.progressBlur.setupWith(view as ViewGroup, RenderScriptBlur(requireContext()))
            .setBlurRadius(3f)
            .setBlurEnabled(true)

        // Falls back to white when no colour is obtained from the application.
        val tintColor = BaseApplication.application?.getColor("tableviewcell-text-color") ?: Color.WHITE
        binding.progressBarBlur.setTintColor(tintColor)
        binding.progressBar.setTintColor(tintColor)

        viewModel.appearance.observe(viewLifecycleOwner, AppearanceObserver(binding, this))
        this.binding?.let {
            val rootView = this.view ?: return@let
            // The state observer also receives the root view, so it is only attached when the view
            // exists.
            viewModel.state.observe(viewLifecycleOwner, FormStateObserver(it, this, rootView))
        }

        this.binding?.let {
            viewModel.screen.observe(viewLifecycleOwner, object : Observer<Form2ViewModel.Screen> {

                // Starts from the value present when the observer is created, so if a screen is
                // already set, its redelivery on start has the same class and is skipped, leaving
                // the existing child fragments as they are.
                private var lastScreen = viewModel.screen.value

                override fun onChanged(newScreen: Form2ViewModel.Screen) {
                    // Builds an uncommitted transaction that shows the fragment with the given enter transition
                    val dummy: (Fragment, Any) -> FragmentTransaction = { fragment, transition ->
                        fragment.enterTransition = transition
                        childFragmentManager.beginTransaction()
                            .replace(it.fragmentContainer.id, fragment, null)
                    }

                    // Only the screen's class is compared, so a new screen of the same kind with
                    // different data starts no transaction.
                    if (lastScreen?.let { it::class } == newScreen::class) return

                    if (lastScreen is Form2ViewModel.Screen.Input) {
                        // Leaving the input screen clears focus from whichever field holds it.
                        this@Form2Fragment.view?.findFocus()?.clearFocus()
                    }

                    if (newScreen is Form2ViewModel.Screen.List) {
                        // A non-empty back stack means the list was replaced by a back-stacked
                        // screen, so popping returns to it rather than adding a second list.
                        if (childFragmentManager.backStackEntryCount > 0) {
                            childFragmentManager.popBackStack()
                        } else {
                            dummy(
                                Form2ListFragment.newInstance(
                                    Form2ListFragment.Mode.List,
                                    newScreen.appearance,
                                ),
                                AutoTransition(),
                            ).commit()
                        }
                    } else if (newScreen is Form2ViewModel.Screen.Input) {
                        dummy(
                            Form2InputPagerFragment.newInstance(newScreen.appearance),
                            AutoTransition(),
                        ).apply {
                            // Only an input screen reached from another screen gets a back stack
                            // entry, which is what the List and Confirm branches later pop.
                            if (newScreen.from != null) addToBackStack(null)
                            commit()
                        }
                    } else if (newScreen is Form2ViewModel.Screen.Confirm) {
                        // Confirm follows the same rule as List: pop back to an existing fragment
                        // beneath, or create a new one in Confirm mode.
                        if (childFragmentManager.backStackEntryCount >= 1) {
                            childFragmentManager.popBackStack()
                        } else {
                            dummy(
                                Form2ListFragment.newInstance(
                                    Form2ListFragment.Mode.Confirm,
                                    newScreen.appearance,
                                ),
                                AutoTransition(),
                            ).commit()
                        }
                    } else if (newScreen is Form2ViewModel.Screen.Complete) {
                        // The completion page uses a fade and is never put on the back stack.
                        dummy(
                            Form2CompleteFragment.newInstance(
                                newScreen.page,
                                newScreen.appearance,
                            ),
                            Fade(),
                        ).commit()
                    } else if (newScreen is Form2ViewModel.Screen.Exit) {
                        val parent = parentFragment
                        // Closes whatever holds the form, in order: the YLRootFragment parent's
                        // own back stack, then this fragment's parent back stack, then the
                        // activity if it is not YLMainActivity; otherwise nothing is closed.
                        when {
                            parent is YLRootFragment && parent.parentFragmentManager.backStackEntryCount > 0 -> {
                                parent.parentFragmentManager.popBackStack()
                            }
                            parentFragmentManager.backStackEntryCount > 0 -> {
                                parentFragmentManager.popBackStack()
                            }
                            activity !is YLMainActivity -> {
                                activity?.finish()
                            }
                            else -> Unit
                        }
                        // The redirect runs on the main activity only when a next screen URL is
                        // given.
                        if (newScreen.nextScreenUrl.isNotEmpty()) {
                            BaseApplication.application?.runOnMainActivity(ExitRedirectRunnable(newScreen))
                        }
                    }

                    // Recorded after the transaction so the next change is compared against this
                    // screen.
                    lastScreen = newScreen
                }
            })
        }
    }

    /**
     * Glide target that fills the window with the loaded bitmap while keeping its aspect ratio,
     * cropping the overflow equally from both sides.
     */
    class LoadBackgroundImageTarget(
        private val fragment: Form2Fragment,
    ) : CustomTarget<Bitmap>() {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            val decorView = fragment.requireActivity().window.decorView
            // The decor view's size is only reliable once it has been laid out; otherwise the same
            // work waits for the next layout pass.
            if (ViewCompat.isLaidOut(decorView) && !decorView.isLayoutRequested) {
                // The larger ratio makes the image cover the window. For a 1080x1920 window and a
                // 2000x2000 bitmap the ratios are 0.54 and 0.96, so scale is 0.96.
                val scale = maxOf(
                    decorView.width.toFloat() / resource.width,
                    decorView.height.toFloat() / resource.height,
                )
                // The window size in bitmap pixels; in the example 1080/0.96 = 1125 wide and 2000
                // high, cropped from x = 437, y = 0, and the matrix scales it back to 1080x1920.
                val width = (decorView.width / scale).toInt()
                val height = (decorView.height / scale).toInt()
                val resized = Bitmap.createBitmap(
                    resource,
                    (resource.width - width) / 2,
                    (resource.height - height) / 2,
                    width,
                    height,
                )
                fragment.binding?.backgroundImage?.setImageBitmap(resized)
                fragment.binding?.backgroundImage?.imageMatrix = Matrix().apply {
                    postScale(scale, scale)
                }
            } else {
                decorView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        l: Int, t: Int, r: Int, b: Int,
                        oldL: Int, oldT: Int, oldR: Int, oldB: Int
                    ) {
                        // Removed first so the crop runs once, on the first layout change.
                        view.removeOnLayoutChangeListener(this)

                        // Same crop as above, using the size the view reports once it has been
                        // laid out.
                        val scale = maxOf(
                            view.width.toFloat() / resource.width,
                            view.height.toFloat() / resource.height,
                        )
                        val width = (view.width / scale).toInt()
                        val height = (view.height / scale).toInt()
                        val resized = Bitmap.createBitmap(
                            resource,
                            (resource.width - width) / 2,
                            (resource.height - height) / 2,
                            width,
                            height,
                        )
                        fragment.binding?.backgroundImage?.setImageBitmap(resized)
                        fragment.binding?.backgroundImage?.imageMatrix = Matrix().apply {
                            postScale(scale, scale)
                        }
                    }
                })
            }
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            // Glide may reuse the bitmap after clearing, so the view lets go of it here.
            fragment.binding?.backgroundImage?.setImageBitmap(null)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            // Nothing to do here
        }
    }
}
