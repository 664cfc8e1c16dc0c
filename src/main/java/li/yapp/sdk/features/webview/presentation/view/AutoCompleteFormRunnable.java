/*
 * Reads the current values of a page's form inputs so they can be kept for auto-completion. run
 * splits the contributor's name on commas and URL-decodes each piece as UTF-8. For each decoded
 * name it has the WebView evaluate a script that returns that input's value, or null. Each result
 * arrives later in its own FormFieldValueCallback. All callbacks share one formData list and the
 * original keys array, so the callback holding the last index decides whether the collected fields
 * go to the web view client.
 */
package li.yapp.sdk.features.webview.presentation.view;

import android.webkit.WebView;


import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.commons.text.StringEscapeUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment.BaseWebViewClient;
import li.yapp.sdk.model.gson.YLContributor;

public final class AutoCompleteFormRunnable implements Runnable {
    public final YLContributor $contributor;
    public final YLCustomDetailFragment $detailFragment;
    public final String $url;
    public final BaseWebViewClient $webViewClient;
    public final WebView $view;

    public AutoCompleteFormRunnable(YLContributor contributor, WebView webView, YLCustomDetailFragment detailFragment, BaseWebViewClient webViewClient, String url) {
        this.$contributor = contributor;
        this.$view = webView;
        this.$detailFragment = detailFragment;
        this.$webViewClient = webViewClient;
        this.$url = url;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any Throwable, including the checked UnsupportedEncodingException that URLDecoder.decode
        // declares, is rethrown unchanged without being declared on run.
        try {
            YLContributor contributor = this.$contributor;
            Intrinsics.checkNotNullParameter(contributor, "$contributor");
            WebView view = this.$view;
            Intrinsics.checkNotNullParameter(view, "$view");
            YLCustomDetailFragment detailFragment = this.$detailFragment;
            Intrinsics.checkNotNullParameter(detailFragment, "this$0");
            BaseWebViewClient webViewClient = this.$webViewClient;
            Intrinsics.checkNotNullParameter(webViewClient, "this$1");
            String url = this.$url;
            Intrinsics.checkNotNullParameter(url, "$url");
            // The contributor name holds comma-separated, URL-encoded form field names
            String[] keys = (String[]) ((Collection) StringsKt.split(contributor.getName(), new String[]{","}, false, 0)).toArray(new String[0]);
            ArrayList formData = new ArrayList<>();
            // One decoded entry is added per key, so positions in decodedKeys match positions in
            // keys. For example "first%20name,email" yields "first name" and "email".
            ArrayList decodedKeys = new ArrayList<>(keys.length);
            for (String key : keys) {
                decodedKeys.add(URLDecoder.decode(key, Charsets.UTF_8.name()));
            }
            // index is the position of the current key, and each callback is given it so it can
            // tell whether it belongs to the last key.
            int index = 0;
            for (Object item : decodedKeys) {
                int nextIndex = index + 1;
                // Throws if the counter has wrapped past Integer.MAX_VALUE into negative values.
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // The name is escaped with escapeEcmaScript before it goes inside the
                // double-quoted attribute value, so a quote or backslash in a name stays inside
                // the string literal.
                String key = (String) item;
                // Reads the current value of the named input field from the page
                view.evaluateJavascript("(function(){ var el = document.querySelector('input[name=\""
                        + StringEscapeUtils.escapeEcmaScript(key) + "\"]');if(el) { return el.value; } else { return null; }})();",
                        new FormFieldValueCallback(formData, key, index, keys, detailFragment, webViewClient, url));
                index = nextIndex;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, be thrown as the same object
     * without a throws clause; the declared return value is never produced.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
