/*
 * Receives the value of one form input read from a WebView and adds it to a list shared with the
 * callbacks for the other inputs of the same form. Each instance knows its key's position in keys.
 * The instance at the last position hands the list to the web view client for saving when the list
 * holds at least one field.
 */
package li.yapp.sdk.features.webview.presentation.view;

import android.webkit.ValueCallback;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.text.StringsKt;

import li.yapp.sdk.core.domain.entity.WebFormAutoCompleteField;
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment.BaseWebViewClient;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FormFieldValueCallback implements ValueCallback {
    public final List formData;
    public final YLCustomDetailFragment fragment;
    public final int index;
    public final String[] keys;
    public final String key;
    public final BaseWebViewClient webViewClient;
    public final String url;

    public FormFieldValueCallback(ArrayList formData, String key, int index, String[] keys, YLCustomDetailFragment fragment, BaseWebViewClient webViewClient, String url) {
        this.formData = formData;
        this.key = key;
        this.index = index;
        this.keys = keys;
        this.fragment = fragment;
        this.webViewClient = webViewClient;
        this.url = url;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        String value = (String) obj;
        Intrinsics.checkNotNullParameter(this.formData, "$formData");
        Intrinsics.checkNotNullParameter(this.keys, "$keys");
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        Intrinsics.checkNotNullParameter(this.webViewClient, "this$1");
        Intrinsics.checkNotNullParameter(this.url, "$url");
        Intrinsics.checkNotNullParameter(value, "value");
        // The JavaScript result arrives as a JSON string literal
        if (StringsKt.startsWith(value, "\"", false) && StringsKt.endsWith(value, "\"", false)) {
            value = value.substring(1, value.length() - 1);
            Intrinsics.checkNotNullExpressionValue(value, "substring(...)");
        }
        // Empty values and the text null add nothing, so a missing input or an empty field is not
        // recorded.
        if ((value.length() > 0) && !Intrinsics.areEqual(value, "null")) {
            String fieldKey = this.key;
            Intrinsics.checkNotNull(fieldKey);
            this.formData.add(new WebFormAutoCompleteField(fieldKey, value));
        }
        // The save step depends only on this callback's index. It uses whatever the shared list
        // holds when this callback runs.
        boolean isLastKey = this.index == this.keys.length - 1;
        // true ^ isEmpty() means the list is non-empty. With keys a,b where neither field has a
        // value, nothing is saved.
        if (isLastKey && true ^ this.formData.isEmpty()) {
            this.webViewClient.saveFormFields(this.url, this.formData);
        }
    }
}
