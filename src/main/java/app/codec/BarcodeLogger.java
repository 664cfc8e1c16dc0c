/*
 * Throttles dispatch per EventKey and hands each due event, with a resolved token, to a
 * LocaleRefreshTask on the main-thread executor. The constructor records the package name and app
 * version. It submits two async tasks through MlTaskHandler: a ModuleTask whose String result is
 * the preferred token, and the instance id lookup. It sets moduleId from DynamiteModule.d when the
 * key is in MODULE_NAMES. sendIfDue stamps lastSent and isDue reads those stamps.
 */
package app.codec;

import android.content.Context;
import android.os.SystemClock;

import async.AsyncResult;
import internal.AppInfoUtils;
import app.mlkit.internal.MainThreadExecutor;
import app.mlkit.internal.MlTaskHandler;
import app.mlkit.internal.SdkInstanceIdProvider;
import tokens.TokenRegistry;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class BarcodeLogger {
  public static final ModuleNameMap MODULE_NAMES;
  public static ModuleLoader sharedModuleLoader;
  public final String appVersion;
  public final HashMap lastSent;
  public final AsyncResult fallbackTask;
  public final String moduleKey;
  public final int moduleId;
  public final HashMap pending;
  public final AsyncResult primaryTask;
  public final String packageName;
  public final SdkInstanceIdProvider options;
  public final BarcodeProvider provider;

  static {
    Object[] entries = {"optional-module-barcode", "com.google.android.gms.vision.barcode"};
    MODULE_NAMES = new ModuleNameMap(entries);
  }

  public BarcodeLogger(Context context, SdkInstanceIdProvider commonOptions, ProviderFactory providerFactory,
      String key) {
    lastSent = new HashMap<>();
    pending = new HashMap<>();
    packageName = context.getPackageName();
    String versionCode = AppInfoUtils.getAppVersionCode(context);
    appVersion = versionCode;
    options = commonOptions;
    provider = providerFactory;
    ModuleInit.init();
    moduleKey = key;
    MlTaskHandler taskHandler = MlTaskHandler.getInstance();
    // getClass throws NullPointerException if getInstance returned null, before any task is
    // submitted.
    taskHandler.getClass();
    primaryTask = MlTaskHandler.submit(new ModuleTask(this));
    MlTaskHandler fallbackHandler = MlTaskHandler.getInstance();
    Callable callable = commonOptions::getInstanceId;
    fallbackHandler.getClass();
    fallbackTask = MlTaskHandler.submit(callable);
    ModuleNameMap nameMap = MODULE_NAMES;
    // Keys missing from MODULE_NAMES get -1 instead of a DynamiteModule.d lookup.
    moduleId = nameMap.containsKey(key) ? DynamiteModule.d(context, (String) nameMap.get(key), false) : -1;
  }

  /**
   * Nearest-rank lookup at index ceil(percent/100 * size) - 1, floored at 0: size 10 and percent
   * 95 gives ceil(9.5) = 10, so index 9, while percent 0 gives index 0. The result is a percentile
   * only for a list sorted ascending, and an empty list throws IndexOutOfBoundsException.
   */
  public static long percentile(ArrayList list, double percent) {
    int ceil = (int) Math.ceil((percent / 100.0d) * list.size());
    return ((Long) list.get(Math.max(ceil - 1, 0))).longValue();
  }

  public final void sendIfDue(Sourceable data, EventKey key) {
    long elapsedRealtime = SystemClock.elapsedRealtime();
    if (!isDue(key, elapsedRealtime)) {
      return;
    }
    // Stamping before dispatch drops a repeat within 30 seconds even while this task is still
    // queued.
    lastSent.put(key, Long.valueOf(elapsedRealtime));
    Source source = data.getSource();
    String token = resolveToken();
    Object lock = MlTaskHandler.lock;
    Executor executor = MainThreadExecutor.INSTANCE;
    LocaleRefreshTask task = new LocaleRefreshTask(this, source, key, token);
    executor.execute(task);
  }

  public final String resolveToken() {
    AsyncResult primaryTask = this.primaryTask;
    // Uses TokenRegistry.DEFAULT for moduleKey whenever the primary task has not succeeded.
    if (primaryTask.isSuccessful()) {
      return (String) primaryTask.getResult();
    }
    TokenRegistry registry = TokenRegistry.DEFAULT;
    String key = moduleKey;
    return registry.getToken(key);
  }

  // An event is due when it was never sent or was last sent more than 30 seconds ago.
  public final boolean isDue(EventKey key, long timestamp) {
    boolean due = false;
    HashMap lastSent = this.lastSent;
    if (lastSent.get(key) == null) {
      due = true;
    } else if (timestamp - ((Long) lastSent.get(key)).longValue() > TimeUnit.SECONDS.toMillis(30L)) {
      due = true;
    }
    return due;
  }
}
