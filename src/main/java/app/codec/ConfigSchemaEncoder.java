/*
 * Singleton encoder for ConfigMarker values, shared through INSTANCE. At class load, nested helper
 * calls build a ProtobufField property map from ProtoTag(1) and then the number 2, and the result
 * goes to MapCopies.copyOf.
 */
package app.codec;

import java.io.IOException;

public final class ConfigSchemaEncoder implements encoders.ObjectEncoder {

  public static final ConfigSchemaEncoder INSTANCE = new ConfigSchemaEncoder();

  static {
    collect.MapCopies.copyOf(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class,
        androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class, new ProtoTag(1)), 2)));
  }

  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    ConfigMarker configMarker = (ConfigMarker) obj;
    encoders.ObjectEncoderContext e = (encoders.ObjectEncoderContext) obj2;
    throw null;
  }
}
