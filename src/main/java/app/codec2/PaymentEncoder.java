/*
 * Encoder for PaymentRecord values with one shared INSTANCE. When the class is initialized, its
 * static block passes FieldDescriptors.build a single tag.
 */
package app.codec2;

import android.support.v4.media.b_2;
import common.FieldDescriptors;
import encoding.EncoderContext;
import encoding.ValueEncoder;
import java.io.IOException;

/** Encodes {@link PaymentRecord} instances. */
public final class PaymentEncoder implements ValueEncoder {

  public static final PaymentEncoder INSTANCE = new PaymentEncoder();

  static {
    // Only FieldTagImpl(1) is supplied, so there is one tag.
    FieldDescriptors.build(b_2.g(FieldTag.class, new FieldTagImpl(1)));
  }

  @Override public final void encode(Object value, Object context) throws IOException {
    // The casts accept only a PaymentRecord and an EncoderContext; other types throw
    // ClassCastException.
    PaymentRecord subject = (PaymentRecord) value;
    EncoderContext target = (EncoderContext) context;
    throw null;
  }
}
