/*
 * Supplies a random per-install identifier kept in shared preferences, creating and saving one on
 * first use. COMPONENT registers the class with the component system, declaring dependencies on
 * MlKitContext and Context and naming the factory that builds it.
 */
package app.mlkit.internal;

import android.content.Context;
import android.content.SharedPreferences;

import components.Component;
import components.Dependency;

import factories.ComponentFactories;

import java.util.UUID;

public final class SdkInstanceIdProvider {

  public static final Component<?> COMPONENT;
  public final Context context;

  static {
    Component.Builder builder = Component.builder(SdkInstanceIdProvider.class);
    builder.add(new Dependency(1, 0, MlKitContext.class));
    builder.add(new Dependency(1, 0, Context.class));
    builder.factory = ComponentFactories.sdkInstanceIdFactory;
    COMPONENT = builder.build();
  }

  public SdkInstanceIdProvider(Context context) {
    this.context = context;
  }

  /**
   * Synchronized so two concurrent first calls can't each generate a different id. apply writes to
   * disk in the background but updates the in-memory preferences at once, so a later call in this
   * process reads the saved id.
   */
  public final synchronized String getInstanceId() {
    SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.mlkit.internal", 0);
    String id = sharedPreferences.getString("ml_sdk_instance_id", null);
    if (id != null) {
      return id;
    }
    // A random UUID string, for example of the form 8-4-4-4-12 hex digits, becomes the id.
    String newId = UUID.randomUUID().toString();
    context
        .getSharedPreferences("com.google.mlkit.internal", 0)
        .edit()
        .putString("ml_sdk_instance_id", newId)
        .apply();
    return newId;
  }
}
