/*
 * Runs a three-page SMS verification flow in a view pager: phone number entry on page 0, PIN entry
 * on page 1 and a completion page on page 2, with a tab strip kept in step with the pager. Input
 * is stripped to digits and length-checked here, then sent as a queued request through the
 * presenter's client, and each request type is tied to one presenter callback. Invalid input gets
 * an error dialog and a tracker report instead. The presenter calls back into this activity,
 * through its view field cast to this class, to switch pages, show progress or dialogs, and
 * finish. On completion the activity either broadcasts a local completion intent or records terms
 * acceptance, and every stop saves the session's status to shared preferences.
 */
package jp.co.valvilio.rennevia.sms_auth;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;

import analytics.AuthTracker;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import dialog.UserNotLoggedInErrorDialog;
import app.ui.click.ActionClickListener;
import network.ConnectivityReceiver;
import androidx.viewpager.widget.PagerAdapter;
import prefs.PartnerPreferences;
import smsauth.AuthResult;
import smsauth.CodeErrorListener;
import smsauth.RequestListener;
import smsauth.SmsAuthErrorDialog;
import app.smsauth.AuthCallbacks;
import app.smsauth.CheckSmsAuthStatusRequest;
import app.smsauth.PhoneNumberInputFragment;
import app.smsauth.PhoneNumberListener;
import smsflow.PinEntryFragment;
import app.smsauth.RequestSmsCodeRequest;
import app.smsauth.SendCodeErrorAdapter;
import app.smsauth.SendCodeSuccessAdapter;
import app.smsauth.SmsAuthClient;
import app.smsauth.SmsAuthCompletedFragment;
import app.smsauth.SmsAuthCompletedListener;
import app.smsauth.SmsAuthPagerAdapter;
import app.smsauth.SmsAuthPresenter;
import app.smsauth.SmsAuthSdk;
import app.smsauth.AuthConfig;
import app.smsauth.StatusErrorAdapter;
import app.smsauth.StatusSuccessAdapter;
import app.smsauth.TabSelectionListener;
import app.smsauth.UserAuditLockUtil;
import app.smsauth.VerifyCodeErrorAdapter;
import app.smsauth.VerifyCodeSuccessAdapter;
import smsflow.VerifyListener;
import app.smsauth.VerifySmsCodeRequest;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.valvilio.rennevia.partnersdk.R;
import jp.co.valvilio.rennevia.sms_auth.widget.SmsAuthTabLayout;
import jp.co.valvilio.rennevia.sms_auth.widget.SmsAuthViewPager;
import jp.co.valvilio.rennevia.sms_auth.widget.TabClickListener;

@Instrumented
public class SmsAuthActivity extends AppCompatActivity implements CodeErrorListener, PhoneNumberListener,
        VerifyListener, SmsAuthCompletedListener, UserNotLoggedInErrorDialog.UserNotLoggedInErrorDialogListener,
        RequestListener, ConnectivityReceiver.ConnectivityListener, smsauth.SmsAuthHost, smsauth.SmsAuthView, TraceFieldInterface {

    /**
     * Trace handed in by the tracing agent through _nr_setTrace; onCreate brackets its setup with
     * TraceMachine calls.
     */
    public Trace _nr_trace;
    /**
     * Holds the three page fragments, filled in onCreate, in the order that the page indices 0, 1
     * and 2 used throughout this class depend on.
     */
    public SmsAuthPagerAdapter pagerAdapter;
    public SmsAuthViewPager viewPager;
    public SmsAuthTabLayout tabLayout;
    public Toolbar toolbar;
    public TextView pageTitle;
    public ImageView closeButton;
    public FrameLayout errorFragmentContainer;
    /**
     * Created at the end of onCreate, so the input, status and back handlers that read it must not
     * run before then.
     */
    public SmsAuthPresenter presenter;
    /**
     * Replaced by each showProgress(true), so only the most recent dialog can be dismissed.
     */
    public ProgressDialog progressDialog;
    /**
     * Non-null exactly while the receiver is registered, from onResume until onPause.
     */
    public ConnectivityReceiver connectivityReceiver;
    /**
     * Saved to preferences as RequestType on every stop.
     */
    public int authRequestType;

    public AuthResult authResult;
    /**
     * Set through setAuthenticated; onStop saves the real result status only when this is true and
     * the partner is logged in.
     */
    public boolean authenticated;

    /**
     * One intent with a fixed action, reused for every local completion broadcast.
     */
    public final Intent authCompleteIntent = new Intent("rakuten.intent.action.AUTHENTICATION_COMPLETE");

    @Override
    public void _nr_setTrace(Trace trace) {
        this._nr_trace = trace;
    }

    /**
     * Goes through the presenter's view, which must be this activity class or the cast throws
     * ClassCastException, and resets to the phone page.
     */
    @Override
    public final void returnToFirstStep() {
        ((SmsAuthActivity) presenter.view).showPhoneEntryPage();
    }

    /**
     * Opens the fixed help page in whichever app handles ACTION_VIEW for that URI, using the
     * presenter's view as the context.
     */
    @Override
    public final void openHelpPage() {
        Context context = (SmsAuthActivity) presenter.view;
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://help.example/link/help/detail/000012345?scid=wi_rpc_app_sms_help_allapp")));
    }

    /**
     * Shows an SmsAuthErrorDialog with the given title, message and action label; key becomes the
     * fragment tag, so each error kind has its own tag, such as ErrorPinCodeDialog.
     */
    public final void showMessageDialog(String title, String message, String action, String key) {
        FragmentManager manager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();

        Fragment fragment = new SmsAuthErrorDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("action", action);
        fragment.setArguments(args);
        // Container id 0 places the fragment in no view of this layout; it is identified by the
        // key tag.
        transaction.add(0, fragment, key);
        // commitAllowingStateLoss does not throw if the state was already saved, for instance when
        // a reply arrives after the activity went to the background, but a dialog added then may
        // not survive recreation.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Moves to the completion page: hides the keyboard, shows the main views, hides the close
     * button and selects both tab 2 and page 2.
     */
    public final void showAuthPage() {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Both checks are needed, because with no focused view there is no window token, and the
        // service lookup can return null.
        if (getCurrentFocus() != null && manager != null) {
            manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        showMainViews();
        // INVISIBLE rather than GONE keeps the button's space in the toolbar, so the layout does
        // not shift.
        closeButton.setVisibility(View.INVISIBLE);
        tabLayout.tabs.get(2).select();
        viewPager.setCurrentItem(2);

        // Same partner-login branch as completeAuthentication: when not logged in, the completion
        // intent is broadcast within the app; when logged in, the terms-conditions flag is set
        // instead.
        if (!getSharedPreferences("rpcsdk_preferences", 0).getBoolean(PartnerPreferences.getKeyPrefix(this) + ".rpc.partner_logged_in", false)) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(authCompleteIntent);
        } else {
            Context applicationContext = getApplicationContext();
            PartnerPreferences.getPreferences(applicationContext).edit()
                    .putBoolean(PartnerPreferences.getKeyPrefix(applicationContext) + ".rpc.terms_conditions", true)
                    .apply();
        }
    }

    /**
     * Accepts the PIN only if 4 or 6 digits remain after every non-digit is removed; for example,
     * "12 34" becomes "1234" and is sent, while "12345" gets the PIN error dialog and a wrong-code
     * report.
     */
    @Override
    public final void submitPinCode(String str) {
        SmsAuthPresenter presenter = this.presenter;
        String strReplaceAll = str.replaceAll("[^0-9]", "");
        String strTrim = strReplaceAll.trim();

        SmsAuthActivity smsAuthActivity = (SmsAuthActivity) presenter.view;
        AuthTracker tracker = presenter.tracker;
        if (strTrim.length() == 4 || strTrim.length() == 6) {
            // Nothing here dismisses the progress dialog; it stays up until showProgress(false) is
            // called.
            smsAuthActivity.showProgress(true);
            // Recomputes the cleaned digits from the raw input, giving the same value as strTrim.
            String pinCode = str.replaceAll("[^0-9]", "").trim();
            SmsAuthClient service = (SmsAuthClient) presenter.callbacks;
            // A PIN's result is the presenter's request type 3, its send callback.
            AuthCallbacks.AuthListener verifyCallback = presenter.sendCallback;
            VerifyCodeSuccessAdapter successAdapter = new VerifyCodeSuccessAdapter(verifyCallback);
            VerifyCodeErrorAdapter errorAdapter = new VerifyCodeErrorAdapter(verifyCallback);
            AuthConfig client = service.config;
            VerifySmsCodeRequest request = new VerifySmsCodeRequest(client, successAdapter, errorAdapter, pinCode);
            service.requestQueue.add(request);
            // The click event is logged with page rpc_auth_pin and target auth_send only after the
            // request has been queued.
            HashMap<String, String> map = new HashMap<>();
            map.put("pgn", "rpc_auth_pin");
            map.put("target", "auth_send");
            tracker.eventLogger.logEvent("_rpc_click", map);
            return;
        }
        // Reached for any other digit count, including empty input.
        int i = R.string.rpcsdk_sms_auth_error_pin_code_title;
        smsAuthActivity.showMessageDialog(smsAuthActivity.getString(i), smsAuthActivity.getString(R.string.rpcsdk_sms_auth_error_pin_code_message), smsAuthActivity.getString(R.string.rpcsdk_sms_auth_option_ok), "ErrorPinCodeDialog");
        tracker.reportWrongCode();
    }

    /**
     * Same flow as submitPinCode, but for the phone page. Exactly 11 digits must remain after
     * stripping, so "012-3456-7890" becomes "01234567890" and is sent, while 10 digits show the
     * phone-number error and an invalid-number report.
     */
    @Override
    public final void onPhoneNumberEntered(String str) {
        SmsAuthPresenter presenter = this.presenter;
        String strTrim = str.replaceAll("[^0-9]", "").trim();

        SmsAuthActivity smsAuthActivity = (SmsAuthActivity) presenter.view;
        AuthTracker tracker = presenter.tracker;
        if (strTrim.length() == 11) {
            smsAuthActivity.showProgress(true);
            String phoneNumber = str.replaceAll("[^0-9]", "").trim();
            SmsAuthClient service = (SmsAuthClient) presenter.callbacks;
            // A phone number's result is the presenter's request type 2, its verify callback.
            AuthCallbacks.AuthListener sendCallback = presenter.verifyCallback;
            SendCodeSuccessAdapter successAdapter = new SendCodeSuccessAdapter(sendCallback);
            SendCodeErrorAdapter errorAdapter = new SendCodeErrorAdapter(sendCallback);
            AuthConfig client = service.config;
            RequestSmsCodeRequest request = new RequestSmsCodeRequest(client, successAdapter, errorAdapter, phoneNumber);
            service.requestQueue.add(request);
            HashMap<String, String> map = new HashMap<>();
            map.put("pgn", "rpc_auth_phone");
            map.put("target", "auth_send");
            // Uses the same event name and target as the PIN step, but with page rpc_auth_phone.
            tracker.eventLogger.logEvent("_rpc_click", map);
            return;
        }
        int i = R.string.rpcsdk_sms_auth_error_phone_number_title;
        smsAuthActivity.showMessageDialog(smsAuthActivity.getString(i), smsAuthActivity.getString(R.string.rpcsdk_sms_auth_error_phone_number_message), smsAuthActivity.getString(R.string.rpcsdk_sms_auth_option_ok), "ErrorPhoneNumberDialog");
        tracker.reportInvalidPhoneNumber();
    }

    /**
     * Ends the flow with success: clears the audit lock, broadcasts or records terms acceptance as
     * in showAuthPage, and finishes with RESULT_OK.
     */
    public final void completeAuthentication() {
        UserAuditLockUtil.clearUserAuditLock(this);

        if (!getSharedPreferences("rpcsdk_preferences", 0).getBoolean(PartnerPreferences.getKeyPrefix(this) + ".rpc.partner_logged_in", false)) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(authCompleteIntent);
        } else {
            Context applicationContext = getApplicationContext();
            PartnerPreferences.getPreferences(applicationContext).edit()
                    .putBoolean(PartnerPreferences.getKeyPrefix(applicationContext) + ".rpc.terms_conditions", true)
                    .apply();
        }

        // The result has to be set before finish, or the caller does not receive it.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public final void setAuthenticated(boolean isAuthenticated) {
        this.authenticated = isAuthenticated;
    }

    /**
     * Queues a status check whose result goes to the presenter's login callback (request type 1).
     */
    @Override
    public final void requestAuthStatus() {
        SmsAuthPresenter presenter = this.presenter;
        AuthCallbacks.AuthListener statusCallback = presenter.loginCallback;
        SmsAuthClient service = (SmsAuthClient) presenter.callbacks;
        StatusSuccessAdapter successAdapter = new StatusSuccessAdapter(statusCallback);
        StatusErrorAdapter errorAdapter = new StatusErrorAdapter(statusCallback);
        AuthConfig client = service.config;
        CheckSmsAuthStatusRequest request = new CheckSmsAuthStatusRequest(client, successAdapter, errorAdapter);
        // The request is only queued here; its outcome arrives later through the two adapters,
        // which both wrap the login callback.
        service.requestQueue.add(request);
    }

    @Override
    public final void onSmsAuthCompleted() {
        ((SmsAuthActivity) presenter.view).completeAuthentication();
    }

    @Override
    public final void openTermsPage() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Reads the notice URL from the SDK singleton, which must already be initialised or this
        // throws.
        intent.setData(Uri.parse(SmsAuthSdk.instance.getNoticeUrl()));
        startActivity(intent);
    }

    /**
     * Clears the audit lock, hides the error container and shows the toolbar, title, pager and
     * tabs; each show...Page method calls this first, so switching pages always leaves the error
     * state.
     */
    public final void showMainViews() {
        UserAuditLockUtil.clearUserAuditLock(this);
        errorFragmentContainer.setVisibility(View.GONE);
        toolbar.setVisibility(View.VISIBLE);
        pageTitle.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Passing true opens a new untitled, indeterminate dialog with the loading text; passing false
     * dismisses the last dialog, if one was ever shown.
     */
    public final void showProgress(boolean visible) {
        if (visible) {
            progressDialog = ProgressDialog.show(this, null, getString(R.string.rpcsdk_sms_auth_loading), true);
        } else if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public final void showDefaultError() {
        showMessageDialog(null, getString(R.string.rpcsdk_sms_auth_error_api_other_errors), getString(R.string.rpcsdk_sms_auth_option_ok), "ErrorDefaultDialog");
    }

    /**
     * Returns to page 0 with an empty phone field; the field is skipped while the fragment has no
     * input view.
     */
    public final void showPhoneEntryPage() {
        showMainViews();
        // Index 0 must hold the PhoneNumberInputFragment placed there in onCreate, or the cast
        // throws.
        PhoneNumberInputFragment phoneNumberInputFragment = (PhoneNumberInputFragment) pagerAdapter.fragments[0];
        TextView phoneNumberInput = phoneNumberInputFragment.phoneNumberInput;
        if (phoneNumberInput != null) {
            phoneNumberInput.setText("");
        }
        tabLayout.tabs.get(0).select();
        viewPager.setCurrentItem(0);
    }

    /**
     * Same as showPhoneEntryPage, but for page 1: it clears the PIN field when one exists and
     * selects tab and page 1.
     */
    public final void showPinEntryPage() {
        showMainViews();
        PinEntryFragment pinEntryFragment = (PinEntryFragment) pagerAdapter.fragments[1];
        TextView pinCodeInput = pinEntryFragment.pinCodeInput;
        if (pinCodeInput != null) {
            pinCodeInput.setText("");
        }
        tabLayout.tabs.get(1).select();

        viewPager.setCurrentItem(1);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        TraceMachine.startTracing("SmsAuthActivity");
        try {
            TraceMachine.enterMethod(null, "SmsAuthActivity#onCreate", null);
        } catch (NoSuchFieldError unused) {
            TraceMachine.enterMethod(null, "SmsAuthActivity#onCreate", null);
        }

        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up below, or later calls on these fields throw
        // NullPointerException.
        setContentView(R.layout.rpcsdk_sms_auth_activity_main);

        pagerAdapter = new SmsAuthPagerAdapter(getSupportFragmentManager());
        viewPager = findViewById(R.id.sms_auth_viewpager);
        tabLayout = findViewById(R.id.sms_auth_tabs);
        closeButton = findViewById(R.id.sms_auth_img_close);
        toolbar = findViewById(R.id.sms_auth_toolbar);
        pageTitle = findViewById(R.id.sms_auth_page_title);
        errorFragmentContainer = findViewById(R.id.sms_auth_error_fragment_container);

        PhoneNumberInputFragment phoneNumberInputFragment = new PhoneNumberInputFragment();
        PinEntryFragment pinEntryFragment = new PinEntryFragment();
        SmsAuthCompletedFragment smsAuthCompletedFragment = new SmsAuthCompletedFragment();

        SmsAuthPagerAdapter smsAuthPagerAdapter = this.pagerAdapter;
        Resources resources = getResources();
        int i = R.array.rpcsdk_sms_auth_tab_title;
        // Titles and fragments are both set before notifyDataSetChanged, so the pager is attached
        // to a complete adapter.
        smsAuthPagerAdapter.titles = resources.getStringArray(i);

        // This order is fixed, because showPhoneEntryPage, showPinEntryPage, showAuthPage and the
        // back handler all address pages 0, 1 and 2 by index.
        Fragment[] fragmentArr = new Fragment[3];
        fragmentArr[0] = phoneNumberInputFragment;
        fragmentArr[1] = pinEntryFragment;
        fragmentArr[2] = smsAuthCompletedFragment;

        smsAuthPagerAdapter.fragments = fragmentArr;
        smsAuthPagerAdapter.notifyDataSetChanged();

        viewPager.setAdapter(pagerAdapter);
        SmsAuthTabLayout tabLayout = this.tabLayout;
        SmsAuthViewPager viewPager = this.viewPager;

        PagerAdapter adapter = viewPager.getAdapter();
        // A missing adapter fails here rather than leaving a strip with no tabs.
        if (adapter == null) {
            throw new IllegalArgumentException("ViewPager does not have a PagerAdapter set");
        }
        int tabCount = adapter.getCount();

        // One tab per pager page, titled from the adapter
        for (int page = 0; page < tabCount; page++) {
            // Each tab is built by hand: a Tab carrying its title, a focusable TabView added to
            // the strip, and the Tab appended to tabs with its index as its position.
            SmsAuthTabLayout.Tab tabApply = new SmsAuthTabLayout.Tab(tabLayout);
            tabApply.text = adapter.getPageTitle(page);

            int position = tabApply.position;
            ViewGroup slidingTabStrip = tabLayout.tabStrip;

            // Refreshes any view already sitting at this tab's position in the strip.
            if (position >= 0) {
                View viewChildAt = slidingTabStrip.getChildAt(position);
                SmsAuthTabLayout.TabView tabViewExtra = (SmsAuthTabLayout.TabView) viewChildAt;
                if (tabViewExtra != null) {
                    tabViewExtra.update();
                }
            }

            ArrayList<SmsAuthTabLayout.Tab> arrayList = tabLayout.tabs;
            boolean wasEmpty = arrayList.isEmpty();

            SmsAuthTabLayout.TabView tabView = tabLayout.new TabView(tabLayout.getContext(), tabApply);
            tabView.setFocusable(true);

            // One click listener, created on first use, is shared by every tab view.
            if (tabLayout.tabClickListener == null) {
                tabLayout.tabClickListener = new TabClickListener();
            }
            tabView.setOnClickListener(tabLayout.tabClickListener);

            // -2 and -1 are WRAP_CONTENT and MATCH_PARENT, so tabs fill the strip's height. When
            // tabMode is 1 and tabGravity is 0, width 0 with weight 1 splits the width evenly,
            // giving three tabs a third each; otherwise each tab wraps its text.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -1);
            if (tabLayout.tabMode == 1 && tabLayout.tabGravity == 0) {
                layoutParams.width = 0;
                layoutParams.weight = 1.0f;
            } else {
                layoutParams.width = -2;
                layoutParams.weight = 0.0f;
            }
            slidingTabStrip.addView(tabView, layoutParams);

            // Only the first tab added is selected, as a view here and as a Tab below.
            if (wasEmpty) {
                tabView.setSelected(true);
            }

            // Appending at index size makes position equal to the tab's index, so the third tab
            // gets 2; the renumbering loop then finds no later tabs.
            int size = arrayList.size();
            tabApply.position = size;
            arrayList.add(size, tabApply);

            int size2 = arrayList.size();
            for (int i3 = size + 1; i3 < size2; i3++) {
                arrayList.get(i3).position = i3;
            }

            if (wasEmpty) {
                tabApply.select();
            }
        }

        // Connects the pager and the tab layout through listeners built from each other, so that a
        // page change reaches the tabs and a tab selection reaches the pager.
        viewPager.setOnPageChangeListener(new SmsAuthTabLayout.TabPageChangeListener(tabLayout));
        tabLayout.tabSelectedListener = new SmsAuthTabLayout.ViewPagerTabListener(viewPager);

        SmsAuthTabLayout.Tab selectedTab = tabLayout.selectedTab;
        // Aligns the selected tab with the pager's page: if no tab is selected, or tab 0 is
        // selected while the pager shows page 1, the tab at the pager's index is selected.
        if (selectedTab == null || selectedTab.position != viewPager.getCurrentItem()) {
            int currentItem = viewPager.getCurrentItem();
            tabLayout.tabs.get(currentItem).select();
        }

        // Replaces the ViewPagerTabListener set just above, so from here on tab selections reach
        // this TabSelectionListener, built with this activity and the pager.
        this.tabLayout.tabSelectedListener = new TabSelectionListener(this, this.viewPager);
        // The static host is set before the presenter is built.
        SmsAuthPresenter.host = this;
        SmsAuthPresenter smsAuthPresenter = new SmsAuthPresenter(SmsAuthSdk.instance.getService(), this, new AuthTracker(SmsAuthSdk.instance.getAnalytics()));
        this.presenter = smsAuthPresenter;

        // Handles the status result that the launching intent carries under checkSmsAuthExtra as
        // request type 1, the same type that requestAuthStatus uses.
        smsAuthPresenter.handleResult((AuthResult) getIntent().getSerializableExtra("checkSmsAuthExtra"), 1);
        this.closeButton.setOnClickListener(new ActionClickListener(this, 1));

        // Back depends on the current page: page 0 closes with type 2 (phone), page 1 closes with
        // type 3 (PIN), page 2 completes successfully, and any other index simply finishes.
        OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                SmsAuthActivity smsAuthActivity = SmsAuthActivity.this;
                int currentItem = smsAuthActivity.viewPager.getCurrentItem();
                if (currentItem != 0) {
                    if (currentItem != 1) {
                        if (currentItem != 2) {
                            smsAuthActivity.finish();
                        } else {
                            ((SmsAuthActivity) smsAuthActivity.presenter.view).completeAuthentication();
                        }
                    } else {
                        smsAuthActivity.presenter.closeAuth(3);
                    }
                } else {
                    smsAuthActivity.presenter.closeAuth(2);
                }
            }
        };

        // Tied to this activity's lifecycle, so the dispatcher removes the callback when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
        TraceMachine.exitMethod();
    }

    @Override
    public final void onPause() {
        // Pairs with the registration in onResume; clearing the field lets the next onResume
        // register again and prevents a second unregister, which would throw.
        super.onPause();
        if (connectivityReceiver != null) {
            getApplicationContext().unregisterReceiver(connectivityReceiver);
            this.connectivityReceiver = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (connectivityReceiver == null) {
            ConnectivityReceiver network = new ConnectivityReceiver(this);
            this.connectivityReceiver = network;
            // Registered on the application context, so it has to be unregistered on that same
            // context, as onPause does.
            getApplicationContext().registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Tells the tracing agent's ApplicationStateMonitor that an activity has started; onStop
        // reports the matching stop.
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public final void onStop() {
        ApplicationStateMonitor.getInstance().activityStopped();
        super.onStop();
        // Store the outcome of this session
        SharedPreferences.Editor editor = getSharedPreferences("SMS_AUTH_PREF", 0).edit();
        // The real ResultStatus is saved only when the partner is logged in and this session set
        // authenticated; in every other case SYSTEM_ERROR is saved, and AuthStatus is saved either
        // way.
        if (PartnerPreferences.getPreferences(this).getBoolean(PartnerPreferences.getKeyPrefix(this) + ".rpc.partner_logged_in", false) && authenticated) {
            // Both branches read authResult, so it must be set before the first stop or
            // this throws.
            editor.putString("AuthStatus", authResult.getAuthStatus());
            editor.putString("ResultStatus", authResult.getResultStatus());
        } else {
            editor.putString("AuthStatus", authResult.getAuthStatus());
            editor.putString("ResultStatus", "SYSTEM_ERROR");
        }
        // apply writes asynchronously, so the stop is not held up by disk I/O.
        editor.putInt("RequestType", authRequestType);
        editor.apply();
    }
}
