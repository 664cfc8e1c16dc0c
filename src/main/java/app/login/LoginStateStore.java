/*
 * Opens the private preferences file in which the login service keeps its logged-in flag and user
 * id.
 */
package app.login;

import android.content.Context;
import android.content.SharedPreferences;

public final class LoginStateStore {
    public final SharedPreferences prefs;

    public LoginStateStore(Context context) {
        prefs = context.getSharedPreferences("jp.co.valvilio.sdtd.user.login_state", Context.MODE_PRIVATE);
    }
}
