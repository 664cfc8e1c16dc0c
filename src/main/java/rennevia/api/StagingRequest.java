/*
 * Base for token requests sent to a fixed staging domain, with no error listener. Error handling
 * follows RenneViaRequest. A network error whose body parses as a JSON object is run through
 * ResponseValidator. An RPCSDKException caught while parsing an error or a response is rebuilt
 * with the same code and message plus this request and the NetworkResponse, keeping the original
 * as cause.
 */
package rennevia.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.nio.charset.Charset;

import jp.co.valvilio.rennevia.barcode.api.io.RPCSDKException;

import network.BaseRequest;
import network.TokenRequest;

public abstract class StagingRequest<T> extends BaseRequest<T> implements TokenRequest {

    public StagingRequest(final RequestOptions options, final Response.Listener listener) {
        super(listener, null);
        setDomain("https://stg.api.example");
    }

    @Override
    public final VolleyError parseNetworkError(final VolleyError error) {
        final NetworkResponse networkResponse = error.networkResponse;
        // Error bodies are inspected only when present; a body that is not a JSON object, or that
        // throws anything other than RPCSDKException, leaves the original error to be returned.
        if (networkResponse != null && null != networkResponse.data) {
            try {
                final Charset charset = getResponseCharset(networkResponse);
                final String jsonString = new String(networkResponse.data, charset);
                final JsonObject json = JsonParser.parseString(jsonString).getAsJsonObject();
                ResponseValidator.validate(json);
            } catch (RPCSDKException cause) {
                // The rebuilt exception also carries this request and the failed response, with
                // the caught one as cause.
                return new RPCSDKException(cause.getErrorCode(), cause.getMessage(),
                        StagingRequest.this, error.networkResponse, cause);
            } catch (Exception cause) {
                cause.toString();
            }
        }

        return error;
    }

    @Override
    public final T parseResponse(final NetworkResponse response) throws Exception {
        try {
            return super.parseResponse(response);
        } catch (RPCSDKException exception) {
            // The same rebuild runs on the success path, using the response that was being parsed.
            throw new RPCSDKException(exception.getErrorCode(), exception.getMessage(),
                    StagingRequest.this, response, exception);
        }
    }
}
