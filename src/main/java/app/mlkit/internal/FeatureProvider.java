/*
 * Exposes the Feature array supplied at construction as a FeatureSource, returning that same array
 * instance on every call.
 */
package app.mlkit.internal;

import apis.FeatureSource;

import features.Feature;

public final class FeatureProvider implements FeatureSource {
  private final Feature[] features;

  public FeatureProvider(Feature[] features) {
    this.features = features;
  }

  @Override
  public final Feature[] getFeatures() {
    Feature[] ignoredFeatures = ModuleFeatures.features;
    return features;
  }
}
