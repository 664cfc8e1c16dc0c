/*
 * Gets, refreshes and cancels tokens through an engine client and looks up an encrypted user id,
 * as a TokenProvider for TokenResult. Each network call queues a request on the caller's
 * RequestQueue, then blocks on a RequestFuture for up to 10 seconds. Token responses become
 * AccessTokenInfo with an expiry moved 60 seconds early, and failures pass through
 * handleException, which rethrows them as request errors. Tokens are stored as JSON under the key
 * from getCacheKey.
 */
package app.token;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.RequestFuture;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import jp.co.valvilio.api.raeserver.engine.EngineClient;
import jp.co.valvilio.api.raeserver.engine.EngineException;
import jp.co.valvilio.api.raeserver.engine.model.GrantType;
import jp.co.valvilio.api.raeserver.engine.model.TokenParam;
import jp.co.valvilio.api.raeserver.engine.model.TokenResult;
import jp.co.valvilio.api.raeserver.idinformation.IdInformationClient;
import jp.co.valvilio.api.raeserver.idinformation.model.GetEncryptedEasyIdResult;

@Instrumented
public final class RakutenTokenProvider extends TokenProvider<TokenResult> {
    public final EngineClient engineClient;
    public final String domain;
    public final HashSet<String> scopes;
    public final RakutenRegion region;
    public final boolean refreshSupported;
    public final boolean expiryEnabled;
    /**
     * Seconds taken off the server's expires-in value; for example, an expires-in of 3600 gives an
     * expiry 3540 seconds from now.
     */
    public final int expiryMarginSeconds;
    /**
     * Built once in the constructor from the domain, client id, service id and scopes the provider
     * was created with.
     */
    public final String cacheKey;

    public static final class RakutenTokenProviderBuilder {
        public String clientId;
        public String clientSecret;
        public String domain = "https://24x7.app.valvilio.co.jp";
        public HashSet<String> scopes;
        public RakutenRegion region = null;
    }

    public enum RakutenRegion {
        /**
         * The only region; it supplies the authorization code grant that authorizeWithCode sends.
         */
        JAPAN_ID(GrantType.AUTHORIZATION_CODE);

        public final GrantType grantType;

        private RakutenRegion(GrantType grantType) {
            this.grantType = grantType;
        }
    }

    public RakutenTokenProvider(RakutenTokenProviderBuilder builder) {
        this.engineClient = EngineClient.builder()
            .clientId(builder.clientId)
            .clientSecret(builder.clientSecret)
            .domain(builder.domain)
            .build();
        this.domain = builder.domain;
        // Copied into a new set; a null builder.scopes makes this throw NullPointerException
        // before the key is built.
        this.scopes = new HashSet<>(builder.scopes);
        this.region = builder.region;
        // Both flags are fixed to true here, so refreshAccessToken always sends a request and an
        // expiry is always computed.
        this.refreshSupported = true;
        this.expiryEnabled = true;
        this.expiryMarginSeconds = 60;

        StringBuilder sb = new StringBuilder();
        sb.append("domain=");
        sb.append(builder.domain);
        sb.append(";clientid=");
        sb.append(builder.clientId);
        sb.append(";serviceid=");
        // No service id is available, and appending a null String writes the text null, so the key
        // always contains serviceid=null.
        sb.append((String) null);
        sb.append(";scopes=");
        Set<String> scopesInput = builder.scopes;

        StringBuilder scopesString = new StringBuilder();
        // Joins the scopes with commas in the set's iteration order, for example {a, b} gives
        // scopes=a,b, and an empty set leaves the value empty; it iterates builder.scopes, not the
        // copy in this.scopes.
        for (String scope : scopesInput) {
            if (scopesString.length() != 0) scopesString.append(",");
            scopesString.append(scope);
        }
        sb.append(scopesString.toString());
        this.cacheKey = sb.toString();
    }

    @Override
    public final String getCacheKey() {
        return this.cacheKey;
    }

    @Override
    public final String serializeToken(TokenResult token) {
        // Writes the token as JSON with a new Gson on each call; deserializeToken reads the same
        // form back.
        return GsonInstrumentation.toJson(new Gson(), token);
    }

    @Override
    public final TokenResult deserializeToken(String data) {
        return GsonInstrumentation.fromJson(new Gson(), data, TokenResult.class);
    }

    @Override
    public final String getEasyId(RequestQueue client, String accessToken) throws RuntimeException {
        // TextUtils.isEmpty treats null like an empty string, so both are rejected before any
        // request is made.
        if (TextUtils.isEmpty(accessToken)) {
            throw new IllegalArgumentException("Token is empty");
        } else {
            RequestFuture<GetEncryptedEasyIdResult> task = RequestFuture.newFuture();
            IdInformationClient idInformationClient = IdInformationClient.builder()
                .accessToken(accessToken)
                .domain(this.domain)
                .build();

            // The future is passed as both the success and the error listener, so get either
            // returns the response or throws ExecutionException.
            client.add(idInformationClient.getEncryptedEasyId(task, task));
            try {
                return (task.get(10L, TimeUnit.SECONDS)).getEasyId();
            } catch (InterruptedException | ExecutionException | TimeoutException e) {
                e.getMessage();
                return null;
            }
        }
    }

    @Override
    public final void cancelToken(RequestQueue client, String token, TokenResult data) throws VolleyError, UnsupportedOperationException {
        try {
            RequestFuture<Void> task = RequestFuture.newFuture();
            // Queued on the caller's queue with the same tag as the token requests; get only waits
            // for completion, and its Void result is discarded.
            engineClient.tokenCancel(token, task, task).setTag("user__ignoreAuthRequest").queue(client);
            task.get(10L, TimeUnit.SECONDS);
        } catch (Exception exception) {
            handleException(exception);
            // handleException always throws, so this line is never reached; it only ends the catch
            // block for the compiler.
            throw null;
        }
    }

    @Override
    public final AccessTokenInfo authorizeWithCode(RequestQueue client, String code) throws AuthFailureError, VolleyError {
        try {
            // The grant type comes from the region, so region must be set in the builder, or this
            // throws and the error is rethrown as VolleyError.
            TokenParam tokenParam = new TokenParam(this.region.grantType,this.scopes,null,null,null,code,null,null,null);

            RequestFuture<TokenResult> task = RequestFuture.newFuture();
            engineClient.token(tokenParam, task, task).setTag("user__ignoreAuthRequest").queue(client);

            // Blocks the calling thread for up to 10 seconds; a timeout surfaces as
            // TimeoutException and leaves as TimeoutError.
            TokenResult tokenResult = (TokenResult) task.get(10L, TimeUnit.SECONDS);

            // Expiry time in millis, brought forward by the safety margin
            long nowMillis = 0L;
            if (expiryEnabled) {
                nowMillis = System.currentTimeMillis();
                // Example: with now at 1,000,000 ms and an expires-in of 3600, the result is
                // 1,000,000 + (3600 - 60) * 1000 = 4,540,000. An expires-in under 60 gives a time
                // already past.
                nowMillis = nowMillis + ((tokenResult.getExpiresIn() - (long) expiryMarginSeconds) * 1000L);
            }

            return new AccessTokenInfo(tokenResult.getAccessToken(), nowMillis, tokenResult);
        } catch (Exception exception) {
            handleException(exception);
            throw null;
        }
    }

    @Override
    public final AccessTokenInfo refreshTokenFromValue(RequestQueue client, String value) throws AuthFailureError, VolleyError, UnsupportedOperationException {
        // Both refresh entry points end in refreshAccessToken: this one with a raw refresh token
        // string, and refreshToken with the one stored in a TokenResult.
        return refreshAccessToken(client, value);
    }

    @Override
    public final AccessTokenInfo refreshToken(RequestQueue client, TokenResult token) throws AuthFailureError, VolleyError, UnsupportedOperationException {
        // A null token throws NullPointerException here, outside the try in refreshAccessToken, so
        // handleException does not convert it.
        return refreshAccessToken(client, token.getRefreshToken());
    }

    public final AccessTokenInfo refreshAccessToken(RequestQueue preferredClient, String refreshToken) throws VolleyError {
        if (refreshSupported) {
            try {
                // Same request shape as authorizeWithCode, but with the refresh grant and the
                // refresh token in place of the code; the scopes are sent again.
                TokenParam tokenParam = new TokenParam(GrantType.REFRESH_TOKEN,this.scopes,null,null,refreshToken,null,null,null,null);

                RequestFuture<TokenResult> task = RequestFuture.newFuture();
                engineClient.token(tokenParam, task, task).setTag("user__ignoreAuthRequest").queue(preferredClient);

                TokenResult tokenResult = (TokenResult) task.get(10L, TimeUnit.SECONDS);

                // Expiry time in millis, brought forward by the safety margin
                long nowMillis = 0L;
                if (expiryEnabled) {
                    nowMillis = System.currentTimeMillis();
                    nowMillis = nowMillis + ((tokenResult.getExpiresIn() - (long) expiryMarginSeconds) * 1000L);
                }

                return new AccessTokenInfo(tokenResult.getAccessToken(), nowMillis, tokenResult);
            } catch (Exception exception) {
                handleException(exception);
                throw null;
            }
        } else {
            // Not reached while refreshSupported is fixed to true.
            throw new UnsupportedOperationException(RakutenTokenProvider.class + ".refreshToken() not supported");
        }
    }

    // Unwraps the failure cause and always rethrows it as one of the request error types
    public static final void handleException(Exception e) throws AuthFailureError, VolleyError {
        // Unwrapping first lets the checks below see the failure from the request itself rather
        // than the future's wrapper.
        if (e instanceof ExecutionException && e.getCause() instanceof Exception) {
            e = (Exception) e.getCause();
        }
        if (e instanceof EngineException) {
            EngineException engineException = (EngineException) e;
            // Only this exact code and message pair counts as an auth failure; invalid_request
            // with any other message falls through to the plain rethrow.
            if ("invalid_request".equals(engineException.getErrorCode()) && "required parameter is wrong".equals(engineException.getMessage())) {
                throw new AuthFailureError(engineException.getMessage(), e);
            }
            if ("invalid_grant".equals(engineException.getErrorCode())) {
                throw new AuthFailureError(engineException.getMessage(), e);
            }
            // Other engine errors are rethrown unchanged, not wrapped.
            throw engineException;
        }
        if (e instanceof TimeoutException) {
            // A timeout is reported as TimeoutError, separately from the other failures.
            throw new TimeoutError();
        }
        if (e instanceof ExecutionException && e.getCause() instanceof VolleyError) {
            throw (VolleyError) e.getCause();
        }
        if (e instanceof VolleyError) {
            throw (VolleyError) e;
        }
        // Anything not matched above is wrapped in VolleyError, keeping the original exception as its
        // cause.
        throw new VolleyError(e.getMessage(), e);
    }
}
