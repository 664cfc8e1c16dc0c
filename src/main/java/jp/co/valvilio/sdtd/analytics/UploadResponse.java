/*
 * Gson fills the public status field from the response's "status" JSON field.
 */
package jp.co.valvilio.sdtd.analytics;

import com.google.gson.annotations.SerializedName;

/**
 * The collector's answer to an event upload.
 */
public final class UploadResponse {
    @SerializedName("status")
    public String status;
}
