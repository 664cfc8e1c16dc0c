/*
 * Builds and sends a POST whose JSON body describes the running device and app, and maps the JSON
 * reply onto CompatibilityResponse. Callers create a Builder from a Context, and the Builder
 * captures the telephony service and display metrics once. They then call build with a
 * BarcodeClient, which serializes the client's credentials, a fresh timestamp and the device facts
 * into a string. The request stores that string and returns it unchanged from getBody. The nested
 * detail classes serve only as Gson serialization shapes, and their @SerializedName values fix the
 * JSON keys.
 */
package jp.co.valvilio.rennevia.barcode.api.io;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import app.barcode.TimestampFormatter;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import com.android.volley.VolleyError;
import com.android.volley.Response;

import jp.co.valvilio.rennevia.barcode.api.model.CompatibilityResponse;

import org.json.JSONException;

@Instrumented
class CompatibilityRequest extends BarcodeBaseRequest<CompatibilityResponse> {
    /**
     * Returned by getBodyContentType, replacing the base request's content type so the server
     * reads the body as UTF-8 JSON.
     */
    private static final String BODY_CONTENT_TYPE = "application/json;charset=utf-8";
    /**
     * Fixed value sent as deviceType in every compatibility body.
     */
    private static final String DEVICE_TYPE = "android";

    /**
     * The complete JSON body, built by Builder before construction and never changed afterwards,
     * so every send or retry of this request posts the same text, including the same clientClock.
     */
    private String mPostParams;

    /**
     * Private so instances come only from Builder.build, which guarantees postParams is already
     * the serialized body; a null here would make getBody throw a NullPointerException.
     */
    private CompatibilityRequest(
            BarcodeClient client,
            String postParams,
            Response.Listener<CompatibilityResponse> listener,
            Response.ErrorListener errorListener) {
        super(client, listener, errorListener);
        // POST
        setMethod(1);
        mPostParams = postParams;
        setUrlPath("engine/api/PointPartner/CompatibilityCheck/20150525");
    }

    @Override
    public byte[] getBody() {
        // Returns the stored JSON text as bytes; Volley calls this whenever it writes the request
        // body.
        return mPostParams.getBytes();
    }

    @Override
    public String getBodyContentType() {
        return BODY_CONTENT_TYPE;
    }

    @Override
    public CompatibilityResponse parseResponse(String jsonStr)
            throws JsonSyntaxException, JSONException,
            VolleyError {
        final Gson gson = new Gson();

        // A plain Gson with no registered adapters maps the whole reply by default field rules;
        // unlike MailMagazineRequest, the reply is not passed through RequestUtils.checkJsonError,
        // so a body carrying error keys becomes a CompatibilityResponse rather than an exception.
        return GsonInstrumentation.fromJson(gson, jsonStr, CompatibilityResponse.class);
    }

    @Instrumented
    public static class Builder {
        /**
         * Kept only for the two system-service lookups done in the constructor.
         */
        private Context mContext;
        /**
         * Static, so it is shared by every Builder: each new Builder replaces it, and
         * getDeviceCompatibilityPostParameters reads whichever manager was assigned last.
         */
        private static TelephonyManager telephonyManager;
        /**
         * Snapshot of the default display taken in the constructor; rotation or display changes
         * after that are not reflected in later builds from this Builder.
         */
        private DisplayMetrics metrics;

        public Builder(Context context) {
            mContext = context;
            telephonyManager = (TelephonyManager)mContext.getSystemService(
                    Context
                    .TELEPHONY_SERVICE);

            // Get Display metrics
            WindowManager windowManager = (WindowManager)mContext.getSystemService(
                    Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            metrics = new DisplayMetrics();
            // getMetrics fills the passed object in place, which is why an empty DisplayMetrics is
            // created first.
            display.getMetrics(metrics);
        }

        /**
         * The body is serialized before the request is constructed, so the timestamp and access
         * token are those at build time, not at send time; build a new request to refresh them.
         */
        public CompatibilityRequest build(
                BarcodeClient client,
                Response.Listener<CompatibilityResponse> listener,
                Response.ErrorListener errorListener
        ) {
            return new CompatibilityRequest(
                    client, getDeviceCompatibilityPostParameters(client), listener,
                    errorListener);
        }

        /**
         * Gathers constants from android.os.Build, carrier data from the telephony manager,
         * display figures from the cached metrics and app identity from client, nests them under
         * one AppDetails and returns Gson's JSON text, shaped like
         * {"access_token":"…","appId":"…","appVer":12,"isTest":false,"deviceType":"android",…,"deviceOSInfo":{"release":"13","sdk":33},"deviceCarrierInfo":{…},"deviceDisplayInfo":{…}}.
         */
        public String getDeviceCompatibilityPostParameters(BarcodeClient client) {
            DeviceModelInfo modelInfo = new DeviceModelInfo();
            modelInfo.setBrand(Build.BRAND);
            modelInfo.setManufacturer(Build.MANUFACTURER);
            modelInfo.setDevice(Build.DEVICE);
            modelInfo.setDisplay(Build.DISPLAY);
            modelInfo.setModel(Build.MODEL);
            modelInfo.setProduct(Build.PRODUCT);

            // SDK_INT is an int, so sdk is serialized as a JSON number while release stays a
            // string such as "13".
            DeviceOSInfo osInfo = new DeviceOSInfo();
            osInfo.setRelease(Build.VERSION.RELEASE);
            osInfo.setSdk(Build.VERSION.SDK_INT);

            DeviceCarrierInfo carrierInfo = new DeviceCarrierInfo();
            // getNetworkOperatorName names the network the phone is registered on, while
            // getSimOperator gives the SIM's MCC and MNC digits, so the two can describe different
            // carriers when roaming.
            carrierInfo.setName(telephonyManager.getNetworkOperatorName());
            carrierInfo.setMccmnc(telephonyManager.getSimOperator());

            DeviceDisplayInfo displayInfo = new DeviceDisplayInfo();
            // widthPixels and heightPixels follow the orientation at snapshot time, so a landscape
            // snapshot swaps them; densityDpi is the generalized density bucket, while xdpi and
            // ydpi are the physical per-axis floats.
            displayInfo.setWidthpx(metrics.widthPixels);
            displayInfo.setHeightpx(metrics.heightPixels);
            displayInfo.setDensityDpi(metrics.densityDpi);
            displayInfo.setXdpi(metrics.xdpi);
            displayInfo.setYdpi(metrics.ydpi);

            AppDetails appDetails = new AppDetails();
            appDetails.setAccess_token(client.getAccessToken());
            appDetails.setAppId(client.getAppId());
            appDetails.setAppVer(client.getAppVersion());
            appDetails.setAppKey(client.getAppKey());
            appDetails.setIsTest(client.getStaging());
            appDetails.setDeviceType(DEVICE_TYPE);
            appDetails.setClientClock(TimestampFormatter.currentTimestamp());
            appDetails.setClientAppInstallationId(client.getAppInstallationId());
            // Fixed literal sent as barcodeSdkVersion on every request, not read from any build
            // configuration.
            appDetails.setBarcodeSdkVersion("2.4.0");
            appDetails.setDeviceModelInfo(modelInfo);
            appDetails.setDeviceOSInfo(osInfo);
            appDetails.setDeviceCarrierInfo(carrierInfo);
            appDetails.setDeviceDisplayInfo(displayInfo);

            // Gson reads the private fields directly, so the private getters and setters play no
            // part in the output; null fields are left out because serializeNulls is not enabled,
            // and the synthetic reference each inner object holds to its Builder is skipped.
            final Gson gson = new Gson();

            return GsonInstrumentation.toJson(gson, appDetails);
        }

        /**
         * Non-static inner class with a private constructor, so only Builder code creates it; its
         * fields map one to one to the top-level keys of the body.
         */
        public class AppDetails {
            private AppDetails() {
            }

            @SerializedName("access_token")
            private String access_token;

            @SerializedName("appId")
            private String appId;

            /**
             * An int, so the app version goes out as a JSON number, not a string.
             */
            @SerializedName("appVer")
            private int appVer;

            @SerializedName("appKey")
            private String appKey;

            @SerializedName("isTest")
            private boolean isTest;

            @SerializedName("deviceType")
            private String deviceType;

            @SerializedName("clientClock")
            private String clientClock;

            @SerializedName("clientAppInstallationId")
            private String clientAppInstallationId;

            @SerializedName("barcodeSdkVersion")
            private String barcodeSdkVersion;

            @SerializedName("deviceModelInfo")
            private DeviceModelInfo deviceModelInfo;

            @SerializedName("deviceOSInfo")
            private DeviceOSInfo deviceOSInfo;

            @SerializedName("deviceCarrierInfo")
            private DeviceCarrierInfo deviceCarrierInfo;

            @SerializedName("deviceDisplayInfo")
            private DeviceDisplayInfo deviceDisplayInfo;

            private String getAccess_token() {
                return access_token;
            }

            private void setAccess_token(String access_token) {
                this.access_token = access_token;
            }

            private String getAppId() {
                return appId;
            }

            private void setAppId(String appId) {
                this.appId = appId;
            }

            private String getAppKey() {
                return appKey;
            }

            private void setAppKey(String appKey) {
                this.appKey = appKey;
            }

            private String getDeviceType() {
                return deviceType;
            }

            private void setDeviceType(String deviceType) {
                this.deviceType = deviceType;
            }

            private String getClientClock() {
                return clientClock;
            }

            private int getAppVer() {
                return appVer;
            }

            private void setAppVer(int appVer) {
                this.appVer = appVer;
            }

            private boolean getIsTest() {
                return isTest;
            }

            private void setIsTest(boolean isTest) {
                this.isTest = isTest;
            }

            private void setClientClock(String clientClock) {
                this.clientClock = clientClock;
            }

            private String getClientAppInstallationId() {
                return clientAppInstallationId;
            }

            private void setClientAppInstallationId(String clientAppInstallationId) {
                this.clientAppInstallationId = clientAppInstallationId;
            }

            private String getBarcodeSdkVersion() {
                return barcodeSdkVersion;
            }

            private void setBarcodeSdkVersion(String barcodeSdkVersion) {
                this.barcodeSdkVersion = barcodeSdkVersion;
            }

            private DeviceModelInfo getDeviceModelInfo() {
                return deviceModelInfo;
            }

            private void setDeviceModelInfo(DeviceModelInfo deviceModelInfo) {
                this.deviceModelInfo = deviceModelInfo;
            }

            private DeviceOSInfo getDeviceOSInfo() {
                return deviceOSInfo;
            }

            private void setDeviceOSInfo(DeviceOSInfo deviceOSInfo) {
                this.deviceOSInfo = deviceOSInfo;
            }

            private DeviceCarrierInfo getDeviceCarrierInfo() {
                return deviceCarrierInfo;
            }

            private void setDeviceCarrierInfo(DeviceCarrierInfo deviceCarrierInfo) {
                this.deviceCarrierInfo = deviceCarrierInfo;
            }

            private DeviceDisplayInfo getDeviceDisplayInfo() {
                return deviceDisplayInfo;
            }

            private void setDeviceDisplayInfo(DeviceDisplayInfo deviceDisplayInfo) {
                this.deviceDisplayInfo = deviceDisplayInfo;
            }
        }

        /**
         * Carries the android.os.Build identity strings, nested under deviceModelInfo, each under
         * the key in its annotation.
         */
        public class DeviceModelInfo {
            private DeviceModelInfo() {
            }

            @SerializedName("brand")
            private String brand;

            @SerializedName("manufacturer")
            private String manufacturer;

            @SerializedName("device")
            private String device;

            @SerializedName("display")
            private String display;

            @SerializedName("model")
            private String model;

            @SerializedName("product")
            private String product;

            @SerializedName("release")
            private String release;

            @SerializedName("sdk")
            private String sdk;

            private String getBrand() {
                return brand;
            }

            private void setBrand(String brand) {
                this.brand = brand;
            }

            private String getManufacturer() {
                return manufacturer;
            }

            private void setManufacturer(String manufacturer) {
                this.manufacturer = manufacturer;
            }

            private String getDevice() {
                return device;
            }

            private void setDevice(String device) {
                this.device = device;
            }

            private String getDisplay() {
                return display;
            }

            private void setDisplay(String display) {
                this.display = display;
            }

            private String getModel() {
                return model;
            }

            private void setModel(String model) {
                this.model = model;
            }

            private String getProduct() {
                return product;
            }

            private void setProduct(String product) {
                this.product = product;
            }

            private String getRelease() {
                return release;
            }

            private void setRelease(String release) {
                this.release = release;
            }

            private String getSdk() {
                return sdk;
            }

            private void setSdk(String sdk) {
                this.sdk = sdk;
            }
        }

        /**
         * OS version pair nested under deviceOSInfo, with sdk held as an int.
         */
        public class DeviceOSInfo {
            private DeviceOSInfo() {
            }

            @SerializedName("release")
            private String release;

            @SerializedName("sdk")
            private int sdk;

            private String getRelease() {
                return release;
            }

            private void setRelease(String release) {
                this.release = release;
            }

            private int getSdk() {
                return sdk;
            }

            private void setSdk(int sdk) {
                this.sdk = sdk;
            }
        }

        /**
         * Carrier pair nested under deviceCarrierInfo; both values are strings taken straight from
         * TelephonyManager.
         */
        public class DeviceCarrierInfo {
            private DeviceCarrierInfo() {
            }

            @SerializedName("name")
            private String name;

            @SerializedName("mccmnc")
            private String mccmnc;

            private String getName() {
                return name;
            }

            private void setName(String name) {
                this.name = name;
            }

            private String getMccmnc() {
                return mccmnc;
            }

            private void setMccmnc(String mccmnc) {
                this.mccmnc = mccmnc;
            }
        }

        /**
         * Screen figures nested under deviceDisplayInfo; the three ints serialize as whole
         * numbers, and xdpi and ydpi as decimals such as 403.411.
         */
        public class DeviceDisplayInfo {
            private DeviceDisplayInfo() {
            }

            @SerializedName("widthpx")
            private int widthpx;

            @SerializedName("heightpx")
            private int heightpx;

            @SerializedName("densityDpi")
            private int densityDpi;

            @SerializedName("xdpi")
            private float xdpi;

            @SerializedName("ydpi")
            private float ydpi;

            private int getWidthpx() {
                return widthpx;
            }

            private void setWidthpx(int widthpx) {
                this.widthpx = widthpx;
            }

            private int getHeightpx() {
                return heightpx;
            }

            private void setHeightpx(int heightpx) {
                this.heightpx = heightpx;
            }

            private int getDensityDpi() {
                return densityDpi;
            }

            private void setDensityDpi(int densityDpi) {
                this.densityDpi = densityDpi;
            }

            private float getXdpi() {
                return xdpi;
            }

            private void setXdpi(float xdpi) {
                this.xdpi = xdpi;
            }

            private float getYdpi() {
                return ydpi;
            }

            private void setYdpi(float ydpi) {
                this.ydpi = ydpi;
            }
        }
    }
}
