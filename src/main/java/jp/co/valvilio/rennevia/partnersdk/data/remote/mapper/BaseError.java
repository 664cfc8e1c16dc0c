/*
 * Abstract Volley error type whose subclasses turn a VolleyError into an RPSDKError.
 */
package jp.co.valvilio.rennevia.partnersdk.data.remote.mapper;

import com.android.volley.VolleyError;

import jp.co.valvilio.rennevia.partnersdk.data.remote.error.RPSDKError;

abstract class BaseError extends VolleyError {

    public BaseError() {}

    public abstract RPSDKError mapErrorFromVolley(VolleyError error);
}
