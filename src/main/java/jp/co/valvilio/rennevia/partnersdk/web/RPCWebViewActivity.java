/*
 * Sets up a WebView screen whose behaviour is split among overridable hooks. getUrl picks the
 * first page, and handleUrl decides whether a navigation ends the screen. The result is RESULT_OK
 * when handleUrl sees the redirect string and RESULT_CANCELED through closeWebView; other ways out
 * leave the default result. Static accessors expose the progress and error views to other classes
 * in the package.
 */
package jp.co.valvilio.rennevia.partnersdk.web;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import jp.co.valvilio.rennevia.partnersdk.R;

/**
 * The SDK's web page screen (sign-up, terms, links): shows getUrl() with the title of the
 * TITLE extra. A page that reaches the REDIRECT_URL extra ends the screen with RESULT_OK; the close
 * button and back on the first page end it with RESULT_CANCELED. Subclasses give their own page and
 * handling of links. The system property partner.endpoint (a stand-in's address) replaces the host
 * of the page shown first.
 */
public class RPCWebViewActivity extends AppCompatActivity {
    public static final String EXTRA_TITLE = "rpcsdk.intent.extra.TITLE";
    public static final String EXTRA_REDIRECT_URL = "rpcsdk.intent.extra.REDIRECT_URL";

    public WebView webView;
    private View progressView;
    private View errorView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rpcsdk_webview_activity);
        webView = findViewById(R.id.rpcsdk_webview);
        progressView = findViewById(R.id.rpcsdk_webview_progress);
        errorView = findViewById(R.id.rpcsdk_webview_error);
        Toolbar toolbar = findViewById(R.id.rpcsdk_webview_toolbar);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        // Without the TITLE extra the toolbar shows the point card title string.
        toolbar.setTitle(title != null ? title : getString(R.string.rpcsdk_r_point_card_title));
        findViewById(R.id.rpcsdk_webview_close).setOnClickListener(new CloseButtonListener(this));
        // Retry button: hides the error view, shows the web view again and reloads the current
        // page.
        findViewById(R.id.rpcsdk_webview_refresh).setOnClickListener(v -> {
            errorView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webView.reload();
        });
        // Registered with this activity as owner, so the callback is removed when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this));

        // JavaScript and DOM storage are on for every page this screen and its subclasses show.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new RPCWebViewClient(this));
        webView.setWebChromeClient(new RPCWebChromeClient(this));
        String url = getUrl();
        // A null URL leaves the web view empty. Only this first load goes through onEndpoint;
        // later navigations keep their own host.
        if (url != null) {
            webView.loadUrl(onEndpoint(url));
        }
    }

    /**
     * The page to show first: the intent's data.
     */
    public String getUrl() {
        Uri data = getIntent().getData();
        return data != null ? data.toString() : null;
    }

    /**
     * Called for every page the web view is about to open; true when handled here (the page is not
     * opened), false to let the web view open it.
     */
    public boolean handleUrl(String url) {
        String redirectUrl = getIntent().getStringExtra(EXTRA_REDIRECT_URL);
        // A plain substring test: any URL containing the redirect string, for example with a path
        // or query after it, ends the screen and is not opened.
        if (redirectUrl != null && url.contains(redirectUrl)) {
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return false;
    }

    public static void closeWebView(RPCWebViewActivity activity) {
        // RESULT_CANCELED is set before finish so the caller sees the cancel.
        activity.setResult(RESULT_CANCELED);
        activity.finish();
    }

    public static View getProgressView(RPCWebViewActivity activity) {
        return activity.progressView;
    }

    public static View getErrorView(RPCWebViewActivity activity) {
        return activity.errorView;
    }

    /**
     * The URL on the stand-in of the partner.endpoint setting when it is set; as it is otherwise.
     */
    public static String onEndpoint(String url) {
        // With the property unset the URL is returned unchanged.
        String endpoint = System.getProperty("partner.endpoint");
        if (endpoint == null) {
            return url;
        }
        Uri target = Uri.parse(endpoint);
        // Only the scheme and authority come from the property; path, query and fragment stay.
        // E.g. path /a?b on host X, with the property naming host Y port 8080, becomes /a?b on
        // Y:8080 with the property's scheme.
        return Uri.parse(url).buildUpon().scheme(target.getScheme()).encodedAuthority(target.getEncodedAuthority()).build().toString();
    }
}
