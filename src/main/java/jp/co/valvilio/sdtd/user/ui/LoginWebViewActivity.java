/*
 * Runs a browser-based authorization-code login inside a WebView and hands the resulting code back
 * to the caller as an activity result. After wiring the toolbar, error and progress views, WebView
 * settings and back handling, onCreate looks up an AuthConfig by the alias passed in the intent,
 * then builds the authorize URL from it and loads it. The WebViewClient watches every navigation.
 * Reaching the configured redirect URI finishes the activity with the code and a register flag,
 * other https pages on the login service's domain stay in the WebView, and anything else opens
 * externally. Trace and state calls report the screen to the New Relic agent.
 */
package jp.co.valvilio.sdtd.user.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;

import app.login.LoginService;
import app.login.LoginServiceImpl;
import app.token.AuthConfig;
import jp.co.valvilio.rennevia.partnersdk.web.RPCWebViewActivity;

import jp.co.valvilio.rennevia.partnersdk.R;

@Instrumented
public class LoginWebViewActivity extends AppCompatActivity implements TraceFieldInterface {

    /**
     * Assigned by the monitoring agent through _nr_setTrace.
     */
    public Trace _nr_trace;

    public WebView webView;
    public View progressView;
    public View errorView;
    /**
     * Key into the login service's webAuthProviders; onCreate and shouldOverrideUrlLoading both
     * look up the same AuthConfig with it.
     */
    public String authAlias;

    @Override
    public void _nr_setTrace(Trace trace) {
        _nr_trace = trace;
    }

    @SuppressLint("setJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        TraceMachine.startTracing("LoginWebViewActivity");
        // Paired with TraceMachine.exitMethod at the end of onCreate.
        TraceMachine.enterMethod(null, "LoginWebViewActivity#onCreate", null);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.rpcsdk_login_webview_activity);
        webView = (WebView) findViewById(R.id.user__webview);
        progressView = findViewById(R.id.user__webview_progress);
        errorView = findViewById(R.id.user__webview_error);
        findViewById(R.id.user__btn_webview_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry: swaps the error view back for the WebView, blanks the old content and
                // reloads the page that failed.
                errorView.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                webView.clearView();
                webView.reload();
            }
        });
        authAlias = getIntent().getStringExtra("rakuten.intent.extra.AUTH_ALIAS");

        setSupportActionBar((Toolbar) findViewById(R.id.user__webview_toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);

            Intent intent = getIntent();
            // Without this extra the toolbar keeps its default title.
            if(intent.hasExtra("rpcsdk.intent.extra.TITLE")) {
                actionBar.setTitle(getIntent().getStringExtra("rpcsdk.intent.extra.TITLE"));
            }
        }

        WebSettings settings = webView.getSettings();

        // Do not save login information locally
        settings.setSavePassword(false);

        settings.setJavaScriptEnabled(true);
        // Pages are always fetched from the network, never served from the WebView cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        CookieManager.getInstance().setAcceptCookie(true);

        webView.setWebViewClient(new WebViewClient() {
            // Set once the flow passes through one of two specific forward pages and never reset,
            // so it records whether that page was visited at any point; it goes back with the code
            // as the register extra.
            public boolean register = false;

            @Override
            public void onFormResubmission(WebView view, Message dontResend, Message resend) {
                // Resends POST data on resubmission without asking; the default WebViewClient
                // behaviour is not to resend.
                resend.sendToTarget();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if(url.equals("https://grp03.id.login-service.example/rms/nid/locationfwd") || url.equals("https://stg.grp03.id.login-service.example/rms/nid/locationfwd")) {
                    register = true;
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The refresh button undoes this swap.
                errorView.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView v, String url) {
                Uri uri = Uri.parse(url);

                AuthConfig authConfig = ((LoginServiceImpl) LoginService.instance.getService()).webAuthProviders.get(authAlias);
                if (url.startsWith(authConfig.redirectUri)) {
                    String code = uri.getQueryParameter("code");
                    if (code != null) {
                        Intent data = new Intent();
                        data.putExtra("code", code);
                        data.putExtra("register", register);
                        setResult(RESULT_OK, data);
                    } else {
                        setResult(RESULT_CANCELED);
                    }

                    finish();
                    // Returning true stops the WebView from trying to load the redirect URI
                    // itself.
                    return true;
                } else if (!(uri.getScheme().equals("https") && (uri.getAuthority().equals("login-service.example") || uri.getAuthority().endsWith(".login-service.example")))) {
                    // open other hosts in an external browser
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    return true;
                } else {
                    // false lets the WebView load the page itself.
                    return false;
                }
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                ViewPropertyAnimator animator;
                AnimatorListenerAdapter listener;
                if (newProgress == 100) {
                    animator = progressView.animate().translationY(progressView.getHeight() * -1).setStartDelay(200);
                    listener = new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            progressView.setVisibility(View.GONE);
                        }
                    };
                } else {
                    if (progressView.getVisibility() != View.GONE) {
                        return;
                    }
                    progressView.setVisibility(View.VISIBLE);
                    animator = progressView.animate().translationY(0).setStartDelay(500);
                    listener = null;
                }
                // The null listener set in the show branch clears the hide listener left from an
                // earlier animation, so that listener cannot hide the bar after it reappears.
                animator.setListener(listener);
            }
        });

        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back steps through the WebView history first and cancels the login only once
                // there is no page to go back to.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);

        AuthConfig authConfig = ((LoginServiceImpl) LoginService.instance.getService()).webAuthProviders.get(authAlias);
        // The scopes are joined with commas into one scope parameter, and response_type=code asks
        // for an authorization code delivered to redirect_uri.
        String authorizeUrl = new Uri.Builder()
                .scheme("https")
                .authority(authConfig.domain)
                .path("engine/authorize")
                .appendQueryParameter("client_id", authConfig.clientId)
                .appendQueryParameter("scope", TextUtils.join(",", authConfig.scopes))
                .appendQueryParameter("redirect_uri", authConfig.redirectUri)
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("service_id", authConfig.serviceId)
                .appendQueryParameter("mobile", "true")
                .appendQueryParameter("contact_info_required", "false")
                .build()
                .toString();
        webView.loadUrl(RPCWebViewActivity.onEndpoint(authorizeUrl));

        TraceMachine.exitMethod();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Together with onStop, this reports the activity's start and stop to the agent's state
        // monitor.
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public final void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
