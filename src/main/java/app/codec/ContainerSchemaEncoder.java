/*
 * Singleton encoder for ContainerMarker values, shared through INSTANCE. At class load, nested
 * helper calls build a ProtobufField property map from ProtoTag(1) and then the numbers 2 and 3.
 * The result goes to MapCopies.copyOf, and encode casts its inputs to ContainerMarker and
 * ObjectEncoderContext.
 */
package app.codec;

import java.io.IOException;

public final class ContainerSchemaEncoder implements encoders.ObjectEncoder {
  public static final ContainerSchemaEncoder INSTANCE = new ContainerSchemaEncoder();

  static {
    collect.MapCopies.copyOf(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class,
        androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class,
        androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class, new ProtoTag(1)), 2)), 3)));
  }

  @Override
  public final void encode(Object obj, Object o) throws IOException {
    ContainerMarker containerMarker = (ContainerMarker) obj;
    encoders.ObjectEncoderContext e = (encoders.ObjectEncoderContext) o;
    throw null;
  }
}
