/*
 * Holds the process-wide service in a volatile static that starts as a placeholder whose methods
 * throw. Builder gathers an optional HTTP queue, providers keyed by auth type and the application
 * context from which a real service is built.
 */
package app.login;

import android.content.Context;

import com.android.volley.RequestQueue;

import app.token.AuthConfig;
import app.token.TokenProvider;

import java.util.HashMap;

public abstract class LoginService {
    public static volatile LoginService instance = new NotInitializedLoginService();

    public static final class Builder {

        public RequestQueue httpClient = null;

        public final HashMap<String, TokenProvider<?>> authProviders = new HashMap<>();
        public final HashMap<String, AuthConfig> webAuthProviders = new HashMap<>();
        public final Context appContext;

        public Builder(Context context) {
            appContext = context.getApplicationContext();
        }
    }

    public abstract LoginApi getService();

    public abstract boolean isLoggedIn();
}
