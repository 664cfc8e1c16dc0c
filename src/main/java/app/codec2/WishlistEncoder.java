/*
 * Encoder for WishlistRecord values, shared as INSTANCE. At class initialization its static block
 * hands FieldDescriptors.build one tag.
 */
package app.codec2;

import android.support.v4.media.b_2;
import common.FieldDescriptors;
import encoding.EncoderContext;
import encoding.ValueEncoder;
import java.io.IOException;

/** Encodes {@link WishlistRecord} instances. */
public final class WishlistEncoder implements ValueEncoder {

  public static final WishlistEncoder INSTANCE = new WishlistEncoder();

  static {
    // Only FieldTagImpl(1) is passed, so there is a single tag.
    FieldDescriptors.build(b_2.g(FieldTag.class, new FieldTagImpl(1)));
  }

  @Override public final void encode(Object value, Object context) throws IOException {
    // These casts throw ClassCastException unless the value is a WishlistRecord and the context an
    // EncoderContext.
    WishlistRecord subject = (WishlistRecord) value;
    EncoderContext target = (EncoderContext) context;
    throw null;
  }
}
