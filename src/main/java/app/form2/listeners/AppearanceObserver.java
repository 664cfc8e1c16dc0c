/*
 * Applies a form appearance to the form screen. It hands the appearance to the data binding and
 * tints both Lottie progress animations with the appearance's progress bar color. When a
 * background image URI is set, it loads that URI through the Glide support wrapper into a target
 * tied to the fragment.
 */
package app.form2.listeners;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieAnimationView;

import li.yapp.sdk.core.presentation.view.util.binding.LottieAnimationViewBindingAdapterKt;
import li.yapp.sdk.databinding.FragmentForm2Binding;
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo;
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment;
import li.yapp.sdk.support.YLGlideSupport;

public final class AppearanceObserver implements Observer<FormLayoutInfo.Appearance> {

    private final FragmentForm2Binding binding;
    /**
     * Supplies the context for image loading and is the fragment the background image target is
     * built for.
     */
    private final Form2Fragment fragment;

    public AppearanceObserver(FragmentForm2Binding binding, Form2Fragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(FormLayoutInfo.Appearance appearance) {
        Form2Fragment.Companion companion = Form2Fragment.Companion;
        Form2Fragment fragment = this.fragment;
        this.binding.setAppearance(appearance);
        LottieAnimationView progressBarBlur = this.binding.progressBarBlur;
        // The blurred and plain progress animations get the same color, so they always match for a
        // given appearance.
        LottieAnimationViewBindingAdapterKt.setTintColor(progressBarBlur, appearance.getProgressBarColor());
        LottieAnimationView progressBar = this.binding.progressBar;
        LottieAnimationViewBindingAdapterKt.setTintColor(progressBar, appearance.getProgressBarColor());
        // Without a background URL no load is started, so a background already shown is left as it
        // is.
        if (appearance.getBackgroundImageUrl() != null) {
            Uri backgroundImageUrl = appearance.getBackgroundImageUrl();
            YLGlideSupport.Companion glideCompanion = YLGlideSupport.Companion;
            // requireContext throws IllegalStateException when the fragment is not attached to a
            // context, so this observer should only fire while it is attached.
            Context context = fragment.requireContext();
            YLGlideSupport support = glideCompanion.with(context);
            String uri = backgroundImageUrl.toString();
            support.load(uri, new Form2Fragment.LoadBackgroundImageTarget(fragment));
        }
    }
}
