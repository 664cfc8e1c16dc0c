package app.codec;

import java.io.IOException;

/**
 * Singleton encoder for MetricMarker values, shared through INSTANCE. At class load, nested helper
 * calls build a ProtobufField property map from ProtoTag(1) and then the number 2. The result goes
 * to MapCopies.copyOf.
 */
public final class PayloadSchemaEncoderTwo implements encoders.ObjectEncoder {
  public static final PayloadSchemaEncoderTwo INSTANCE = new PayloadSchemaEncoderTwo();

  static {
    collect.MapCopies.copyOf(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class,
        androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class, new ProtoTag(1)), 2)));
  }

  @Override
  public final void encode(Object obj, Object o) throws IOException {
    MetricMarker metricMarker = (MetricMarker) obj;
    encoders.ObjectEncoderContext e = (encoders.ObjectEncoderContext) o;
    throw null;
  }
}
