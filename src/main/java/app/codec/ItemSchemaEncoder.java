/*
 * Singleton encoder for ItemMarker values, shared through INSTANCE. At class load, nested helper
 * calls build a ProtobufField property map from ProtoTag(1) and then the numbers 2 and 3, and the
 * result goes to MapCopies.copyOf.
 */
package app.codec;

import java.io.IOException;

public final class ItemSchemaEncoder implements encoders.ObjectEncoder {
  public static final ItemSchemaEncoder INSTANCE = new ItemSchemaEncoder();

  static {
    collect.MapCopies.copyOf(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class,
        androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class,
        androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class, new ProtoTag(1)), 2)), 3)));
  }

  @Override
  public final void encode(Object obj, Object o) throws IOException {
    ItemMarker itemMarker = (ItemMarker) obj;
    encoders.ObjectEncoderContext e = (encoders.ObjectEncoderContext) o;
    throw null;
  }
}
