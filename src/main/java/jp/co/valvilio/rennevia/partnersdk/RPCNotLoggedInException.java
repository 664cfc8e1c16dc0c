/*
 * LoginException subtype declared by RPCManager calls that need a logged-in user.
 */
package jp.co.valvilio.rennevia.partnersdk;

import app.login.LoginException;

public class RPCNotLoggedInException extends LoginException {
}
