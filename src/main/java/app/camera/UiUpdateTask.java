/*
 * Runnable that performs one of three UI actions chosen by kind. Kind 4 fades out a
 * YLHomeThumbnailFragment's info image, and kind 5 clears a YLValviLiaListFragment's isBusy flag.
 * Any other kind sets a YLPhotoFrameFragment's preview aspect ratio from previewSize to match the
 * current orientation. A null view or size goes to throwUninitializedPropertyAccessException
 * instead of being skipped, and a target of the wrong type fails its cast.
 */
package app.camera;

import android.util.Size;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import li.yapp.sdk.databinding.FragmentPhotoFrameBinding;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeThumbnailFragment;
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaListFragment;
import li.yapp.sdk.features.photoframe.presentation.view.YLPhotoFrameFragment;
import li.yapp.sdk.features.photoframe.presentation.view.customview.AutoFitTextureView;


public final class UiUpdateTask implements Runnable {
    public final int kind;
    public final Object target;

    public UiUpdateTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void run() {
        switch (this.kind) {
            case 4:
                YLHomeThumbnailFragment yLHomeThumbnailFragment = (YLHomeThumbnailFragment) this.target;
                YLHomeThumbnailFragment.Companion companion = YLHomeThumbnailFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(yLHomeThumbnailFragment, "this$0");
                ImageView imageView = yLHomeThumbnailFragment.infoImageView;
                // An unset view goes to kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException and ends in throw null, so this branch returns
                // normally only with the view present.
                if (imageView != null) {
                    // Alpha runs from fully opaque at 1.0 to fully transparent at 0.0 over 300 ms,
                    // and FadeOutListener is given the same view that is animated.
                    AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
                    animation.setDuration(300L);
                    animation.setAnimationListener(new YLHomeThumbnailFragment.FadeOutListener(imageView));
                    imageView.startAnimation(animation);
                    break;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("infoImageView");
                    throw null;
                }
            case 5:
                YLValviLiaListFragment yLValviLiaListFragment = (YLValviLiaListFragment) this.target;
                YLValviLiaListFragment.Companion companion2 = YLValviLiaListFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(yLValviLiaListFragment, "this$0");
                // Only the flag is cleared here; no reload or view work happens in this branch.
                yLValviLiaListFragment.isBusy = false;
                break;
            default:
                YLPhotoFrameFragment yLPhotoFrameFragment = (YLPhotoFrameFragment) this.target;
                YLPhotoFrameFragment.Companion companion3 = YLPhotoFrameFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(yLPhotoFrameFragment, "this$0");
                // Orientation value 2 is Configuration.ORIENTATION_LANDSCAPE: landscape passes
                // width then height, and every other value swaps them. For example, a 1920x1080
                // preview gives a 1920:1080 ratio in landscape and 1080:1920 otherwise.
                if (yLPhotoFrameFragment.getResources().getConfiguration().orientation == 2) {
                    FragmentPhotoFrameBinding binding = yLPhotoFrameFragment.binding;
                    // A null binding throws here, before previewSize is read.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    AutoFitTextureView autoFitTextureView = binding.cameraPreview;
                    Size size = yLPhotoFrameFragment.previewSize;
                    // previewSize is read twice and each read is checked on its own. A null at
                    // either read goes to throwUninitializedPropertyAccessException, and throw
                    // null ends the branch if that call returns.
                    if (size != null) {
                        int width = size.getWidth();
                        Size size2 = yLPhotoFrameFragment.previewSize;
                        if (size2 != null) {
                            autoFitTextureView.setAspectRatio(width, size2.getHeight());
                            break;
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("previewSize");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("previewSize");
                        throw null;
                    }
                } else {
                    // Portrait, undefined and any other non-landscape value take this branch, with
                    // height passed first.
                    FragmentPhotoFrameBinding binding2 = yLPhotoFrameFragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
                    AutoFitTextureView autoFitTextureView2 = binding2.cameraPreview;
                    Size size3 = yLPhotoFrameFragment.previewSize;
                    if (size3 != null) {
                        int height = size3.getHeight();
                        Size size4 = yLPhotoFrameFragment.previewSize;
                        if (size4 != null) {
                            autoFitTextureView2.setAspectRatio(height, size4.getWidth());
                            break;
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("previewSize");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("previewSize");
                        throw null;
                    }
                }
        }
    }
}
