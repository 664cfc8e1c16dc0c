package app.codec;

import java.io.IOException;

/**
 * Singleton encoder for MetricMarkerThree values, shared through INSTANCE. At class load, nested
 * helper calls build a ProtobufField property map from ProtoTag(1) and then the numbers 2 and 3,
 * and the result goes to MapCopies.copyOf.
 */
public final class PayloadSchemaEncoderThree implements encoders.ObjectEncoder {
  public static final PayloadSchemaEncoderThree INSTANCE = new PayloadSchemaEncoderThree();

  static {
    collect.MapCopies.copyOf(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class,
        androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class,
        androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class, new ProtoTag(1)), 2)), 3)));
  }

  @Override
  public final void encode(Object obj, Object o) throws IOException {
    MetricMarkerThree metricMarkerThree = (MetricMarkerThree) obj;
    encoders.ObjectEncoderContext e = (encoders.ObjectEncoderContext) o;
    throw null;
  }
}
