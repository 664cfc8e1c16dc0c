/*
 * PagerAdapter that builds one ImageView per page: getBanner maps the position to a banner, Glide
 * loads its image, and a tap sends the banner's link to the listener; destroyItem removes the
 * view, and isViewFromObject matches by identity.
 */
package banner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

import jp.co.valvilio.rennevia.partnersdk.api.model.AdBannerEntry;

/**
 * Pages of the partner's banners for a looping pager: the banners with two more pages at each end
 * (the last two banners before the first, the first two after the last), so the pager can jump
 * between copies without the user seeing it.
 */
public final class BannerAdapter extends PagerAdapter {

    public interface OnBannerClickListener {
        void onBannerClick(String url);
    }

    private final List<AdBannerEntry> banners;
    private final OnBannerClickListener listener;

    public BannerAdapter(List<AdBannerEntry> banners, OnBannerClickListener listener) {
        this.banners = banners;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // An empty list gives zero pages, which also keeps getBanner from a modulo by zero;
        // otherwise 3 banners give 7 pages.
        return banners.isEmpty() ? 0 : banners.size() + 4;
    }

    /**
     * The banner shown at a pager position.
     */
    public AdBannerEntry getBanner(int position) {
        int size = banners.size();
        // Shifts by the two lead pages and wraps with a double modulo that stays non-negative:
        // with 3 banners, position 0 gives index 1, position 2 gives 0 and position 6 gives 1.
        return banners.get(((position - 2) % size + size) % size);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        AdBannerEntry banner = getBanner(position);
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setAdjustViewBounds(true);
        // The banner is captured when the page is built, so a tap always sends that page's link.
        view.setOnClickListener(v -> listener.onBannerClick(banner.getLink()));
        Glide.with(view).load(banner.getImage()).into(view);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
