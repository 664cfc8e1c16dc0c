/*
 * Base for token requests that share one error scheme. The constructor sets the domain from
 * ApiConfig, and subclasses then set the method and path. On both the success path and the
 * network-error path, API errors found by ResponseValidator become an ApiException that carries
 * the NetworkResponse.
 */
package rennevia.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.nio.charset.Charset;

import network.BaseRequest;
import network.TokenRequest;

public abstract class RenneViaRequest<T> extends BaseRequest<T> implements TokenRequest {

    public RenneViaRequest(final ApiConfig config,
                               final Response.Listener<T> listener,
                               final Response.ErrorListener errorListener) {
        super(listener, errorListener);
        setDomain(config.domain);
    }

    @Override
    public final VolleyError parseNetworkError(final VolleyError error) {
        final NetworkResponse networkResponse = error.networkResponse;
        // Only an error with a response body is inspected. If the body is not a JSON object, or it
        // passes validation, the original Volley error is returned unchanged.
        if (networkResponse != null && null != networkResponse.data) {
            try {
                final Charset charset = getResponseCharset(networkResponse);
                final String jsonString = new String(networkResponse.data, charset);
                final JsonObject json = JsonParser.parseString(jsonString).getAsJsonObject();
                ResponseValidator.validate(json);
            } catch (ApiException cause) {
                // ResponseValidator builds its ApiException without a network response, so it is
                // rebuilt here, and in parseResponse, with the same code and message plus the
                // response, keeping the original as cause.
                return new ApiException(cause.errorCode, cause.errorMessage, error.networkResponse, cause);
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
        } catch (ApiException exception) {
            throw new ApiException(exception.errorCode, exception.errorMessage, response, exception);
        }
    }

    @Override
    public final void setToken(final Object token) {
        setHeader("Authorization", "OAuth2 " + token);
    }
}
