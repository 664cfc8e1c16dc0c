package jp.co.valvilio.rennevia.partnersdk.data.remote.mapper;

import fa.v_2;

import jp.co.valvilio.rennevia.partnersdk.data.remote.error.RPSDKError;

/**
 * Base for mappers that turn a network error into an RPSDKError.
 */
abstract class BaseError extends v_2 {

    public BaseError() {}

    public abstract RPSDKError mapErrorFromVolley(v_2 error);
}
