/*
 * Banner strip fragment: onViewCreated wires the pager and the notice, and only when
 * BarcodeApi.instance is a BarcodeApiImpl does it queue a BannerInfoRequest on that instance's
 * queue. One main-thread handler carries both the posted response and the auto-turn runnable, so
 * onDestroyView drops both at once. The static helpers let the page-change and click listeners
 * read the pager, adapter and url and pause or resume the turning.
 */
package jp.co.valvilio.rennevia.partnersdk;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import banner.BannerAdapter;
import barcode.BarcodeApi;
import barcode.BarcodeApiImpl;
import jp.co.valvilio.rennevia.partnersdk.api.model.AdBannerEntry;
import jp.co.valvilio.rennevia.partnersdk.api.model.BannerResponse;
import jp.co.valvilio.rennevia.partnersdk.api.model.MaintenanceEntry;
import rennevia.api.BannerInfoRequest;

/**
 * The partner's banners under the point card: the banners of this partner (the barcode client)
 * whose time window is now, in a pager that loops and turns every five seconds while the user does
 * not hold it, and a maintenance notice (its link opens on a tap) while one is announced.
 */
public class BannerFragment extends Fragment {
    /**
     * Delay between automatic turns, in milliseconds; each rest restarts the full delay.
     */
    private static final long AUTO_SCROLL_MS = 5000;

    private ViewPager viewPager;
    private BannerAdapter adapter;
    private String url;
    private Request<?> request;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Moves one page forward with animation; the checks make a turn that fires with no pager or
     * before banners arrive do nothing.
     */
    private final Runnable autoScroll = () -> {
        if (viewPager != null && adapter != null && adapter.getCount() > 0) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rpcsdk_banner_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(R.id.rpcsdk_banner_pager);
        viewPager.addOnPageChangeListener(new LoopPageChangeListener(this));
        view.findViewById(R.id.rpcsdk_banner_maintenance).setOnClickListener(new UrlClickListener(this));
        if (BarcodeApi.instance instanceof BarcodeApiImpl) {
            // The response is posted to the main handler, so show runs on the main thread, and a
            // show still pending at onDestroyView is dropped.
            request = new BannerInfoRequest(response -> handler.post(() -> show((BannerResponse) response)))
                    .queue(((BarcodeApiImpl) BarcodeApi.instance).requestQueue);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the pending turn and any posted show before the pager reference is cleared.
        handler.removeCallbacksAndMessages(null);
        if (request != null) {
            request.cancel();
        }
        viewPager = null;
    }

    void show(BannerResponse response) {
        View view = getView();
        // getView() is null once the view is gone, so a late response is ignored.
        if (view == null || response == null) {
            return;
        }
        Date now = new Date();
        MaintenanceEntry maintenance = response.getMaintenance();
        TextView notice = view.findViewById(R.id.rpcsdk_banner_maintenance);
        // If this check fails, the notice keeps its current visibility and url keeps its earlier
        // value.
        if (maintenance != null && maintenance.getText() != null && !maintenance.getText().isEmpty()
                && within(maintenance.getStartTime(), maintenance.getEndTime(), now)) {
            url = maintenance.getLink();
            notice.setText(maintenance.getText());
            notice.setVisibility(View.VISIBLE);
        }
        List<AdBannerEntry> banners = new ArrayList<>();
        Map<String, AdBannerEntry> all = response.getBanners();
        Map<String, List<String>> partners = response.getPartners();
        // show runs only from the request queued after onViewCreated checked this type, so the
        // cast holds.
        String partner = ((BarcodeApiImpl) BarcodeApi.instance).appId;
        List<String> keys = partners != null ? partners.get(partner) : null;
        if (all != null && keys != null) {
            // Banners follow the partner's key order; keys with no banner or outside their window
            // are skipped, and a repeated key shows twice.
            for (String key : keys) {
                AdBannerEntry banner = all.get(key);
                if (banner != null && within(banner.getStartTime(), banner.getEndTime(), now)) {
                    banners.add(banner);
                }
            }
        }
        // A new adapter replaces any earlier one even when the list is empty, so no stale pages
        // stay.
        adapter = new BannerAdapter(banners, new BannerClickListener(this));
        viewPager.setAdapter(adapter);
        viewPager.setVisibility(banners.isEmpty() ? View.GONE : View.VISIBLE);
        if (!banners.isEmpty()) {
            // Position 2 is the first real banner: with banners A, B and C, the pages run B, C, A,
            // B, C, A, B.
            viewPager.setCurrentItem(2, false);
            // Starts the countdown as if the pager had just come to rest.
            handleScrollIdle(this);
        }
    }

    /**
     * Times are Japan time "yyyy-MM-dd HH:mm:ss"; a missing or unreadable bound is open.
     */
    private static boolean within(String start, String end, Date now) {
        // A new formatter on each call, since SimpleDateFormat is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
        try {
            // Both bounds are inclusive: only before and after reject, so now equal to a bound
            // passes.
            if (start != null && !start.isEmpty() && now.before(format.parse(start))) {
                return false;
            }
            if (end != null && !end.isEmpty() && now.after(format.parse(end))) {
                return false;
            }
        } catch (ParseException ignored) {
        }
        return true;
    }

    /**
     * The user touches the pager: the automatic turning pauses.
     */
    static void handleScrollStateChange(BannerFragment fragment) {
        // Only removes the pending turn; nothing restarts it until handleScrollIdle runs.
        fragment.handler.removeCallbacks(fragment.autoScroll);
    }

    /**
     * The pager came to rest: the next turn is scheduled.
     */
    static void handleScrollIdle(BannerFragment fragment) {
        // Removing first keeps at most one turn pending, so repeated idle events don't stack
        // turns.
        fragment.handler.removeCallbacks(fragment.autoScroll);
        fragment.handler.postDelayed(fragment.autoScroll, AUTO_SCROLL_MS);
    }

    /**
     * Null after onDestroyView, so listener callers can get null.
     */
    static ViewPager getViewPager(BannerFragment fragment) {
        return fragment.viewPager;
    }

    static BannerAdapter getAdapter(BannerFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Null until a notice with text inside its window has been shown.
     */
    static String getUrl(BannerFragment fragment) {
        return fragment.url;
    }
}
