/*
 * Builds the working login service from a Builder. It supplies an HTTP queue if none was given and
 * creates the implementation with the default token cache and a login state store. It then copies
 * the registered token and web auth providers into it. getService hands out that implementation,
 * and isLoggedIn reads its stored flag.
 */
package app.login;

import android.content.Context;

import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.NoCache;

import com.android.volley.RequestQueue;

import app.token.AuthConfig;
import app.token.TokenProvider;

import java.util.Map;

import jp.co.valvilio.sdtd.user.tokendb.TokenCacheUtils;

public final class RealLoginService extends LoginService {
    public final LoginServiceImpl impl;

    public RealLoginService(Builder builder) {
        RequestQueue httpClient = builder.httpClient;
        // Without a supplied queue, a cache-less queue over HurlStack is created and started,
        // because Volley dispatches nothing until start is called.
        if (httpClient == null) {
            httpClient = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            httpClient.start();
        }
        Context appContext = builder.appContext;
        this.impl =
                new LoginServiceImpl(
                        appContext,
                        httpClient,
                        TokenCacheUtils.createDefaultCache(appContext),
                        new LoginStateStore(appContext));

        // The builder map is a HashMap, so the order copied into the LinkedHashMap, and with it
        // the default auth type, follows HashMap iteration rather than registration order.
        for (Map.Entry<String, TokenProvider<?>> e : builder.authProviders.entrySet()) {
            String key = e.getKey();
            TokenProvider<?> value = e.getValue();
            // an auth type must be non-empty and must not contain '/', which separates it in token ids
            if (!(key.length() > 0 && key.indexOf('/') == -1)) {
                throw new IllegalArgumentException("Invalid format of authType");
            }
            LoginLogger.logDebug(".registerAuthProvider() '%s' -> %s", key, value.getClass().getSimpleName());
            impl.authProviders.put(key, value);
        }
        // Web providers are copied without the key format check.
        for (Map.Entry<String, AuthConfig> e : builder.webAuthProviders.entrySet()) {
            String key = e.getKey();
            AuthConfig value = e.getValue();
            LoginLogger.logDebug(".registerWebAuthProvider() '%s' -> %s", key, value.getClass().getSimpleName());
            impl.webAuthProviders.put(key, value);
        }
    }

    @Override
    public final LoginApi getService() {
        return impl;
    }

    @Override
    public final boolean isLoggedIn() {
        return impl.loginStateStore.prefs.getBoolean("loggedIn", false);
    }
}
