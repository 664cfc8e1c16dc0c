package smsauth;

import java.io.Serializable;

import ch.b_2;

/**
 * Field names are bound to the annotation keys, so renaming a Java field does not change which key
 * it maps to.
 */
public final class AuthResult implements Serializable {

    @b_2("result_status")
    private String resultStatus;

    @b_2("auth_status")
    private String authStatus;

    @b_2("result_detail")
    private String resultDetail;

    @b_2("lock_type")
    private String lockType;

    /**
     * Primitive, so it reads 0 when the key is absent, and it has only a setter.
     */
    @b_2("lock_countdown")
    private int lockCountdown;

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
