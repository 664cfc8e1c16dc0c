/*
 * Manages login state and cached access tokens for registered token providers. Login exchanges an
 * authorization code for a token through the default provider, looks up the user id, sets the
 * loggedIn flag and stores the token under authType/cacheKey. Logout cancels and clears every
 * cached token and resets the flag with a local broadcast. authRequest2 returns the cached jid
 * token, refreshing an expired one, and on some runtime causes falls back to refreshJidToken,
 * which pulls other ids out of the serialized token data. Public entry points wrap their work in
 * LoginLogger sections, several methods synchronize on the instance, and token access is locked
 * per provider object.
 */
package app.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import analytics.UserTracker;

import auth.AuthException;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import net.gardanex.NetworkException;

import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import jp.co.valvilio.api.raeserver.engine.RequestUtils;
import jp.co.valvilio.api.raeserver.engine.model.TokenResult;
import jp.co.valvilio.sdtd.user.tokendb.TokenCache;
import jp.co.valvilio.sdtd.user.tokendb.TokenData;

import network.ConnectTimeoutException;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import network.NetworkError;
import network.NetworkUnavailableException;
import network.NoConnectionException;
import network.NoInternetException;
import network.ResponseParseException;
import network.ServerNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

import rpc.RpcPreferences;

import app.token.AccessTokenInfo;
import app.token.AuthConfig;
import app.token.TokenProvider;

import tracking.CallTracker;

import util.HashUtils;

@Instrumented
public final class LoginServiceImpl implements LoginApi {

    public final Context context;

    /**
     * Insertion order matters: getDefaultAuthType returns the first key, and every key is the
     * auth-type prefix of the token ids built from it.
     */
    public final LinkedHashMap<String, TokenProvider<?>> authProviders;
    public final LinkedHashMap<String, AuthConfig> webAuthProviders;
    public final RequestQueue httpClient;
    /**
     * Holds one TokenData per id of the form authType/cacheKey; storeToken writes entries, and
     * authRequest2 and refreshJidToken read them.
     */
    public final TokenCache tokenCache;
    /**
     * Its preferences carry the loggedIn flag checked by requireLoggedIn and the userId written on
     * login.
     */
    public final LoginStateStore loginStateStore;

    /**
     * Shared zero-length result returned for an empty input string.
     */
    public static final String[] EMPTY = new String[0];

    public LoginServiceImpl(Context context,
            RequestQueue httpClient,
            TokenCache tokenCache,
            LoginStateStore loginStateStore) {
        this.authProviders = new LinkedHashMap<>();
        this.webAuthProviders = new LinkedHashMap<>();
        this.context = context;
        this.httpClient = httpClient;
        this.tokenCache = tokenCache;
        this.loginStateStore = loginStateStore;
    }

    /**
     * Wraps a bare access token in JSON with a blank refresh token and type, zero expiry and no
     * scope. It then parses that JSON with Gson and the registered TokenResultDeserializer, so
     * saveAccessToken gets a TokenResult it can store like one from a provider.
     */
    public static TokenResult buildTokenResult(String accessToken) throws JSONException {
        JSONObject tokenResultJSON = new JSONObject();
        tokenResultJSON.put("access_token", accessToken);
        tokenResultJSON.put("refresh_token", "");
        tokenResultJSON.put("token_type", "");
        tokenResultJSON.put("expires_in", 0);
        tokenResultJSON.put("scope", new HashSet<>());
        tokenResultJSON.put("firstTime", false);
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(TokenResult.class, new RequestUtils.TokenResultDeserializer());
        return GsonInstrumentation.fromJson(gsonBuilder.create(), JSONObjectInstrumentation.toString(tokenResultJSON), TokenResult.class);
    }

    // Collects every value that is enclosed between :" and ", in the serialized token data
    public static String[] parseTokenIds(String tokenData) {

        if (tokenData != null && !TextUtils.isEmpty(":\"") && !TextUtils.isEmpty("\",")) {

            int length = tokenData.length();
            // An empty string returns the shared EMPTY array, while null falls through to a fresh
            // empty array instead.
            if (length == 0) {
                return EMPTY;
            }
            ArrayList<String> accessTokensArrayList = new ArrayList<>();

            int end;
            // Each pass resumes two characters past the last closing quote-comma, so no value is
            // read twice.
            for (int i = 0; i < length - 2; i = (end + 2)) {
                int start = tokenData.indexOf(":\"", i);
                if (start < 0) {
                    break;
                }
                // Skips the two-character opener so the value starts at its first character.
                start = (start + 2);
                end = tokenData.indexOf("\",", start);
                // A value without a closing quote-comma ends the scan, and anything after it is
                // ignored.
                if (end < 0) {
                    break;
                }
                accessTokensArrayList.add(tokenData.substring(start, end));
            }

            if (accessTokensArrayList.isEmpty()) {
                return new String[0];
            }

            return accessTokensArrayList.toArray(
                    new String[accessTokensArrayList.size()]);
        } else {
            return new String[0];
        }
    }

    /**
     * Tries to refresh with the first usable id among those parsed by parseTokenIds and returns
     * the new token info or null. The caller stores the result; this method only drops the old
     * cache entry.
     */
    public AccessTokenInfo refreshExpiredToken(TokenProvider<?> tokenProvider, TokenData tokenData,
            String[] accessTokens) {
        String newTokenId = null;
        AccessTokenInfo tokenInfo = null;

        // Null or empty candidates return null before any lookup, leaving the cache untouched.
        if (accessTokens == null || accessTokens.length <= 0) {
            return tokenInfo;
        }

        // use the first value that is neither the current access token nor the token type
        ArrayList<String> accessTokenList = new ArrayList<>(Arrays.asList(accessTokens));
        for (String id: accessTokenList) {
            if (!id.equals(tokenData.getToken()) && !id.equals("BEARER")) {
                newTokenId = id;
                break;
            }
        }

        // When every candidate equals the current token or BEARER, the cache entry is kept as
        // well.
        if (newTokenId == null) {
            return tokenInfo;
        }

        LoginLogger.logDebug("token expired -> refresh");

        LoginLogger.logDebug("refresh token, id=%s", newTokenId);
        // If the provider cannot refresh from a value, or fails with a non-network exception,
        // tokenInfo stays null and the failure is only logged.
        try {
            tokenInfo = tokenProvider.refreshTokenFromValue(httpClient, newTokenId);
        } catch (UnsupportedOperationException e) {
            LoginLogger.logDebug("refresh not supported");
        } catch (NetworkError e) {
            // Each known network error type maps to a user-facing message; any other NetworkError
            // subtype leaves the message null but still keeps the error as the cause.
            String ex = null;
            if (e instanceof NoInternetException) {
                ex = "Cannot connect to Internet...Please check your connection!";
            } else if (e instanceof ServerNotFoundException) {
                ex = "The server could not be found. Please try again after some time!!";
            } else if (e instanceof NetworkUnavailableException) {
                ex = "Cannot connect to Internet...Please check your connection!";
            } else if (e instanceof ResponseParseException) {
                ex = "Parsing error! Please try again after some time!!";
            } else if (e instanceof NoConnectionException) {
                ex = "Cannot connect to Internet...Please check your connection!";
            } else if (e instanceof ConnectTimeoutException) {
                ex = "Connection TimeOut! Please check your internet connection.";
            }
            // Wrapping keeps the NetworkError as the cause, which refreshJidToken turns into a
            // no-connection LoginException; this path skips the cache removal below.
            RuntimeException runtimeException = new RuntimeException(ex, e);
            throw runtimeException;
        } catch (Exception e) {
            LoginLogger.logWarning("error while auto refreshing token: %s", e.getMessage());
        }

        // Runs after a success or a swallowed failure, so the old entry is gone even when null is
        // returned.
        tokenCache.removeToken(tokenData.getTokenId());

        return tokenInfo;
    }

    /**
     * Cancels every cached token through its provider before clearing the cache, so each
     * registered provider gets a chance to cancel its token.
     */
    public synchronized void logout2() throws LoginException {
        CallTracker.trackCall();
        LoginLogger.enterSection();
        try {
            LoginLogger.logDebug(".logout()");
            cancelAllTokens(tokenCache.getAllTokens());
            tokenCache.clearCache();

            // Only a logged-in state is reset and broadcast, so a second logout sends no second
            // event. commit writes synchronously, so isLoggedIn sees false at once.
            if (loginStateStore.prefs.getBoolean("loggedIn", false)) {
                loginStateStore.prefs.edit().putBoolean("loggedIn", false).commit();
                Intent logoutIntent = new Intent("com.rakuten.esd.sdk.events.user.logout");
                logoutIntent.putExtra("logoutMethod", "single");
                LocalBroadcastManager.getInstance(context).sendBroadcast(logoutIntent);
            }
        } catch (RuntimeException exception) {
            LoginLogger.logError("LoginServiceImpl", "logout failed", exception);
            throw exception;
        } finally {
            LoginLogger.exitSection();
        }
    }

    /**
     * Stores the token under authType/cacheKey, so type jid and key K give jid/K, replacing any
     * entry already there.
     */
    public synchronized void storeToken(String authType, TokenProvider<?> tokenProvider,
            AccessTokenInfo accessTokenInfo) {

        // The raw cast lets the wildcard-typed provider serialize the result it produced.
        String tokenData = ((TokenProvider) tokenProvider).serializeToken(accessTokenInfo.result);
        String tokenId = String.format(Locale.ENGLISH, "%s/%s", authType,
                tokenProvider.getCacheKey());
        TokenData newToken = new TokenData(tokenId, accessTokenInfo.accessToken, tokenData,
                accessTokenInfo.expiresAt);

        // A token that is already expired is not stored, and any old entry stays in place.
        if (!newToken.isExpired()) {
            TokenData oldToken = tokenCache.getToken(tokenId);
            // Only a still-valid old token is cancelled before being overwritten; an expired one
            // is simply replaced.
            if (oldToken != null && !oldToken.isExpired()) {
                LoginLogger.logDebug("found old token -> cancel");
                cancelToken(oldToken, tokenProvider);
            }

            LoginLogger.logDebug("store new token, id=%s", tokenId);
            tokenCache.setToken(newToken);
        }
    }

    /**
     * Replaces the session with an access token supplied from outside. It clears cached tokens
     * without cancelling them, resets the login flag, stores the user id and its hash, and sets
     * the logged-in flag last.
     */
    public void saveAccessToken(String accessToken, String userId) throws LoginException, AuthException,
            JSONException {
        // Only the case where both values are null is rejected; a single null value passes this
        // check.
        if (accessToken == null && userId == null) {
            throw new NullPointerException("access token and user id must not be null");
        }
        CallTracker.trackCall();
        // The provider is resolved before enterSection, so a missing provider throws outside any
        // log section.
        String authType = getDefaultAuthType();
        TokenProvider<?> tokenProvider = getAuthProvider(authType);
        LoginLogger.enterSection();

        try {
            tokenCache.clearCache();

            if (loginStateStore.prefs.getBoolean("loggedIn", false)) {
                loginStateStore.prefs.edit().putBoolean("loggedIn", false).commit();
                Intent logoutIntent = new Intent("com.rakuten.esd.sdk.events.user.logout");
                logoutIntent.putExtra("logoutMethod", "single");
                LocalBroadcastManager.getInstance(context).sendBroadcast(logoutIntent);
            }

            TokenResult tokenResult = buildTokenResult(accessToken);
            // If getExpiresIn returns the 0 set by buildTokenResult, this gives now + (0 + 60) *
            // 1000 = now + 60000 ms, one minute ahead; the 1000L literal keeps the product in long
            // arithmetic.
            long expiresAt = System.currentTimeMillis() + (tokenResult.getExpiresIn() + 60) * 1000L;
            AccessTokenInfo accessTokenInfo = new AccessTokenInfo(tokenResult.getAccessToken(), expiresAt, tokenResult);
            loginStateStore.prefs.edit().putString("userId", userId).commit();
            // The id is read back from the preferences just committed, then hashed and shared with
            // the tracking preferences and UserTracker.
            String hashedUserId = HashUtils.hash(loginStateStore.prefs.getString("userId", null));
            SharedPreferences.Editor editor = RpcPreferences.getPreferences(context).edit();
            editor.putString("rpc.hashed_username", hashedUserId);
            editor.apply();
            UserTracker.instance.setHashedUserId(hashedUserId);
            SharedPreferences.Editor partnerEditor = RpcPreferences.getPreferences(context).edit();
            // Clearing the partner flag makes authRequest2 apply the normal expiry check to this
            // token.
            partnerEditor.putBoolean(RpcPreferences.getKeyPrefix(context) + ".rpc.partner_logged_in", false);
            partnerEditor.apply();
            storeToken(authType, tokenProvider, accessTokenInfo);
            // The flag is set only after the token is stored, so an exception at any earlier step
            // leaves the user logged out.
            loginStateStore.prefs.edit().putBoolean("loggedIn", true).commit();
        } catch (RuntimeException | JSONException exception) {
            LoginLogger.logError("LoginServiceImpl", "save access token failed", exception);
            throw exception;
        } finally {
            LoginLogger.exitSection();
        }
    }

    /**
     * The auth type is the text before the first slash of the token id, so jid/K gives jid. Tokens
     * whose type is not registered are skipped rather than cancelled, though the caller still
     * clears them.
     */
    public void cancelAllTokens(List<TokenData> tokens) {
        LoginLogger.logDebug("cancel all tokens");

        for (TokenData token : tokens) {
            String authType = token.getTokenId().split("/")[0];

            if (authProviders.containsKey(authType)) {
                TokenProvider<?> tokenProvider = getAuthProvider(authType);
                cancelToken(token, tokenProvider);
            }
        }

    }

    /**
     * Restores the provider's TokenResult from the stored data and asks the provider to cancel the
     * token. Every exception is caught and logged, so one failing token does not stop logout.
     */
    public void cancelToken(TokenData token, TokenProvider tokenProvider) {
        LoginLogger.logDebug("cancel token, id=%s", token.getTokenId());
        try {
            TokenResult tokenResult = tokenProvider.deserializeToken(token.getTokenData());
            tokenProvider.cancelToken(httpClient, token.getToken(), tokenResult);
        } catch (UnsupportedOperationException e) {
            LoginLogger.logDebug("cancel not supported");
        } catch (Exception e) {
            LoginLogger.logWarning("error while cancelling token: %s", e.getMessage());
        }
    }

    /**
     * Returns the provider's refreshed token info, or null when the provider does not support
     * refresh or the refresh throws; authRequest2 treats null as a need for manual login.
     */
    public <T> AccessTokenInfo refreshToken(TokenData token, TokenProvider<T> tokenProvider) {
        LoginLogger.logDebug("refresh token, id=%s", token.getTokenId());
        try {
            TokenResult tokenResult = tokenProvider.deserializeToken(token.getTokenData());
            return tokenProvider.refreshToken(httpClient, tokenResult);
        } catch (UnsupportedOperationException e) {
            LoginLogger.logDebug("refresh not supported");
        } catch (Exception e) {
            LoginLogger.logWarning("error while refreshing token: %s", e.getMessage());
        }
        return null;
    }

    /**
     * Returns a usable jid token for a logged-in user: a valid cached token as is, or an expired
     * one after it is refreshed and stored. With no cached token or a failed refresh, it logs out
     * and throws LoginException.
     */
    public AccessTokenInfo authRequest2() throws NetworkError, LoginException {
        CallTracker.trackCall();
        LoginLogger.enterSection();
        try {
            LoginLogger.logDebug(".authRequest() using %s", "jid");
            // Throws LoginException when the flag is false; the handler below logs it and rethrows
            // it.
            requireLoggedIn();

            TokenProvider<?> tokenProvider = getAuthProvider("jid");
            AccessTokenInfo tokenInfo = null;
            boolean recentlyNewToken = false;
            // Locking on the provider makes lookup, refresh and store for that provider a single
            // step across threads; refreshJidToken takes the same lock.
            synchronized (tokenProvider) {
                // Uses the same id format as storeToken, so only tokens stored under the jid type
                // are found. login2 stores under the default type, which matches only when that
                // type is jid.
                String tokenId = String.format(Locale.ENGLISH, "%s/%s", "jid", tokenProvider.getCacheKey());
                TokenData tokenData = tokenCache.getToken(tokenId);
                if (tokenData != null) {
                    LoginLogger.logDebug("got cached token, id=%s", tokenId);
                    // a partner login keeps using the cached token, even when it has expired
                    if (RpcPreferences.getPreferences(context).getBoolean(
                            RpcPreferences.getKeyPrefix(context) + ".rpc.partner_logged_in", false)) {
                        tokenInfo = new AccessTokenInfo(tokenData.getToken(),
                                tokenData.getValidUntil(),
                                tokenProvider.deserializeToken(tokenData.getTokenData()));
                    } else {
                        if (!tokenData.isExpired()) {
                            tokenInfo = new AccessTokenInfo(tokenData.getToken(),
                                    tokenData.getValidUntil(),
                                    tokenProvider.deserializeToken(tokenData.getTokenData()));
                            recentlyNewToken = false;
                        } else {
                            recentlyNewToken = true;
                            // token expired => refresh
                            LoginLogger.logDebug("token expired -> refresh");
                            // The expired entry is removed before refreshing, so a failed refresh
                            // leaves no cached token behind.
                            tokenCache.removeToken(tokenData.getTokenId());
                            tokenInfo = refreshToken(tokenData, tokenProvider);
                        }
                    }
                }
                // tokenInfo is null here when nothing is cached or the refresh returned null;
                // logout2 clears state before the exception is thrown.
                if (tokenInfo == null) {
                    LoginLogger.logWarning("account not supported, need manual login");
                    logout2();
                    throw new LoginException("Account not supported, need manual login.");
                }

                // Only a refreshed token needs storing, since a reused cached one is already
                // there.
                if (recentlyNewToken) {
                    storeToken("jid", tokenProvider, tokenInfo);
                }
            }
            return tokenInfo;
        } catch (RuntimeException exception) {
            // A runtime failure caused by a number format, illegal state or network exception
            // falls back to refreshJidToken. That method reads the cache again, so it only finds
            // an entry that was not already removed above. Any other runtime failure is rethrown.
            Throwable cause = exception.getCause();
            if ((cause instanceof NumberFormatException ||
                            cause instanceof IllegalStateException ||
                            (cause instanceof NetworkException))) {
                LoginLogger.logError("LoginServiceImpl",
                        "authRequest matches causes exception", exception);

                // The fallback runs before finally, so its log entries fall inside this section.
                return refreshJidToken();
            } else {
                LoginLogger.logError("LoginServiceImpl",
                        "authRequest failed runtime", exception);
                throw exception;
            }
        } catch (LoginException exception) {
            LoginLogger.logError("LoginServiceImpl", "authRequest failed",
                    exception);
            throw exception;
        } finally {
            LoginLogger.exitSection();
        }
    }

    /**
     * The default type is the first key inserted into the LinkedHashMap.
     */
    public String getDefaultAuthType() {
        if (authProviders.size() == 0) {
            throw new IllegalArgumentException("No authentication provider defined. Forgot to call LoginService.registerAuthProvider()?");
        }

        LoginLogger.logDebug("mAuthProvider size: " + authProviders.size());
        authProviders.keySet().iterator().next();

        return (authProviders.keySet().iterator().next());
    }

    /**
     * Checks only the stored flag, not whether a token is cached.
     */
    public synchronized void requireLoggedIn() throws LoginException {
        if (!loginStateStore.prefs.getBoolean("loggedIn", false)) {
            throw new LoginException();
        }
    }

    /**
     * Logs in with an authorization code. It clears any previous session, exchanges the code for a
     * token and looks up the user id. Only when an id is found does it record the login, store the
     * token and send the login broadcasts.
     */
    public synchronized void login2(String authorizationCode) throws VolleyError, LoginException {
        // A null code throws before tracking and before any log section opens.
        if (authorizationCode == null) {
            throw new NullPointerException("authorizationCode must not be null");
        }
        CallTracker.trackCall();
        String authType = getDefaultAuthType();
        TokenProvider<?> tokenProvider = getAuthProvider(authType);
        LoginLogger.enterSection();

        try {
            LoginLogger.logDebug(".login() of '%s'", authType);

            // logout2 is synchronized on the same instance, and Java monitors are reentrant, so
            // this call does not block.
            logout2();

            LoginLogger.logDebug("requesting token using '%s' [%s]", authType, tokenProvider.getClass().getSimpleName());
            AccessTokenInfo accessTokenInfo = tokenProvider.authorizeWithCode(httpClient,
                            authorizationCode);

            String userId;

            // The user id lookup uses a separate client, not the service's own client, whose
            // network refuses partner requests until the login is stored; it is stopped after.
            RequestQueue clientImpl = Volley.newRequestQueue(context);
            userId = tokenProvider.getEasyId(clientImpl, accessTokenInfo.accessToken);
            clientImpl.stop();

            // A null user id ends the login quietly: state is cleared again and the method returns
            // without an exception.
            if (userId == null) {
                logout2();
                return;
            }

            loginStateStore.prefs.edit().putString("userId", userId).commit();
            loginStateStore.prefs.edit().putBoolean("loggedIn", true).commit();
            storeToken(authType, tokenProvider, accessTokenInfo);

            // An empty id skips only the id broadcast; the login broadcast still goes out.
            if (!TextUtils.isEmpty(userId)) {
                Intent easyIdIntent = new Intent("com.rakuten.esd.sdk.events.user.easyid");
                easyIdIntent.putExtra("easyid", userId);
                LocalBroadcastManager.getInstance(context).sendBroadcast(easyIdIntent);
            }

            Intent loginIntent = new Intent("com.rakuten.esd.sdk.events.user.login");
            loginIntent.putExtra("loginMethod", "password");
            LocalBroadcastManager.getInstance(context).sendBroadcast(loginIntent);

        } catch (NetworkError | RuntimeException exception) {
            LoginLogger.logError("LoginServiceImpl", "login failed", exception);
            throw exception;
        } finally {
            LoginLogger.exitSection();
        }
    }

    /**
     * An unknown type throws IllegalArgumentException naming that type, instead of returning null.
     */
    public TokenProvider<?> getAuthProvider(String type) {
        if (!authProviders.containsKey(type)) {
            throw new IllegalArgumentException(String.format("No authentication provider defined for authType \'%s\'. Forgot to call LoginService.registerAuthProvider()?", type));
        }
        return authProviders.get(type);
    }

    /**
     * Fallback refresh for the jid token. It parses candidate ids out of the cached token's
     * serialized data, refreshes with one of them through refreshExpiredToken and stores the
     * result. When none works, it logs out and throws LoginException.
     */
    public AccessTokenInfo refreshJidToken() throws LoginException {
        try {
            TokenProvider<?> tokenProvider = getAuthProvider("jid");
            AccessTokenInfo tokenInfo = null;
            synchronized (tokenProvider) {
                String tokenId = String.format(Locale.ENGLISH, "%s/%s", "jid", tokenProvider.getCacheKey());
                TokenData tokenData = tokenCache.getToken(tokenId);
                // A missing entry or missing serialized data skips parsing and leads to the logout
                // below.
                if (tokenData != null && tokenData.getTokenData() != null) {
                    String[] accessTokens = parseTokenIds(tokenData.getTokenData());
                    tokenInfo = refreshExpiredToken(tokenProvider, tokenData, accessTokens);
                }
                if (tokenInfo == null) {
                    LoginLogger.logWarning("account not supported, need manual login");
                    logout2();
                    throw new LoginException("Account not supported, need manual login.");
                }
                // storeToken still drops a refreshed token that is already expired.
                storeToken("jid", tokenProvider, tokenInfo);
                return tokenInfo;
            }
        } catch (LoginException | RuntimeException exception) {
            // The multi-catch variable covers both types, so the instanceof check separates a
            // LoginException, which is logged and rethrown, from runtime failures.
            if (!(exception instanceof RuntimeException)) {
                LoginLogger.logError("LoginServiceImpl", "refresh failed auth exception", exception);
                throw exception;
            }
            RuntimeException runtimeException = (RuntimeException) exception;
            Throwable cause = runtimeException.getCause();
            // A NetworkError cause comes from the wrapping in refreshExpiredToken and is reported
            // as a LoginException without logging; other runtime failures are logged and rethrown.
            if (cause instanceof NetworkError) {
                throw new LoginException("No active internet connection available!");
            } else {
                LoginLogger.logError("LoginServiceImpl", "refresh failed runtime exception", exception);
                throw exception;
            }
        }
    }


}
