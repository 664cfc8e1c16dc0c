/*
 * Encoder for ContactRecord values, used through the shared INSTANCE. At class initialization it
 * gives FieldDescriptors.build a two-level tag expression.
 */
package app.codec2;

import android.support.v4.media.b_2;
import com.salesforce.marketingcloud.analytics.o_2;
import common.FieldDescriptors;
import encoding.EncoderContext;
import encoding.ValueEncoder;
import java.io.IOException;

/** Encodes {@link ContactRecord} instances. */
public final class ContactEncoder implements ValueEncoder {

  public static final ContactEncoder INSTANCE = new ContactEncoder();

  static {
    // Two tags: FieldTagImpl(1), then 2 added by the enclosing o_2.b call.
    FieldDescriptors.build(b_2.g(FieldTag.class,
        o_2.b(b_2.g(FieldTag.class, new FieldTagImpl(1)), 2)));
  }

  @Override public final void encode(Object value, Object context) throws IOException {
    // The casts reject any type other than ContactRecord and EncoderContext with
    // ClassCastException.
    ContactRecord subject = (ContactRecord) value;
    EncoderContext target = (EncoderContext) context;
    throw null;
  }
}
