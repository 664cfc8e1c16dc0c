package net.rentarex;

/**
 * Receives the token sent by the server.
 */
public interface TokenAware {

    /**
     * Set token response from server.
     */
    void setToken(Object response);

}
