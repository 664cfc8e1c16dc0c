/*
 * Holds one authentication response that Gson maps from snake_case JSON keys onto private fields;
 * lockCountdown and resultDetail can be set but have no getter here.
 */
package smsauth;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class AuthResult implements Serializable {

    @SerializedName("result_status")
    private String resultStatus;

    @SerializedName("auth_status")
    private String authStatus;

    @SerializedName("result_detail")
    private String resultDetail;

    @SerializedName("lock_type")
    private String lockType;

    /**
     * Stays 0 when the key is missing from the JSON.
     */
    @SerializedName("lock_countdown")
    private int lockCountdown;

    /**
     * Gson uses this no-arg constructor, so fields it does not find keep null or 0.
     */
    public AuthResult() {
    }

    public final String getAuthStatus() {
        return authStatus;
    }

    public final void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public final String getLockType() {
        return lockType;
    }

    public final void setLockType(String lockType) {
        this.lockType = lockType;
    }

    public final String getResultStatus() {
        return resultStatus;
    }

    public final void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    public final void setLockCountdown(int lockCountdown) {
        this.lockCountdown = lockCountdown;
    }

    public final void setResultDetail(String resultDetail) {
        this.resultDetail = resultDetail;
    }
}
