/*
 * Singleton encoder for OpaqueHolderLc values, shared through INSTANCE. At class load it builds
 * one ProtobufField property map through nested helper calls and passes it to MapCopies.copyOf.
 * encode casts its inputs to OpaqueHolderLc and ObjectEncoderContext.
 */
package app.codec;

import java.io.IOException;

public final class PayloadSchemaEncoderNine implements encoders.ObjectEncoder {
  public static final PayloadSchemaEncoderNine INSTANCE = new PayloadSchemaEncoderNine();

  static {
    // The nesting runs inside out: the innermost call starts from ProtoTag(1), and each enclosing
    // pair of calls passes the next number, 2, 3 and so on up to 9. The outermost copyOf therefore
    // gets the map after 9.
    collect.MapCopies.copyOf(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class,
        androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class,
        androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class,
        androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class,
        androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class,
        androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class,
        androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class,
        androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class,
        androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class, new ProtoTag(1)), 2)), 3)), 4)), 5)),
        6)), 7)), 8)), 9)));
  }

  @Override
  public final void encode(Object obj, Object o) throws IOException {
    OpaqueHolderLc opaqueHolderLc = (OpaqueHolderLc) obj;
    encoders.ObjectEncoderContext e = (encoders.ObjectEncoderContext) o;
    throw null;
  }
}
