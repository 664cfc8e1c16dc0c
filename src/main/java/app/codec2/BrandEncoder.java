/*
 * Encoder for BrandRecord values with one shared INSTANCE. Its static block hands
 * FieldDescriptors.build a single tag when the class loads.
 */
package app.codec2;

import android.support.v4.media.b_2;
import common.FieldDescriptors;
import encoding.EncoderContext;
import encoding.ValueEncoder;
import java.io.IOException;

/** Encodes {@link BrandRecord} instances. */
public final class BrandEncoder implements ValueEncoder {

  public static final BrandEncoder INSTANCE = new BrandEncoder();

  static {
    // Only FieldTagImpl(1) is passed, with no o_2.b wrapping.
    FieldDescriptors.build(b_2.g(FieldTag.class, new FieldTagImpl(1)));
  }

  @Override public final void encode(Object value, Object context) throws IOException {
    // Casts fail with ClassCastException for any other record or context type.
    BrandRecord subject = (BrandRecord) value;
    EncoderContext target = (EncoderContext) context;
    throw null;
  }
}
