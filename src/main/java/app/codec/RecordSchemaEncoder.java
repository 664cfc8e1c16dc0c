/*
 * Singleton encoder for RecordMarker values, shared through INSTANCE. At class load, nested helper
 * calls build a ProtobufField property map. The innermost call starts from ProtoTag(1) and each
 * enclosing call passes the next number up to 4, and the result goes to MapCopies.copyOf.
 */
package app.codec;

import java.io.IOException;

public final class RecordSchemaEncoder implements encoders.ObjectEncoder {
  public static final RecordSchemaEncoder INSTANCE = new RecordSchemaEncoder();

  static {
    collect.MapCopies.copyOf(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class,
        androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class,
        androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class,
        androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class, new ProtoTag(1)), 2)), 3)), 4)));
  }

  @Override
  public final void encode(Object obj, Object o) throws IOException {
    RecordMarker recordMarker = (RecordMarker) obj;
    encoders.ObjectEncoderContext e = (encoders.ObjectEncoderContext) o;
    throw null;
  }
}
