/*
 * Failure values given to point and barcode listeners; PointInformationRequest gets them from
 * MappingError.
 */
package jp.co.valvilio.rennevia.partnersdk.data.remote.error;

/**
 * Why a point-card call (barcode, points) failed, as the SDK reports it to the app.
 */
public enum RPSDKError {
    RPSDKERROR_NO_INTERNET_CONNECTION,
    RPSDKERROR_INVALID_TOKEN,
    RPSDKERROR_SYSTEM_ERROR
}
