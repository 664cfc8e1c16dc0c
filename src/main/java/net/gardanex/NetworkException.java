/*
 * Final IOException subtype whose one constructor only passes a message up.
 */
package net.gardanex;

import java.io.IOException;

public final class NetworkException extends IOException {

    public NetworkException(String msg) {
        super(msg);
    }
}
