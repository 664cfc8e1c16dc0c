/*
 * FeatureSource that returns the Feature array passed to its constructor, handing out the same
 * array reference each time.
 */
package app.mlkit.internal;

import apis.FeatureSource;

import features.Feature;

public final class FeatureProviderImpl implements FeatureSource {
  private final Feature[] features;

  public FeatureProviderImpl(Feature[] features) {
    this.features = features;
  }

  @Override
  public final Feature[] getFeatures() {
    Feature[] returnedFeatures = ModuleFeatures.features;
    return features;
  }
}
