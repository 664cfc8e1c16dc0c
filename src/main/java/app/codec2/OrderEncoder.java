/*
 * Encoder for OrderRecord values, exposed through a single shared INSTANCE. Its static block
 * passes FieldDescriptors.build a five-level tag expression during class initialization.
 */
package app.codec2;

import android.support.v4.media.b_2;
import com.salesforce.marketingcloud.analytics.o_2;
import common.FieldDescriptors;
import encoding.EncoderContext;
import encoding.ValueEncoder;
import java.io.IOException;

/** Encodes {@link OrderRecord} instances. */
public final class OrderEncoder implements ValueEncoder {

  public static final OrderEncoder INSTANCE = new OrderEncoder();

  static {
    // Five tags, built outward from FieldTagImpl(1), with o_2.b calls adding 2 through 5 in order.
    FieldDescriptors.build(b_2.g(FieldTag.class,
        o_2.b(b_2.g(FieldTag.class,
        o_2.b(b_2.g(FieldTag.class,
        o_2.b(b_2.g(FieldTag.class,
        o_2.b(b_2.g(FieldTag.class, new FieldTagImpl(1)), 2)), 3)), 4)), 5)));
  }

  @Override public final void encode(Object value, Object context) throws IOException {
    // A value that is not an OrderRecord, or a context that is not an EncoderContext, throws
    // ClassCastException.
    OrderRecord subject = (OrderRecord) value;
    EncoderContext target = (EncoderContext) context;
    throw null;
  }
}
