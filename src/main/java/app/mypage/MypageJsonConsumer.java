/*
 * Turns a loaded my-page feed into a two-pane screen for the two-view fragment it was built with.
 * accept casts the emitted item to YLMypageJSON, may show a network warning and send screen
 * tracking. For a feed of exactly two entries, it then gives each of two web view fragments an
 * argument bundle and places them in the child containers. A non-negative blur style from the
 * feed's parsed category also blurs a snapshot of the activity's custom background into the page's
 * background image view. Nothing runs unless the fragment is attached to an activity.
 */
package app.mypage;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import li.yapp.sdk.features.point1.presentation.util.BitmapBlur;
import li.yapp.sdk.features.point1.presentation.util.BlurSettings;

import io.reactivex.functions.Consumer;

import li.yapp.sdk.R;
import li.yapp.sdk.analytics.AnalyticsManager;
import li.yapp.sdk.core.presentation.extension.SnackbarWarningTarget;
import li.yapp.sdk.databinding.FragmentMypageTwoViewBinding;
import li.yapp.sdk.features.point1.data.api.YLMypageJSON;
import li.yapp.sdk.features.point1.presentation.view.YLMypageFragment;
import li.yapp.sdk.model.gson.YLContent;

import kotlin.jvm.internal.Intrinsics;

public final class MypageJsonConsumer implements Consumer {
    public final YLMypageFragment.YLMypageTwoViewFragment fragment;
    /**
     * When true, accept skips the network warning snackbar, while tracking and layout still run.
     */
    public final boolean skipNetworkWarning;

    public MypageJsonConsumer(YLMypageFragment.YLMypageTwoViewFragment yLMypageTwoViewFragment, boolean z) {
        this.fragment = yLMypageTwoViewFragment;
        this.skipNetworkWarning = z;
    }

    @Override
    public final void accept(Object o) {
        // The emitted item must be a YLMypageJSON; anything else fails here with a
        // ClassCastException before any UI work.
        YLMypageJSON json = (YLMypageJSON) o;
        int stable = YLMypageFragment.YLMypageTwoViewFragment.$stable;
        YLMypageFragment.YLMypageTwoViewFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentActivity activity = fragment.getActivity();
        // A fragment that is no longer attached to an activity ignores the feed entirely.
        if (activity != null) {
            if (!skipNetworkWarning) {
                fragment.showNetworkWarningSnackbar(SnackbarWarningTarget.CHILD_FRAGMENT);
            }
            String title = json.getFeed().getTitle();
            String id = json.getFeed().getId();
            // Screen tracking is sent only when this fragment is not a scroll menu child, and it
            // looks up the activity again for the report.
            if (!fragment.isScrollMenuChild()) {
                FragmentActivity activity1 = fragment.getActivity();
                if (activity1 != null) {
                    AnalyticsManager.sendScreenTrackingForPointsCard(activity1, title, id);
                }
            }
            FragmentMypageTwoViewBinding binding = fragment.binding;
            // The two-pane layout, including the blur step, is built only when the view binding
            // exists and the feed has exactly two entries; any other count leaves the views
            // untouched.
            if (binding != null && json.getFeed().entry.size() == 2) {
                // Container 1 becomes visible (0) and container 2 gone (8), so the first pane is
                // the one shown.
                binding.viewContainer1.setVisibility(0);
                binding.viewContainer2.setVisibility(8);
                YLMypageJSON.ParsedCategory parsedCategory = json.getFeed().getParsedCategory(activity);
                BaseBundle arguments = fragment.getArguments();
                boolean inScrollMenu;
                // Missing arguments or a missing flag count as not in a scroll menu, and both
                // panes receive the same value.
                if (arguments != null && arguments.getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false)) {
                    inScrollMenu = true;
                } else {
                    inScrollMenu = false;
                }
                Bundle bundle = new Bundle();
                YLContent content = json.getFeed().entry.get(0).content;
                String src;
                // Entry 0's content or its src may be null, and either falls back to an empty url
                // string.
                if (content == null || (src = content.src) == null) {
                    src = "";
                }
                bundle.putString("url", src);
                int viewContainer1 = R.id.view_container1;
                // currentId names this pane's container and anotherId names the other one; the
                // second bundle swaps the two.
                bundle.putInt("currentId", viewContainer1);
                int viewContainer2 = R.id.view_container2;
                bundle.putInt("anotherId", viewContainer2);
                // Only the first pane is told to load its url at once; the second pane gets false.
                bundle.putBoolean("BUNDLE_KEY_SHOULD_LOAD_URL", true);
                bundle.putBoolean("BUNDLE_IS_IN_SCROLL_MENU", inScrollMenu);
                Bundle bundle1 = new Bundle();
                YLContent content1 = json.getFeed().entry.get(1).content;
                String src1;
                if (content1 == null || (src1 = content1.src) == null) {
                    src1 = "";
                }
                bundle1.putString("url", src1);
                bundle1.putInt("currentId", viewContainer2);
                bundle1.putInt("anotherId", viewContainer1);
                bundle1.putBoolean("BUNDLE_KEY_SHOULD_LOAD_URL", false);
                bundle1.putBoolean("BUNDLE_IS_IN_SCROLL_MENU", inScrollMenu);
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                YLMypageFragment.YLMyWebviewFragment firstFragment = new YLMypageFragment.YLMyWebviewFragment();
                firstFragment.setArguments(bundle);
                // Each pane gets its own transaction that replaces whatever is in its slot, so a
                // repeated feed swaps in new web views rather than adding more.
                androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
                transaction.replace(R.id.view1, firstFragment, null);
                transaction.commit();
                // Both panes are stored on the two-view fragment's fields, overwriting any earlier
                // pair.
                fragment.firstWebviewFragment = firstFragment;
                YLMypageFragment.YLMyWebviewFragment secondFragment = new YLMypageFragment.YLMyWebviewFragment();
                secondFragment.setArguments(bundle1);
                androidx.fragment.app.FragmentTransaction transaction1 = childFragmentManager.beginTransaction();
                transaction1.replace(R.id.view2, secondFragment, null);
                transaction1.commit();
                fragment.secondWebviewFragment = secondFragment;
                // A negative blur style skips the blurred background, and the background view
                // keeps its earlier visibility.
                if (parsedCategory.getMyPageBlurEffectStyle() >= 0) {
                    View mypageBackground = binding.mypageBackground;
                    Intrinsics.checkNotNullExpressionValue(mypageBackground, "mypageBackground");
                    mypageBackground.setVisibility(0);
                    int myPageBlurEffectStyle = parsedCategory.getMyPageBlurEffectStyle();
                    // Overlay tint for the blur: styles 0, 1 and 2 map to light, medium and dark grey.
                    int color = myPageBlurEffectStyle != 0
                            ? myPageBlurEffectStyle != 1
                            ? myPageBlurEffectStyle != 2 ? 0 : Color.HSVToColor(120, new float[]{0.0F, 0.0F, 0.1F})
                            : Color.HSVToColor(120, new float[]{0.0F, 0.0F, 0.5F})
                            : Color.HSVToColor(120, new float[]{0.0F, 0.0F, 1.0F});
                    new View(activity).setTag("i");
                    // Styles above 2 arrive here with color 0, a fully transparent tint, and the
                    // blur uses radius 10 with sampling 8.
                    BlurSettings settings = new BlurSettings();
                    settings.radius = 10;
                    settings.sampling = 8;
                    settings.color = color;
                    // Render the activity's custom background and show a blurred copy of it.
                    View view = activity.findViewById(R.id.custom_background_view);
                    ImageView mypageBackgroundImage = binding.mypageBackgroundImage;
                    settings.width = view.getMeasuredWidth();
                    settings.height = view.getMeasuredHeight();
                    Resources resources = activity.getResources();
                    view.setDrawingCacheEnabled(true);
                    // Destroying the cache first makes getDrawingCache render the view again
                    // instead of returning an older snapshot.
                    view.destroyDrawingCache();
                    view.setDrawingCacheQuality(524288);
                    Bitmap drawingCache = view.getDrawingCache();
                    Bitmap bitmap = BitmapBlur.apply(view.getContext(), drawingCache, settings);
                    // The cache bitmap is recycled once the blurred bitmap exists, so it must not
                    // be used after this line.
                    drawingCache.recycle();
                    mypageBackgroundImage.setImageDrawable(new BitmapDrawable(resources, bitmap));
                }
            }
        }
    }
}
