/*
 * Turns tracked events into flat key/value records. Each record gets device, network, battery,
 * locale and app details, is serialized to JSON and is handed to a background task on a ten-thread
 * pool. sendEvent first picks per-type custom parameters under "cp" (or none), then adds the
 * common fields; the lastPageId field carries the previous visit's page id from one call to the
 * next. saveEvent writes an event into a local SQLite table and then calls flushEvents, which
 * either schedules a delayed flush or reads all stored rows and queues one upload request. The
 * flushing flag, read and set under the instance lock, keeps a second flush from starting while
 * one is pending.
 */
package jp.co.valvilio.sdtd.analytics;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.TimeZone;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import common.NetworkFlags;
import common.SystemServices;

/**
 * Builds analytics events from the tracked events, stores them locally and queues them for upload.
 */
@Instrumented
public final class AnalyticsManager2 implements AnalyticsTracker {
	
	/**
	 * Needed for resources, system services, battery state and the package name; sendEvent throws
	 * IllegalStateException if it is still null when it reaches its final checks.
	 */
	public Context context;
	
	/**
	 * sendEvent refuses to send when this or applicationId is zero or negative; both start
	 * positive, so those checks pass without a setter call.
	 */
	public long accountId = 477;
	public long applicationId = 1;
	
	/**
	 * Each accepted event becomes one task here; up to ten run at once and the rest wait in the
	 * pool's queue.
	 */
	public final ExecutorService executor = Executors.newFixedThreadPool(10);
	
	public boolean running = false;
	public boolean ready = false;
	public boolean flushing = false;
	/**
	 * Page id of the last "_rem_visit" event, sent as "ref" on the next visit, so visits to pages
	 * A then B give B a referrer of A; no method here clears it.
	 */
	public String lastPageId = null;
	
	public SystemServices environment;
	public Gson gson;
	/**
	 * Receives one upload request per immediate flush.
	 */
	public com.android.volley.RequestQueue dispatcher;
	/**
	 * Its database backs the row count and insert in saveEvent, and its stored parameters feed
	 * flushEvents.
	 */
	public AnalyticsDatabase storage;
	/**
	 * Holds the rows last read by flushEvents and is replaced on each immediate flush.
	 */
	public ArrayList pendingEvents;
	/**
	 * Created eagerly when the class loads; its context and other fields still have to be assigned
	 * before events can be sent.
	 */
	public static final AnalyticsManager2 instance = new AnalyticsManager2();
	
	/** The settings used when the stored events are flushed after saving an event. */
	public	final AnalyticsSettings defaultSettings = AnalyticsSettings.DEFAULT;
	
	/**
	 * Gets a specific version string from the application's resources.
	 *
	 * @param context The application context.
	 * @param key     The module name the version resource is prefixed with.
	 * @return The string value, or <c>null</c> if it cannot be found.
	 */
	public static String getResourceVersion(final Context context, final String key) {
		// Looks up a string resource named key plus "__version", e.g. "push__version" for key
		// "push". getIdentifier returns 0 when no such resource exists, and getString(0) then
		// throws. The catch turns that, or any other failure such as a null context, into null.
		try {
			final Resources resources = context.getResources();
			final int resourceId = resources.getIdentifier(key + "__version", "string", context.getPackageName());
			return context.getString(resourceId);
		} catch (final Exception e) {
			return null;
		}
	}
	
	/**
	 * Returns false only for a type that matches no named case and starts with neither "_" nor
	 * "rat."; every other type is serialized, queued and answered with true before the upload
	 * runs. "etype" is set from the raw type first and may be overwritten by a case. eventParams
	 * is read without a null check for the common fields. Exceptions thrown while building the
	 * record propagate to the caller and nothing is queued.
	 */
	@Override
	public final boolean sendEvent(EventModel.Event event, EventModel.EventParams eventParams) {
		final Map<String, Object> result = new HashMap<String, Object>();
		final Map<String, Object> parameters = event.parameters;
		final Date now = new Date();
		result.put("etype", event.type);
		Object o_value = parameters;
		String key;
		switch (event.type) {
			case "_rem_install": {
				result.put("etype", "_rem_install");
				final Map<String, Object> installInfo = new HashMap<String, Object>();
				
				// Get the version information about the SDK modules.
				final StringBuffer moduleVersion = new StringBuffer();
				String value;
				// When an "sdk" version resource exists it alone is reported; otherwise each
				// module found adds "name/version" with a "; " separator. Only the "analytics"
				// entry has no separator, so with it absent and "user" at 2.0 the string starts ";
				// user/2.0"; with none found it is empty.
				if ( (value = AnalyticsManager2.getResourceVersion(context, "sdk")) != null) {
					moduleVersion.append("sdk/" + value);
				} else {
					value = AnalyticsManager2.getResourceVersion(context, "analytics");
					if (value != null) {
						moduleVersion.append("analytics/" + value);
					}
					value = AnalyticsManager2.getResourceVersion(context, "user");
					if (value != null) {
						moduleVersion.append("; user/" + value);
					}
					value = AnalyticsManager2.getResourceVersion(context, "push");
					if (value != null) {
						moduleVersion.append("; push/" + value);
					}
					value = AnalyticsManager2.getResourceVersion(context, "ping");
					if (value != null) {
						moduleVersion.append("; ping/" + value);
					}
					value = AnalyticsManager2.getResourceVersion(context, "discover");
					if (value != null) {
						moduleVersion.append("; discover/" + value);
					}
					value = AnalyticsManager2.getResourceVersion(context, "feedback");
					if (value != null) {
						moduleVersion.append("; feedback/" + value);
					}
					value = AnalyticsManager2.getResourceVersion(context, "mock");
					if (value != null) {
						moduleVersion.append("; mock/" + value);
					}
					value = AnalyticsManager2.getResourceVersion(context, "points");
					if (value != null) {
						moduleVersion.append("; points/" + value);
					}
					value = AnalyticsManager2.getResourceVersion(context, "push");
					if (value != null) {
						moduleVersion.append("; push/" + value);
					}
					value = AnalyticsManager2.getResourceVersion(context, "contentpush");
					if (value != null) {
						moduleVersion.append("; contentpush/" + value);
					}
					value = AnalyticsManager2.getResourceVersion(context, "core");
					if (value != null) {
						moduleVersion.append("; core/" + value);
					}
					value = AnalyticsManager2.getResourceVersion(context, "raeengine");
					if (value != null) {
						moduleVersion.append("; raeengine/" + value);
					}
					value = AnalyticsManager2.getResourceVersion(context, "raeidinformation");
					if (value != null) {
						moduleVersion.append("; raeidinformation/" + value);
					}
					value = AnalyticsManager2.getResourceVersion(context, "raemenberinformation");
					if (value != null) {
						moduleVersion.append("; raemenberinformation/" + value);
					}
					value = AnalyticsManager2.getResourceVersion(context, "raepnp");
					if (value != null) {
						moduleVersion.append("; raepnp/" + value);
					}
					value = AnalyticsManager2.getResourceVersion(context, "deviceinformation");
					if (value != null) {
						moduleVersion.append("; deviceinformation/" + value);
					}
				}
				
				installInfo.put("sdk_info", moduleVersion.toString());
				
				// Runtime and device information.
				
				final Map<String, Object> map = new HashMap<String, Object>();
				
				final Map<String, Object> map2 = new HashMap<String, Object>();
				
				// Copies every system property into a plain map so JSONObject can serialize it as
				// a nested object under "properties".
				final Properties systemProperties = System.getProperties();
				
				for (final String keyName : systemProperties.stringPropertyNames()) {
					final String property = systemProperties.getProperty(keyName);
					map2.put(keyName, property);
				}
				
				map.put("properties", map2);
				
				// Records the toString form of every package the calling class loader knows about.
				final Package[] packageList = Package.getPackages();
				final String[] array = new String[packageList.length];
				
				for (int i = 0; i < packageList.length; i++) {
					array[i] = packageList[i].toString();
				}
				
				map.put("packages", array);
				
				final Map<String, Object> map3 = new HashMap<String, Object>();
				
				map3.put("release", android.os.Build.VERSION.RELEASE);
				map3.put("board", Build.BOARD);
				map3.put("brand", Build.BRAND);
				map3.put("device", Build.DEVICE);
				map3.put("fingerprint", Build.FINGERPRINT);
				map3.put("hardware", Build.HARDWARE);
				map3.put("id", Build.ID);
				map3.put("manufacturer", Build.MANUFACTURER);
				map3.put("model", Build.MODEL);
				map3.put("product", Build.PRODUCT);
				map3.put("security_patch",
						Build.VERSION.SECURITY_PATCH);
				
				map.put("build", map3);
				
				// Properties, packages and build fields are nested into one JSON string stored as
				// "app_info", so "cp" holds that string rather than nested maps.
				final JSONObject jsonObject = new JSONObject(map);
				
				final String jsonString = JSONObjectInstrumentation.toString(jsonObject);
				installInfo.put("app_info", jsonString);
				result.put("cp", installInfo);
				
				break;
			}
			
			case "_rem_launch": {
				result.put("etype", "_rem_launch");
				Map<String, Object> value2 = new HashMap<>();
				
				// The number of days since first use.
				final int daysSinceInstall = (int) TimeUnit.MILLISECONDS.toDays(now.getTime() - eventParams.firstUseDate.getTime());
				value2.put("days_since_first_use", daysSinceInstall);
				
				// The number of days since last launch.
				final int daysSinceLastUse = (int) TimeUnit.MILLISECONDS.toDays(now.getTime() - eventParams.lastUseDate.getTime());
				value2.put("days_since_last_use", daysSinceLastUse);
				
				result.put("cp", value2);
			}
			break;
			
			case "_rem_init_launch": {
				key = "etype";
				result.put(key, "_rem_init_launch");	break;
			}
			case "_rem_update":
				result.put("etype", "_rem_update");
				Map<String, Object> value2 = new HashMap<>();
				value2.put("previous_version", eventParams.previousVersion);
				value2.put("launches_since_last_upgrade", eventParams.launchesSinceUpgrade);
				
				// The number of days since the last upgrade.
				final int daysSinceLastUpgrade = (int) TimeUnit.MILLISECONDS.toDays(now.getTime() - eventParams.upgradeDate.getTime());
				value2.put("days_since_last_upgrade", daysSinceLastUpgrade);
				result.put("cp", value2);
				break;
			
			case "_rem_push_notify":
				result.put("etype", "_rem_push_notify");
				// "cp" is added only when the tracking id key is present, and its value is copied
				// unchanged as "push_notify_value".
				if (o_value != null && parameters.containsKey("tracking_id")) {
					final Map<String, Object> map4 = new HashMap<>();
					map4.put("push_notify_value", parameters.get("tracking_id"));
					result.put("cp", map4);
				}
				break;
			
			case "_rem_login":
				result.put("etype", "_rem_login");
				
				// Method 0 sends the event with no "cp", and 1 and 2 map to names. Any other value
				// makes throw null raise a NullPointerException, so the event is not sent.
				if (eventParams.loginMethod != 0) {
					final Map<String, Object> map5 = new HashMap<>();
					final String loginMethod;
					switch(eventParams.loginMethod){
						case 1: loginMethod = "password"; break;
						case 2: loginMethod = "one_tap_login"; break;
						default: throw null;
					}
					map5.put("login_method", loginMethod);
					result.put("cp", map5);
				}
				break;
			
			case "_rem_logout":
				result.put("etype", "_rem_logout");
				
				// Same pattern as login: 0 omits "cp", 1 is "single", 2 is "all", and other values
				// throw NullPointerException.
				if (eventParams.logoutMethod != 0) {
					final Map<String, Object> map6 = new HashMap<>();
					final String logoutMethod;
					switch(eventParams.logoutMethod) {
						case 1: logoutMethod = "single"; break;
						case 2: logoutMethod = "all"; break;
						default: throw null;
					}
					map6.put("logout_method", logoutMethod);
					result.put("cp", map6);
				}
				break;
			
			// These card-info cases send only the common fields, with the type as "etype".
			case "_rem_cardinfo_scanui_scan": key = "etype"; result.put(key, "_rem_cardinfo_scanui_scan"); break;
			
			case "_rem_cardinfo_scanui_manual": key = "etype"; result.put(key, "_rem_cardinfo_scanui_manual"); break;
			
			case "_rem_cardinfo_confirmui_ccnumber_scansuccess": key = "etype"; result.put(key, "_rem_cardinfo_confirmui_ccnumber_scansuccess"); break;
			
			case "_rem_cardinfo_confirmui_ccnumber_scanfailed": key = "etype"; result.put(key, "_rem_cardinfo_confirmui_ccnumber_scanfailed"); break;
			
			case "_rem_cardinfo_confirmui_ccexpiry_scansuccess": key = "etype"; result.put(key, "_rem_cardinfo_confirmui_ccexpiry_scansuccess"); break;
			
			case "_rem_cardinfo_confirmui_ccexpiry_scanfailed": key = "etype"; result.put(key, "_rem_cardinfo_confirmui_ccexpiry_scanfailed"); break;
			
			case "_rem_cardinfo_confirmui_ccnumber_scanincorrect": key = "etype"; result.put(key, "_rem_cardinfo_confirmui_ccnumber_scanincorrect"); break;
			
			case "_rem_cardinfo_confirmui_ccexpiry_scanincorrect": key = "etype"; result.put(key, "_rem_cardinfo_confirmui_ccexpiry_scanincorrect"); break;
			
			case "_rem_cardinfo_confirmui_cctype_identificationsuccess": key = "etype"; result.put(key, "_rem_cardinfo_confirmui_cctype_identificationsuccess"); break;
			
			case "_rem_cardinfo_confirmui_cctype_identificationfailed": key = "etype"; result.put(key, "_rem_cardinfo_confirmui_cctype_identificationfailed"); break;
			
			case "_rem_cardinfo_confirmui_cctype_identificationincorrect": key = "etype"; result.put(key, "_rem_cardinfo_confirmui_cctype_identificationincorrect"); break;
			
			case "_rem_cardinfo_end": {
				result.put("etype", "_rem_cardinfo_end");
				// "cp" is added whenever parameters exist, so it is an empty map when
				// "card_info_end_key" is missing.
				if (o_value != null) {
					final Map<String, Object> map7 = new HashMap<>();
					if (parameters.containsKey("card_info_end_key")) {
						map7.put("result", parameters.get("card_info_end_key"));
					}
					result.put("cp", map7);
				}
				break;
			}
			
			case "_rem_discover_discoverpage_visit": key = "etype"; result.put(key, "_rem_discover_discoverpage_visit"); break;
			
			case "_rem_discover_discoverpage_redirect": {
				result.put("etype", "_rem_discover_discoverpage_redirect");
				// Only the two listed keys are copied; other parameter entries are not sent.
				final Map<String, Object> map7 = new HashMap<>();
				if (o_value != null) {
					if (parameters.containsKey("prApp")) {
						map7.put("prApp", parameters.get("prApp"));
					}
					if (parameters.containsKey("prStoreUrl")) {
						map7.put("prStoreUrl", parameters.get("prStoreUrl"));
					}
					result.put("cp", map7);
				}
				break;
			}
			
			case "_rem_discover_discoverpage_tap": {
				result.put("etype", "_rem_discover_discoverpage_tap");
				// Unlike the redirect cases, "cp" is added here only when "prApp" is present.
				if (o_value != null && parameters.containsKey("prApp")) {
					final Map<String, Object> map7 = new HashMap<>();
					map7.put("prApp", parameters.get("prApp"));
					result.put("cp", map7);
				}
				break;
			}
			
			case "_rem_discover_discoverpreview_visit": key = "etype"; result.put(key, "_rem_discover_discoverpreview_visit");	break;
			
			case "_rem_discover_discoverpreview_showmore": key = "etype"; result.put(key, "_rem_discover_discoverpreview_showmore"); break;
			
			case "_rem_discover_discoverpreview_redirect": {
				result.put("etype", "_rem_discover_discoverpreview_redirect");
				if (o_value != null) {
					final Map<String, Object> map7 = new HashMap<>();
					if (parameters.containsKey("prApp")) {
						map7.put("prApp", parameters.get("prApp"));
					}
					if (parameters.containsKey("prStoreUrl")) {
						map7.put("prStoreUrl", parameters.get("prStoreUrl"));
					}
					result.put("cp", map7);
				}
				break;
			}
			
			case "_rem_discover_discoverpreview_tap": {
				result.put("etype", "_rem_discover_discoverpreview_tap");
				if (o_value != null && parameters.containsKey("prApp")) {
					final Map<String, Object> map7 = new HashMap<>();
					map7.put("prApp", parameters.get("prApp"));
					result.put("cp", map7);
				}
				break;
			}
			
			case "_rem_end_session": key = "etype"; result.put(key, "_rem_end_session"); break;
 
			//  OPEN-FORMAT CUSTOM EVENTS
			default:
				
				// A switch on String matches by value, so placing default before other cases does
				// not change which case runs. Underscore types send their parameters unchanged as
				// "cp", while "rat." types merge them into the top level instead.
				if (event.type.startsWith("_")) {
					if (o_value == null) break;
					result.put("cp", parameters);
				} else if (event.type.startsWith("rat.")) {
					// replace removes every occurrence, so "rat.click" becomes "click" and
					// "rat.a.rat.b" becomes "a.b". Merged parameters can replace "etype"; common
					// fields set later overwrite same-named keys, except "userid", which is kept
					// when set here.
					final String val = event.type.replace("rat.", "");
					result.remove("etype");
					result.put("etype", val);
					if (o_value != null) {
						result.putAll(parameters);
					}
				} else {
					return false;
				}
				break;
			
			case "_rem_visit": {
				result.put("etype", "pv");
				String eventPageId = null;
				// The page id must be present and a String. A missing id, or missing parameters,
				// makes requireNonNull throw NullPointerException before lastPageId changes; a
				// non-String value throws ClassCastException.
				if (o_value != null) eventPageId = (String) parameters.get("page_id"); // page id of this visit
				Objects.requireNonNull(eventPageId);
				result.put("pgn", eventPageId);
				if(lastPageId != null){
					result.put("ref", lastPageId);
				}
				// Updated here, before the remaining fields are built, so a later exception still
				// moves the referrer chain on.
				lastPageId = eventPageId;	// referrer of the next visit
				final Map<String, Object> referrer = new HashMap<String, Object>();
				referrer.put("ref_type", eventParams.refType);
				
				result.put("cp", referrer);
				break;
			}

			case "_rem_cp_page_load":
				result.put("etype", "_rem_cp_page_load");
				if (o_value != null) {
					result.put("cp", parameters);
				}
				break;
		}
		
		// common parameters
		if (eventParams.userId != null && result.get("userid") == null) {
			result.put("userid", eventParams.userId);
		}
		
		// Their positivity is checked only at the end of the method, after the whole record is
		// built.
		result.put("acc", accountId);
		result.put("aid", applicationId);
		
		result.put("ckp", eventParams.persistentCookie);
		result.put("cks", eventParams.sessionCookie);
		
		// network status
		final ConnectivityManager connManager = (ConnectivityManager) SystemServices.context.getSystemService(
				Context.CONNECTIVITY_SERVICE);
		// Counted online when a network is connected or connecting; no active network gives false.
		final boolean netOnline = connManager.getActiveNetworkInfo() != null && connManager.getActiveNetworkInfo().isConnectedOrConnecting();
		
		// ltm
		final DateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
		final TimeZone tztimeZone = TimeZone.getTimeZone("GMT");
		format1.setTimeZone(tztimeZone);
		// eventDate is formatted in GMT with a 24-hour clock, independent of the device zone, and
		// must be non-null.
		final String dateTimeStr = format1.format(eventParams.eventDate);
		result.put("ltm", dateTimeStr);
		
		// tzo
		final long monentInMills = Calendar.getInstance().getTimeInMillis();
		// Offset in hours for the current instant, daylight saving included: 32400000 ms gives 9.0
		// and 19800000 ms gives 5.5.
		final float tzo = (float) Calendar.getInstance().getTimeZone().getOffset(monentInMills) / 3600000.0f;
		result.put("tzo", tzo);
		
		// res
		// display metrics
		
		WindowManager windowManager = null;
		Display display = null;
		// Without a context the display stays null and "res" becomes "0x0"; a 1080 by 1920 display
		// gives "1080x1920".
		if (context != null) {
			windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			display = windowManager.getDefaultDisplay();
		}
		
		int width = 0;
		int height = 0;
		
		if (display != null) {
			width = display.getWidth();
			height = display.getHeight();
		}
		final String resn = Integer.toString(width) + "x" + Integer.toString(height);
		result.put("res", resn);
		
		// cks
		result.put("cks", eventParams.sessionCookie);
		
		// ckp
		result.put("ckp", eventParams.persistentCookie);
		
		// ua
		final String appname = context.getPackageName();
		final String versionName = eventParams.appVersion;
		final String value2 = appname + "/" + versionName;
		result.put("ua", value2);
		
		// online
		result.put("online", netOnline);
		
		// ts1
		final long timeInMills = System.currentTimeMillis();
		// Seconds at send time, truncated by integer division, separate from the event's own "ltm"
		// time.
		result.put("ts1", timeInMills / 1000);
		
		// battery
		double batteryLevel = -1.0;
		
		Intent batteryIntent = null;
		if (context != null) {
			// Passing a null receiver returns the last sticky battery broadcast without
			// registering anything.
			batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		}
		
		int batScale = -1;
		int batIntPercent = -1;
		if (batteryIntent != null) {
			final int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
			final int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
			batScale = scale;
			batIntPercent = level;
		}
		
		// Percent is level*100/scale: level 45 of 100 gives 45.0, and level 3 of 5 gives 60.0.
		// Missing or invalid values leave -1.0, which is sent as an empty string.
		if (batIntPercent >= 0 && batScale > 0) {
			batteryLevel = batIntPercent * 100.0 / batScale;
		}
		
		final String battLevelStr = (batteryLevel == -1.0) ? "" : Double.toString(batteryLevel);
		result.put("mbat", battLevelStr);
		
		// os
		final String mOs = "Android " + Build.VERSION.RELEASE;
		result.put("mos", mOs);
		
		// orientation
		WindowManager wm = null;
		Display disp = null;
		if (context != null) {
			wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			disp = wm.getDefaultDisplay();
		}
		
		if (disp != null) {
			final int width1 = disp.getWidth();
			final int height1 = disp.getHeight();
			// Portrait (width below height) is 1, landscape or square is 2, and no display is 0.
			if (width1 < height1) {
				result.put("mori", 1);
			} else {
				result.put("mori", 2);
			}
		} else {
			result.put("mori", 0);
		}
		
		int netStatus = -1;
		
		final NetworkInfo activeNetwork;
		// Only networkMode 0 reads the active network; any other mode leaves mnetw at -1.
		if (SystemServices.networkMode == 0) {
			activeNetwork = SystemServices.connectivityManager.getActiveNetworkInfo();
		} else {
			NetworkFlags.enabled.booleanValue();
			activeNetwork = null;
		}
		
		if (activeNetwork != null) {
			// Wi-Fi is 1, the first group of mobile subtypes is 2 and the second group 3. Any
			// other mobile subtype or network type stays -1.
			if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
				netStatus = 1;
			} else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
				switch (activeNetwork.getSubtype()) {
					case TelephonyManager.NETWORK_TYPE_GPRS:
					case TelephonyManager.NETWORK_TYPE_EDGE:
					case TelephonyManager.NETWORK_TYPE_CDMA:
					case TelephonyManager.NETWORK_TYPE_1xRTT:
						netStatus = 2;
						break;
					case TelephonyManager.NETWORK_TYPE_UMTS:
					case TelephonyManager.NETWORK_TYPE_EVDO_0:
					case TelephonyManager.NETWORK_TYPE_EVDO_A:
					case TelephonyManager.NETWORK_TYPE_HSDPA:
					case TelephonyManager.NETWORK_TYPE_HSUPA:
					case TelephonyManager.NETWORK_TYPE_HSPA:
						netStatus = 3;
						break;
					default:
						netStatus = -1;
						break;
				}
			}
		}

		result.put("mnetw", netStatus);
		
		// carrier name
		TelephonyManager telManager = null;
		
		if (context != null) {
			telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		}
		
		// Stays empty when no telephony service is returned.
		String operatorName = "";
		if (telManager != null) {
			operatorName = telManager.getNetworkOperatorName();
		}
		
		result.put("mcn", operatorName);
		
		// device locale current locale information
		String localeString = "";
		if (context != null) {
			localeString = context.getResources().getConfiguration().locale.toString();
		}
		result.put("dln", localeString);
		
		// device model
		final String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		// The manufacturer is prefixed only when the model does not already start with it: model
		// "X1" from maker "Acme" becomes "Acme X1", while "Acme X1" stays as is.
		if (!model.startsWith(manufacturer)) {
			model = manufacturer + " " + model;
		}
		result.put("model", model);
		
		// power status is connected power indicator
		final Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		// A second sticky-broadcast read; charging or full counts as connected (1), and any other
		// or missing status as 0.
		final int batteryStatus = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
		final int powerStatus;
		
		if (batteryStatus == BatteryManager.BATTERY_STATUS_CHARGING ||
				batteryStatus == BatteryManager.BATTERY_STATUS_FULL) {
			powerStatus = 1; // connected to power source
		} else { powerStatus = 0; }
		
		result.put("powerstatus", powerStatus);
		
		// app name
		result.put("app_name", context.getPackageName());
		
		// app version
		result.put("app_ver", eventParams.appVersion);
		
		// sdk version
		result.put("ver", "4.4.0");
		
		// Every field is set before this line, so the body is complete before the checks below
		// run.
		final String body = (gson instanceof Gson) ? GsonInstrumentation.toJson(gson, result) : gson.toJson(result);
		
		// check if context has been provided
		if (context == null) {
			throw new IllegalStateException("Context is null. Forgot to call AnalyticsManager.INSTANCE.initialize()");
		}
		
		// check if account id has been provided
		if (accountId <= 0) {
			throw new IllegalStateException("Forgot to call AnalyticsManager.INSTANCE.setAccountId()");
		}
		
		// check if app id has been provided
		if (applicationId <= 0) {
			throw new IllegalStateException("Forgot to call AnalyticsManager.INSTANCE.setApplicationId()");
		}
		
		//post event
		this.executor.submit(new BackgroundTask(0, this, body)).isDone();
		return true;
	}
	
	/**
	 * Uploads all events currently stored in the local queue.
	 *
	 * @param settings The settings that define the cache configuration.
	 */
	public final synchronized void flushEvents(final AnalyticsSettings settings) {
		
		// already in progress, don't interrupt
		if (flushing) {
			// Only one flush is pending per instance. This method clears the flag only when
			// nothing is stored; on the other paths it stays set, and calls made meanwhile return
			// here at once.
			return;
		}
		
		flushing = true;
		if (settings.cacheDelay > 0) {
			// The delay is capped at 60 seconds: 5 schedules the task after 5000 ms and 90 after
			// 60000 ms. Zero or negative skips the timer and uploads now, and each delayed call
			// starts its own Timer thread.
			final int cacheTime = Math.min(Math.max(0, settings.cacheDelay), 60);
			final CacheFlushTask cacheFlushTask = new CacheFlushTask(this);
			new Timer().schedule(cacheFlushTask, cacheTime * 1000L);
		} else {
			pendingEvents = storage.getStoredParameters();
			if (pendingEvents != null && pendingEvents.size() > 0) {
				final int totalEvents = pendingEvents.size();
				// The request body is the list's toString form: each stored entry's string,
				// separated by comma and space, inside square brackets; the row count goes to the
				// response listener.
				final String eventDataString = pendingEvents.toString();
				final UploadResponseListener listener = new UploadResponseListener(this, totalEvents);
				final UploadErrorListener errorListener = new UploadErrorListener(this);
				final EventUploadRequest upload = new EventUploadRequest(eventDataString, listener, errorListener);
				dispatcher.add(upload);
			} else {
				// Nothing is stored, so the flag is released and the next call can flush.
				flushing = false;
			}
		}
	}
	
	/**
	 * Saves an event and flushes the stored events.
	 *
	 * @param event The event to be saved.
	 */
	public final void saveEvent(final JSONObject event) {
		// check how many unsent events exist
		int count = 0;
		// Counts stored rows by querying the whole table; a SQLException leaves count at 0, so the
		// insert is still tried.
		Cursor cursor;
		try {
			final SQLiteDatabase database = storage.database;
			if (!(database instanceof SQLiteDatabase)) {
				cursor = database.query("rakuten_analytics", null, null, null, null, null, null);
			} else {
				cursor = SQLiteInstrumentation.query(database, "rakuten_analytics", null, null, null, null, null, null);
			}
		} catch (final SQLException e) {
			cursor = null;
		}
		if (cursor != null) {
			count = cursor.getCount();
			cursor.close();
		}
		
		// at most 5000 events are stored
		if (count <= 5000) {
			final String parameters = JSONObjectInstrumentation.toString(event);
			// String literals are interned, so this lock is shared with any other block that
			// synchronizes on "dblock".
			synchronized ("dblock") {
				final ContentValues values = new ContentValues();
				values.put("parameters", parameters);
				// A failed insert is ignored and the event is lost.
				try {
					final SQLiteDatabase database = storage.database;
					if (!(database instanceof SQLiteDatabase)) {
						database.insert("rakuten_analytics", null, values);
					} else {
						SQLiteInstrumentation.insert(database, "rakuten_analytics", null, values);
					}
				} catch (final SQLException e) {
					// the event is dropped
				}
			}
		}
		
		// Flushes with the default settings whether or not this event was stored, so a full table
		// still triggers an upload.
		flushEvents(defaultSettings);
	}
}
