/*
 * Encoder for CartRecord values, shared through INSTANCE. During class initialization
 * FieldDescriptors.build receives a single tag.
 */
package app.codec2;

import android.support.v4.media.b_2;
import common.FieldDescriptors;
import encoding.EncoderContext;
import encoding.ValueEncoder;
import java.io.IOException;

/** Encodes {@link CartRecord} instances. */
public final class CartEncoder implements ValueEncoder {

  public static final CartEncoder INSTANCE = new CartEncoder();

  static {
    // Builds from FieldTagImpl(1) alone, so there is one tag.
    FieldDescriptors.build(b_2.g(FieldTag.class, new FieldTagImpl(1)));
  }

  @Override public final void encode(Object value, Object context) throws IOException {
    // The value must be a CartRecord and the context an EncoderContext, or the cast throws.
    CartRecord subject = (CartRecord) value;
    EncoderContext target = (EncoderContext) context;
    throw null;
  }
}
