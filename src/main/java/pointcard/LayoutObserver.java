/*
 * Rebuilds the point-card content view whenever the observed layout value changes. Each recognised
 * value selects one of three data-binding layouts: portrait, hybrid or landscape. The chosen
 * layout is inflated unattached and given the fragment's view model. Its three group containers
 * and code images are filled through the fragment's bindGroup and bindCodeImage, and it then
 * becomes the container's only child. The fragment, view model and container are shared by every
 * call, so a change replaces the whole previous view rather than editing it.
 */
package pointcard;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import li.yapp.sdk.databinding.FragmentPointCardLandscapeBarcodeBinding;
import li.yapp.sdk.databinding.FragmentPointCardLandscapeBinding;
import li.yapp.sdk.databinding.FragmentPointCardPortraitBinding;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardContentFragment;
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class LayoutObserver implements Observer {
    /**
     * The frame that shows the active layout; its children are cleared and replaced on each
     * recognised layout change.
     */
    public final ViewGroup container;
    public final LayoutInflater inflater;
    public final YLPointCardContentFragment fragment;

    public LayoutObserver(LayoutInflater inflater, FrameLayout container, YLPointCardContentFragment fragment) {
        this.inflater = inflater;
        this.container = container;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        YLPointCardViewModel.Layout layoutType = (YLPointCardViewModel.Layout) value;
        YLPointCardContentFragment.Companion unused = YLPointCardContentFragment.Companion;
        LayoutInflater inflater = this.inflater;
        Intrinsics.checkNotNullParameter(inflater, "$inflater");
        ViewGroup container = this.container;
        Intrinsics.checkNotNullParameter(container, "$container");
        YLPointCardContentFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ViewDataBinding binding = null;
        if (layoutType instanceof YLPointCardViewModel.Layout.Portrait) {
            // attachToRoot is false, so the container is touched only at the end, after binding
            // finishes.
            FragmentPointCardPortraitBinding portraitBinding = FragmentPointCardPortraitBinding.inflate(inflater, container, false);
            binding = portraitBinding;
            portraitBinding.setViewModel(this.fragment.getViewModel());
            LinearLayout firstContainer = portraitBinding.firstContainer;
            Intrinsics.checkNotNullExpressionValue(firstContainer, "firstContainer");
            this.fragment.bindGroup(firstContainer, this.fragment.getViewModel().getFirstGroup());
            LinearLayout secondContainer = portraitBinding.secondContainer;
            Intrinsics.checkNotNullExpressionValue(secondContainer, "secondContainer");
            this.fragment.bindGroup(secondContainer, this.fragment.getViewModel().getSecondGroup());
            LinearLayout thirdContainer = portraitBinding.thirdContainer;
            Intrinsics.checkNotNullExpressionValue(thirdContainer, "thirdContainer");
            this.fragment.bindGroup(thirdContainer, this.fragment.getViewModel().getThirdGroup());
            // Portrait binds both a barcode and a QR code image; the other two layouts bind only
            // the barcode.
            ImageView barcode = portraitBinding.barcode;
            Intrinsics.checkNotNullExpressionValue(barcode, "barcode");
            this.fragment.bindCodeImage(barcode, this.fragment.getViewModel().getBarcode());
            ImageView qrCode = portraitBinding.qrCode;
            Intrinsics.checkNotNullExpressionValue(qrCode, "qrCode");
            this.fragment.bindCodeImage(qrCode, this.fragment.getViewModel().getQrCode());
        } else if (layoutType instanceof YLPointCardViewModel.Layout.Hybrid) {
            // The hybrid case uses the landscape-barcode binding class.
            FragmentPointCardLandscapeBarcodeBinding hybridBinding = FragmentPointCardLandscapeBarcodeBinding.inflate(inflater, container, false);
            binding = hybridBinding;
            hybridBinding.setViewModel(this.fragment.getViewModel());
            LinearLayout firstContainer = hybridBinding.firstContainer;
            Intrinsics.checkNotNullExpressionValue(firstContainer, "firstContainer");
            this.fragment.bindGroup(firstContainer, this.fragment.getViewModel().getFirstGroup());
            LinearLayout secondContainer = hybridBinding.secondContainer;
            Intrinsics.checkNotNullExpressionValue(secondContainer, "secondContainer");
            this.fragment.bindGroup(secondContainer, this.fragment.getViewModel().getSecondGroup());
            LinearLayout thirdContainer = hybridBinding.thirdContainer;
            Intrinsics.checkNotNullExpressionValue(thirdContainer, "thirdContainer");
            this.fragment.bindGroup(thirdContainer, this.fragment.getViewModel().getThirdGroup());
            ImageView barcode = hybridBinding.barcode;
            Intrinsics.checkNotNullExpressionValue(barcode, "barcode");
            this.fragment.bindCodeImage(barcode, this.fragment.getViewModel().getBarcode());
        } else if (layoutType instanceof YLPointCardViewModel.Layout.Landscape) {
            // Landscape binds the same three groups and barcode as hybrid, but through its own
            // layout class.
            FragmentPointCardLandscapeBinding landscapeBinding = FragmentPointCardLandscapeBinding.inflate(inflater, container, false);
            binding = landscapeBinding;
            landscapeBinding.setViewModel(this.fragment.getViewModel());
            LinearLayout firstContainer = landscapeBinding.firstContainer;
            Intrinsics.checkNotNullExpressionValue(firstContainer, "firstContainer");
            this.fragment.bindGroup(firstContainer, this.fragment.getViewModel().getFirstGroup());
            LinearLayout secondContainer = landscapeBinding.secondContainer;
            Intrinsics.checkNotNullExpressionValue(secondContainer, "secondContainer");
            this.fragment.bindGroup(secondContainer, this.fragment.getViewModel().getSecondGroup());
            LinearLayout thirdContainer = landscapeBinding.thirdContainer;
            Intrinsics.checkNotNullExpressionValue(thirdContainer, "thirdContainer");
            this.fragment.bindGroup(thirdContainer, this.fragment.getViewModel().getThirdGroup());
            ImageView barcode = landscapeBinding.barcode;
            Intrinsics.checkNotNullExpressionValue(barcode, "barcode");
            this.fragment.bindCodeImage(barcode, this.fragment.getViewModel().getBarcode());
        }
        // binding stays null for any Layout subtype not matched above, so the container keeps its
        // current content instead of being emptied.
        if (binding != null) {
            // Setting the view lifecycle owner lets LiveData used in the layout's expressions
            // update while the fragment's view is alive.
            binding.setLifecycleOwner(this.fragment.getViewLifecycleOwner());
            // Clearing first keeps a single layout in the container, e.g. a change from portrait
            // to landscape does not leave the portrait view underneath.
            container.removeAllViews();
            container.addView(binding.getRoot());
        }
    }
}
