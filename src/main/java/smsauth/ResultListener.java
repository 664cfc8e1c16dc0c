package smsauth;

/**
 * Receives an authentication result.
 */
public interface ResultListener {
    /**
     * @param authResult authentication result
     */
    void onResult(AuthResult authResult);
}
