/*
 * Posts a fixed subscription body to the mail-magazine permission endpoint and turns the JSON
 * reply into a MailMagazineResponse, first rejecting replies that report an error.
 */
package jp.co.valvilio.rennevia.barcode.api.io;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import com.android.volley.VolleyError;
import com.android.volley.Response;

import jp.co.valvilio.rennevia.barcode.api.model.MailMagazineResponse;

import org.json.JSONException;

@Instrumented
class MailMagazineRequest extends BarcodeBaseRequest<MailMagazineResponse> {
    /**
     * XML document sent verbatim as the value of the mail_magazine_info_list body parameter; its
     * ids are constants, so every request carries the same subscription.
     */
    private static final String MAIL_MAGAZINE_INFO_LIST_VALUE = ""
            + "<root>"
            + "<subscribe>"
            + "<magazine_id>266</magazine_id>"
            + "<subscription_id>10197</subscription_id>"
            + "</subscribe>"
            + "</root>";

    private static final String MAIL_MAGAZINE_INFO_LIST = "mail_magazine_info_list";

    public MailMagazineRequest(BarcodeClient client,
                               Response.Listener<MailMagazineResponse> listener,
                               Response.ErrorListener errorListener) {
        super(client, listener, errorListener);

        // POST
        setMethod(1);
        setUrlPath("engine/api/PointPartner/MailMagazinePermission/20140701");
        setBodyParam(MAIL_MAGAZINE_INFO_LIST,
                     MAIL_MAGAZINE_INFO_LIST_VALUE);

    }

    @Override
    public MailMagazineResponse parseResponse(String jsonStr)
            throws JsonSyntaxException,
                   VolleyError,
                   JSONException {
        // Parsed into a tree first so checkJsonError can inspect it; a top-level value that is not
        // an object makes getAsJsonObject throw.
        JsonObject root = JsonParser.parseString(jsonStr).getAsJsonObject();

        // Throws RPCSDKException for an error and error_description pair, or when
        // data[0].result_code is not "0": {"data":[{"result_code":"2"}]} fails with code "2",
        // while a reply without a data array passes.
        RequestUtils.checkJsonError(root);
        final Gson gson = new Gson();

        return GsonInstrumentation.fromJson(gson, root, MailMagazineResponse.class);
    }
}
