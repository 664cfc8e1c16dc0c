/*
 * Implements the partner SDK manager. The constructor builds one Volley request queue and uses it
 * to install process-wide login, barcode and SMS authentication singletons, then registers a
 * logout broadcast receiver. Login state is split between LoginService.instance and two
 * SharedPreferences flags under the PrefsLoginState prefix, partner_logged_in and
 * terms_conditions. setAccessToken and logout write partner_logged_in directly, mail magazine
 * callbacks change it through PrefsLoginState, and isLoggedIn needs both the service session and
 * terms_conditions. showTermsAndCondition stores a listener that onResult later completes from an
 * SMS authentication result.
 */
package jp.co.valvilio.rennevia.partnersdk;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import rennevia.api.ApiConfig;
import rennevia.api.BannerInfoRequest;
import rennevia.api.GetPointRequest;
import rennevia.api.RequestOptions;
import barcode.BarcodeApi;
import barcode.BarcodeApiImpl;
import barcode.BarcodeNumberStore;
import jp.co.valvilio.rennevia.barcode.api.model.MailMagazineResponse;
import jp.co.valvilio.rennevia.barcode.api.model.OTBNumberInfo;
import jp.co.valvilio.rennevia.partnersdk.api.model.GetPointResult;
import jp.co.valvilio.rennevia.partnersdk.data.remote.BarcodeNumberListener;
import jp.co.valvilio.rennevia.partnersdk.data.remote.TermsAndConditionListener;
import jp.co.valvilio.rennevia.partnersdk.data.remote.error.RPSDKAuthError;
import jp.co.valvilio.rennevia.partnersdk.data.remote.error.RPSDKError;
import jp.co.valvilio.rennevia.partnersdk.data.remote.mapper.MappingError;
import jp.co.valvilio.rennevia.partnersdk.init.RPCInitActivity;
import jp.co.valvilio.rennevia.partnersdk.web.RPCSeiyuTermsAndConditionsWebViewActivity;
import jp.co.valvilio.rennevia.partnersdk.web.RPCWebViewActivity;
import jp.co.valvilio.sdtd.analytics.AnalyticsManager2;
import jp.co.valvilio.sdtd.analytics.EventModel;
import app.login.LoginApi;
import app.login.LoginLogger;
import app.login.LoginService;
import app.login.RealLoginService;
import rennevia.banner.BannerRequest;
import prefs.LoginState;
import prefs.PrefsLoginState;
import receiver.LogoutReceiver;
import app.smsauth.DefaultSmsAuthSdk;
import app.smsauth.SmsAuthSdk;
import smsauth.AuthResult;
import smsauth.ResultListener;
import task.LoginTask;
import task.TaskRunner;
import app.token.AuthConfig;
import app.token.RakutenTokenProvider;

final class PartnerManager extends RPCManager implements ResultListener {

    /**
     * One queue shared by every request this class sends and by the login, event, barcode and SMS
     * authentication setups in the constructor; getRequestQueue exposes it.
     */
    private final RequestQueue requestQueue;

    private final Context appContext;

    private final String serviceId;

    private final String partnerId;

    private final boolean debugMode;

    /**
     * Chooses staging or production hosts in getBaseUrl, getAppDomain and newSignupIntent, and
     * also drives isPointCardVisible and the choice of banner request class.
     */
    private final boolean staging;

    /**
     * Created lazily by getPointCache and null until then, which is why logout checks it before
     * clearing.
     */
    private PointCache pointCache;

    /**
     * Holds the most recent request from either barcode method. A newer call overwrites it, so
     * cancelGetCurrentBarcodeNumber cancels only the latest one.
     */
    private Request<?> pendingBarcodeRequest;

    /**
     * Set by showTermsAndCondition and completed by onResult, so onResult relies on an earlier
     * showTermsAndCondition call.
     */
    private TermsAndConditionListener termsListener;

    public PartnerManager(Configuration configuration) {
        // staging is assigned first because getBaseUrl, getAppDomain and isPointCardVisible,
        // called further down, all read it.
        staging = configuration.staging;
        debugMode = configuration.signupDisabled;
        serviceId = configuration.serviceId;
        partnerId = configuration.barcodeClientId;
        appContext = configuration.context;

        // NoCache keeps Volley from storing responses, so each request goes to the network. The
        // HTTP stack is wrapped for logging and then by AuthTokenInterceptor before the queue
        // receives it.
        NoCache cache = new NoCache();
        LoggingHttpStack stack = new LoggingHttpStack(new BasicNetwork(new HurlStack()));
        AuthTokenInterceptor httpInterceptor = new AuthTokenInterceptor(stack);
        requestQueue = new RequestQueue(cache, httpInterceptor);
        // Starting the queue here lets the singletons installed below dispatch requests as soon as
        // they are created.
        requestQueue.start();

        Context context = configuration.context;
        LoginService.Builder loginBuilder = new LoginService.Builder(context);
        loginBuilder.httpClient = requestQueue;

        RakutenTokenProvider.RakutenTokenProviderBuilder tokenProviderBuilder = new RakutenTokenProvider.RakutenTokenProviderBuilder();
        tokenProviderBuilder.region = RakutenTokenProvider.RakutenRegion.JAPAN_ID;
        tokenProviderBuilder.domain = getBaseUrl();
        tokenProviderBuilder.clientId = configuration.appClientId;
        tokenProviderBuilder.clientSecret = configuration.appClientSecret;
        // isPointCardVisible returns the staging flag, so staging builds request the extended
        // scopes and production builds request the plain ones.
        tokenProviderBuilder.scopes = isPointCardVisible()
                ? RenneViaScopes.extendedScopes : RenneViaScopes.scopes;
        // These checks run before LoginService.instance is replaced. Region and domain come from
        // constants just above, so in practice they reject a configuration that lacks a client id,
        // a client secret or a scope set.
        if (TextUtils.isEmpty(tokenProviderBuilder.domain)) {
            throw new IllegalArgumentException("Domain not set");
        }
        if (TextUtils.isEmpty(tokenProviderBuilder.clientId)) {
            throw new IllegalArgumentException("Client-Id not set");
        }
        if (TextUtils.isEmpty(tokenProviderBuilder.clientSecret)) {
            throw new IllegalArgumentException("Client-Secret not set");
        }
        if (tokenProviderBuilder.region == null) {
            throw new IllegalArgumentException("Tokentype not set");
        }
        if (tokenProviderBuilder.scopes == null) {
            throw new IllegalArgumentException("Scope not set");
        }
        loginBuilder.authProviders.put("jid", new RakutenTokenProvider(tokenProviderBuilder));

        AuthConfig.AuthConfigBuilder webAuthBuilder = new AuthConfig.AuthConfigBuilder();
        webAuthBuilder.clientId = configuration.appClientId;
        // The sign-in page's host is the authority of the app domain, e.g.
        // "stg.app.pointsite.example" when staging.
        webAuthBuilder.domain = getAppDomain();
        webAuthBuilder.redirectUri = "https://pointcard.pointsite.example";
        webAuthBuilder.scopes = isPointCardVisible() ? RenneViaScopes.extendedScopes : RenneViaScopes.scopes;
        webAuthBuilder.serviceId = configuration.serviceId;
        if (TextUtils.isEmpty(webAuthBuilder.clientId)) {
            throw new IllegalArgumentException("Client-Id not set");
        }
        if (webAuthBuilder.scopes == null) {
            throw new IllegalArgumentException("Scope not set");
        }
        loginBuilder.webAuthProviders.put("jid_web", new AuthConfig(webAuthBuilder));
        // A second RealLoginService is refused. While the first one stays installed, constructing
        // another PartnerManager in the same process throws IllegalStateException here.
        synchronized (loginBuilder) {
            if (LoginService.instance instanceof RealLoginService) {
                throw new IllegalStateException("LoginManager already initialized!");
            }
            LoginService.instance = new RealLoginService(loginBuilder);
        }
        LoginLogger.enabled = configuration.debug;

        // Event tracking shares the same queue and follows the staging flag.
        EventModel.init(configuration.context, requestQueue);
        EventModel.settings.staging = configuration.staging;

        AnalyticsManager2 analyticsManager = AnalyticsManager2.instance;
        analyticsManager.accountId = 1171L;
        // Masking the int hash with 0xffffffffL keeps it as an unsigned 32-bit value. For example,
        // a hash of -1 becomes 4294967295 instead of a negative id.
        analyticsManager.applicationId = configuration.barcodeClientId.hashCode() & 0xffffffffL;

        BarcodeApi.BarcodeApiConfig barcodeConfig =
                new BarcodeApi.BarcodeApiConfig(configuration.context);
        barcodeConfig.staging = configuration.staging;
        barcodeConfig.domain = getBaseUrl();
        barcodeConfig.requestQueue = requestQueue;
        barcodeConfig.appId = configuration.barcodeClientId;
        barcodeConfig.appKey = configuration.barcodeClientSecret;
        // Same single-install rule as the login service: an existing BarcodeApiImpl makes the
        // constructor throw.
        synchronized (barcodeConfig) {
            if (BarcodeApi.instance instanceof BarcodeApiImpl) {
                throw new IllegalStateException("LoginManager already initialized!");
            }
            BarcodeApi.instance = new BarcodeApiImpl(barcodeConfig);
        }

        SmsAuthSdk.SdkBuilder sdkBuilder = new SmsAuthSdk.SdkBuilder(configuration.context);
        sdkBuilder.appId = configuration.barcodeClientId;
        sdkBuilder.appKey = configuration.barcodeClientSecret;
        sdkBuilder.domain = getBaseUrl();
        sdkBuilder.requestQueue = requestQueue;
        sdkBuilder.noticeUrl = "https://pointcard.pointsite.example/info/app03_notice/?scid=we_rpc_app03_notice_rs";
        sdkBuilder.debugMode = true;
        // Same single-install rule again: an existing DefaultSmsAuthSdk makes the constructor
        // throw.
        synchronized (sdkBuilder) {
            if (SmsAuthSdk.instance instanceof DefaultSmsAuthSdk) {
                throw new IllegalStateException("SmsAuthManager already initialized!");
            }
            SmsAuthSdk.instance = new DefaultSmsAuthSdk(sdkBuilder);
        }

        // Listen for user logout broadcasts
        LocalBroadcastManager.getInstance(configuration.context).registerReceiver(new LogoutReceiver(), new IntentFilter("com.rakuten.esd.sdk.events.user.logout"));
    }

    /**
     * Takes the authority of the same URL that getBaseUrl returns, so the two stay aligned;
     * production yields "app.pointsite.example".
     */
    private String getAppDomain() {
        Uri uri = Uri.parse(staging ? "https://stg.app.pointsite.example" : "https://app.pointsite.example");
        return uri.getAuthority();
    }

    private String getBaseUrl() {
        return staging ? "https://stg.app.pointsite.example" : "https://app.pointsite.example";
    }

    /**
     * A successful mail magazine response marks the partner as logged in.
     */
    private static void setLoggedIn(LoginState preferences) {
        ((PrefsLoginState) preferences).setPartnerLoggedIn(true);
    }

    /**
     * Any mail magazine error marks the partner as logged out.
     */
    private static void setLoggedOut(LoginState preferences) {
        ((PrefsLoginState) preferences).setPartnerLoggedIn(false);
    }

    /**
     * The error's type and content are ignored: any failure of the mail magazine request clears
     * the partner login flag. The cast inside setLoggedOut requires a PrefsLoginState.
     */
    public static void handleMailMagazineError(LoginState preferences, VolleyError error) {
        setLoggedOut(preferences);
    }

    /**
     * The response body is not inspected; any delivered response sets the partner flag true.
     */
    public static void handleMailMagazineResponse(LoginState preferences, MailMagazineResponse response) {
        setLoggedIn(preferences);
    }

    @Override
    public void onResult(AuthResult authResult) {
        // Maps an SMS authentication result onto termsListener. SUCCESS, BUSINESS_ERROR and
        // MAINTENANCE defer to the auth status, so a MAINTENANCE result with auth status
        // AUTHENTICATED still reports success. SYSTEM_ERROR and INPUT_ERROR are decided from the
        // result status alone.
        switch (authResult.getResultStatus()) {
            case "SUCCESS":
            case "BUSINESS_ERROR":
            case "MAINTENANCE":
                // Verified or authentication-free states count as success. Pending, locked or
                // wrong-input states become SMS_AUTHENTICATION_NOT_COMPLETED, and any unlisted
                // auth status falls to SYSTEM_ERROR.
                switch (authResult.getAuthStatus()) {
                    case "VERIFIED":
                    case "AUTHENTICATION_OFF":
                    case "NO_NEED_AUTHENTICATION":
                    case "AUTHENTICATED":
                    this.termsListener.onSuccess();
                    break;
                    case "PREVIOUS_REQUEST_ONGOING":
                    case "LOCKED":
                    case "NEED_VERIFICATION":
                    case "NEED_AUTHENTICATION":
                    case "WRONG_CODE":
                    case "INVALID_PHONE_NUMBER":
                    this.termsListener.onError(RPSDKAuthError.RPSDKAUTHERROR_SMS_AUTHENTICATION_NOT_COMPLETED);
                    break;
                    case "RPSDKAUTHERROR_INVALID_TOKEN":
                    this.termsListener.onError(RPSDKAuthError.RPSDKAUTHERROR_INVALID_TOKEN);
                    break;
                    case "RPSDKAUTHERROR_TERMS_AND_CONDITION_NOT_ACCEPTED":
                    this.termsListener.onError(RPSDKAuthError.RPSDKAUTHERROR_TERMS_AND_CONDITION_NOT_ACCEPTED);
                    break;
                    default:
                    this.termsListener.onError(RPSDKAuthError.RPSDKAUTHERROR_SYSTEM_ERROR);
                    break;
                }
                break;
            case "SYSTEM_ERROR":
            this.termsListener.onError(RPSDKAuthError.RPSDKAUTHERROR_SYSTEM_ERROR);
            break;
            case "INPUT_ERROR":
            this.termsListener.onError(RPSDKAuthError.RPSDKAUTHERROR_SMS_AUTHENTICATION_NOT_COMPLETED);
            break;
            // Any result status not listed above reports a system error.
            default:
            this.termsListener.onError(RPSDKAuthError.RPSDKAUTHERROR_SYSTEM_ERROR);
            break;
        }
    }

    /*
    Public API
     */
    @Override
    public Intent newSignupIntent(Context context) {
        // The service id is appended as the service_id query value; staging only swaps the host.
        String baseUrl = "https://grp03.id.pointsite.example/rms/nid/registfwd?service_id=";
        if (staging) {
            baseUrl = "https://stg.grp03.id.pointsite.example/rms/nid/registfwd?service_id=";
        }
        Intent intent = new Intent(context, RPCWebViewActivity.class);
        Uri uri = Uri.parse(baseUrl + serviceId);
        intent.setData(uri);
        intent.putExtra("rpcsdk.intent.extra.TITLE", context.getString(R.string.rpcsdk_r_point_card_title));
        intent.putExtra("rpcsdk.intent.extra.REDIRECT_URL", "/engine/login");
        return intent;
    }

    /**
     * Converts the Volley failure into an RPSDKError through MappingError before reporting it.
     */
    private static void notifyBarcodeVolleyError(BarcodeNumberListener listener, VolleyError error) {
        listener.onError(new MappingError().getRPSDKErrorFromVolley(error));
    }

    private static void notifyBarcodeNumber(BarcodeNumberListener listener, OTBNumberInfo response) {
        // Success requires a non-null response, a non-null status and the value "SUCCESS". Every
        // other case, including a null response, reports RPSDKERROR_SYSTEM_ERROR.
        if (response != null && response.getResultStatus() != null
                && "SUCCESS".equals(response.getResultStatus().getValue())) {
            listener.onSuccess(response.getBarcodeNumber());
        } else {
            listener.onError(RPSDKError.RPSDKERROR_SYSTEM_ERROR);
        }
    }

    @Override
    public Request<?> sendRequest(Response.Listener listener) {
        RequestOptions.RequestOptionsBuilder builder = new RequestOptions.RequestOptionsBuilder();
        builder.enabled = staging;
        RequestOptions requestOptions = new RequestOptions(builder);
        // requestOptions.enabled is copied from the staging flag just above, so this picks the
        // request class by environment.
        if (requestOptions.enabled) {
            return new BannerRequest(requestOptions, listener).queue(requestQueue);
        }
        else {
            return new BannerInfoRequest(listener).queue(requestQueue);
        }
    }

    @Override
    public Request<?> sendRequestWithErrorListener(Response.Listener<GetPointResult> onResponse, Response.ErrorListener onError) {
        // Only the domain is configured. The request is returned already queued, so the caller can
        // cancel it.
        ApiConfig.ApiConfigBuilder builder = new ApiConfig.ApiConfigBuilder();
        builder.domain = getBaseUrl();
        ApiConfig apiConfig = builder.build();
        return new GetPointRequest(apiConfig, onResponse, onError).queue(requestQueue);
    }

    @Override
    public boolean isBarcodeCached() {
        return debugMode;
    }

    @Override
    public boolean isPointCardVisible() {
        return staging;
    }

    @Override
    public void getBarcodeNumberWithoutCache(BarcodeNumberListener listener) {
        try {
            // Terms acceptance is the only gate here; the full isLoggedIn check is not used.
            // Unaccepted terms go to onAuthError instead of onError.
            if (isTermsAndConditionsAccepted()) {
                // Queues the mail magazine request first when the partner flag and terms are set,
                // so its callbacks refresh the login flag. The two requests then complete
                // independently on the queue.
                refreshBarcodeIfLoggedIn();
                pendingBarcodeRequest = BarcodeApi.instance
                                                  .requestBarcodeNumber(
                                                          otbNumberInfo -> notifyBarcodeNumber(listener, otbNumberInfo),
                                                          error -> notifyBarcodeVolleyError(listener, error));
            } else {
                listener.onAuthError(RPSDKAuthError.RPSDKAUTHERROR_TERMS_AND_CONDITION_NOT_ACCEPTED);
            }
        } catch (Exception ignore) {
            listener.onError(RPSDKError.RPSDKERROR_SYSTEM_ERROR);
        }
    }

    /**
     * Same success test as notifyBarcodeNumber, but RPCBarcodeListener gets a bare onError with no
     * error code.
     */
    private static void notifyBarcodeResult(RPCBarcodeListener listener, OTBNumberInfo response) {
        if (response != null && response.getResultStatus() != null
                && "SUCCESS".equals(response.getResultStatus().getValue())) {
            listener.onSuccess(response.getBarcodeNumber());
        } else {
            listener.onError();
        }
    }

    @Override
    public String getCurrentBarcodeNumber() {
        // Reads the locally stored number without a network call. store.issued is compared in
        // epoch milliseconds against System.currentTimeMillis.
        BarcodeNumberStore store = BarcodeApi.instance.getBarcodeNumberStore();
        // A stored number is valid for 30 days after it was issued
        long thirtyDaysFromRegister = store.issued + (1000L * 60 * 60 * 24 * 30);
        long currentTime = System.currentTimeMillis();
        // Thirty days is 2,592,000,000 ms, computed in long arithmetic because of 1000L. A number
        // issued at time t is returned until the clock reaches t plus that span, and null is
        // returned after that.
        if (thirtyDaysFromRegister > currentTime) {
            return store.number;
        }
        return null;
    }

    @Override
    public void getCurrentBarcodeNumberWithoutCache(RPCBarcodeListener listener) throws RPCNotLoggedInException {
        // Unlike getBarcodeNumberWithoutCache, this requires the full isLoggedIn check and reports
        // failure by throwing instead of through the listener.
        if (!isLoggedIn()) {
            throw new RPCNotLoggedInException();
        }
        pendingBarcodeRequest = BarcodeApi.instance
                                          .requestBarcodeNumber(
                                                  otbNumberInfo -> notifyBarcodeResult(listener, otbNumberInfo),
                                                  new BarcodeErrorCallback(listener));
    }

    @Override
    public void cancelGetCurrentBarcodeNumber() {
        // Clearing the field after cancel makes a repeated call a no-op.
        if (pendingBarcodeRequest != null) {
            pendingBarcodeRequest.cancel();
            pendingBarcodeRequest = null;
        }
    }

    @Override
    public RPCPointRequest getPointInformation(RPCPointRequest.OnPointListener onPointListener) throws RPCNotLoggedInException {
        if (!isLoggedIn()) {
            throw new RPCNotLoggedInException();
        }
        ApiConfig.ApiConfigBuilder builder = new ApiConfig.ApiConfigBuilder();
        builder.domain = getBaseUrl();
        ApiConfig apiConfig = builder.build();
        // Hands over the lazily created shared cache, whereas getPointInformationWithoutCache
        // passes null in its place.
        return new PointInformationRequest(apiConfig, requestQueue, getPointCache(), onPointListener);
    }

    @Override
    public RPCPointRequest getPointInformationWithoutCache(RPCPointRequest.OnPointListener onPointListener) throws RPCNotLoggedInException {
        if (!isLoggedIn()) {
            throw new RPCNotLoggedInException();
        }
        ApiConfig.ApiConfigBuilder builder = new ApiConfig.ApiConfigBuilder();
        builder.domain = getBaseUrl();
        ApiConfig apiConfig = builder.build();
        return new PointInformationRequest(apiConfig, requestQueue, null, onPointListener);
    }

    @Override
    public boolean isLoggedIn() {
        // Both conditions must hold: the login service reports a session, and the terms_conditions
        // flag under the PrefsLoginState prefix is true. A missing flag reads as false.
        return LoginService.instance
                           .isLoggedIn() && PrefsLoginState.getPrefs(appContext)
                .getBoolean(PrefsLoginState.getPrefix(appContext) + ".rpc.terms_conditions", false);
    }

    @Override
    public boolean isTermsAndConditionsAccepted() {
        // Any exception while reading preferences is treated as not accepted.
        try {
            return PrefsLoginState.getPrefs(appContext)
                    .getBoolean(PrefsLoginState.getPrefix(appContext) + ".rpc.terms_conditions", false);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void logout() {
        try {
            // Local cleanup runs only when partner_logged_in is true: it clears that flag and
            // removes three keys from the SMS_AUTH_PREF store. Exceptions are swallowed so that
            // logout(null) below still runs.
            if (PrefsLoginState.getPrefs(appContext)
                    .getBoolean(PrefsLoginState.getPrefix(appContext) + ".rpc.partner_logged_in", false)) {
                SharedPreferences.Editor editor = PrefsLoginState.getPrefs(appContext).edit();
                editor.putBoolean(PrefsLoginState.getPrefix(appContext) + ".rpc.partner_logged_in", false);
                editor.apply();
                SharedPreferences authPrefs = appContext.getSharedPreferences("SMS_AUTH_PREF", Context.MODE_PRIVATE);
                authPrefs.edit().remove("RequestType").apply();
                authPrefs.edit().remove("AuthStatus").apply();
                authPrefs.edit().remove("ResultStatus").apply();
            }
        } catch (Exception ignored) {
        }
        // Always reached, so the logout task and the point cache clearing happen even when the
        // flag was already false.
        logout(null);
    }

    @Override
    public void logout(RPCLogoutListener listener) {
        // A null listener is accepted because LogoutCallback checks for null before notifying.
        TaskRunner.run(new LogoutCallback(listener));
        if (pointCache != null) {
            pointCache.clear();
        }
    }

    @Override
    public Intent newBarcodeIntent(Context context) {
        // Uses the application context. SINGLE_TOP with CLEAR_TOP reuses an existing instance of
        // the activity and closes the activities above it.
        return new Intent(context.getApplicationContext(), RPCBarcodeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Override
    public Intent newLoginIntent(Context context) {
        return new Intent(context.getApplicationContext(), RPCInitActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Override
    public String getAccessToken() {
        return partnerId;
    }

    @Override
    public void setAccessToken(String accessToken, String refreshToken) throws RPCNotLoggedInException {
        // Null or empty tokens are rejected before any task starts.
        if (accessToken == null || refreshToken == null || accessToken.isEmpty()
                || refreshToken.isEmpty()) {
            throw new RPCNotLoggedInException();
        }
        // The callback writes partner_logged_in true on success and false on failure, so the flag
        // changes only after LoginTask finishes, not when setAccessToken returns.
        TaskRunner.Callback callback = new TaskRunner.Callback() {
            @Override
            public void onSuccess(Object response) {
                Context context = getAppContext(PartnerManager.this);
                SharedPreferences.Editor editor = PrefsLoginState.getPrefs(context).edit();
                editor.putBoolean(PrefsLoginState.getPrefix(context) + ".rpc.partner_logged_in", true);
                editor.apply();
            }

            @Override
            public void onFailure() {
                Context context = getAppContext(PartnerManager.this);
                SharedPreferences.Editor editor = PrefsLoginState.getPrefs(context).edit();
                editor.putBoolean(PrefsLoginState.getPrefix(context) + ".rpc.partner_logged_in", false);
                editor.apply();
            }
        };
        LoginApi loginApi = LoginService.instance.getService();
        // LoginTask runs asynchronously through the instrumented AsyncTask execute call.
        AsyncTaskInstrumentation.execute(new LoginTask(loginApi, accessToken, refreshToken, callback), new Void[0]);
    }

    @Override
    public void showTermsAndCondition(Context context, TermsAndConditionListener termsAndConditionListener) {
        // Stored first so that the immediate outcomes below and a later onResult all reach the
        // same listener.
        this.termsListener = termsAndConditionListener;
        try {
            // The terms screen opens only when terms are not yet accepted and the partner is
            // logged in. Otherwise success is reported at once, including for a partner who is not
            // logged in.
            if (!isTermsAndConditionsAccepted() && PrefsLoginState.getPrefs(appContext)
                    .getBoolean(PrefsLoginState.getPrefix(appContext) + ".rpc.partner_logged_in", false)) {
                context.startActivity(new Intent(context, RPCSeiyuTermsAndConditionsWebViewActivity.class));
                // Registers this manager as the activity's result callback so the authentication
                // result can reach onResult.
                RPCSeiyuTermsAndConditionsWebViewActivity.setResultCallback(PartnerManager.this);
            } else {
                this.termsListener.onSuccess();
            }
        } catch (Exception e) {
            this.termsListener.onError(RPSDKAuthError.RPSDKAUTHERROR_SYSTEM_ERROR);
        }
    }

    /*
        Internal API
     */

    private void refreshBarcodeIfLoggedIn() {
        PrefsLoginState preferences = new PrefsLoginState(appContext);
        // Sends the mail magazine request only when partner_logged_in and terms acceptance both
        // hold. Its response sets the partner flag true, and any error sets it false.
        if (PrefsLoginState.getPrefs(appContext)
                .getBoolean(PrefsLoginState.getPrefix(appContext) + ".rpc.partner_logged_in", false)
                && preferences.isTermsAccepted()) {
            BarcodeApi.instance
                      .requestMailMagazine(new MailMagazineCallback(preferences), new AuthErrorCallback(preferences));
        }
    }

    @Override
    public PointCache getPointCache() {
        // Created once on first use. logout clears the cache's contents but keeps the instance.
        if (pointCache == null) {
            pointCache = new PointCache();
        }
        return pointCache;
    }

    @Override
    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    /**
     * Static accessor that the anonymous callback in setAccessToken uses to reach appContext.
     */
    public static Context getAppContext(PartnerManager manager) {
        return manager.appContext;
    }
}
