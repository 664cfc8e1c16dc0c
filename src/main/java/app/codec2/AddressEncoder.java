/*
 * Encoder for AddressRecord values, used through one shared INSTANCE. A two-level tag expression
 * is handed to FieldDescriptors.build during class initialization.
 */
package app.codec2;

import android.support.v4.media.b_2;
import com.salesforce.marketingcloud.analytics.o_2;
import common.FieldDescriptors;
import encoding.EncoderContext;
import encoding.ValueEncoder;
import java.io.IOException;

/** Encodes {@link AddressRecord} instances. */
public final class AddressEncoder implements ValueEncoder {

  public static final AddressEncoder INSTANCE = new AddressEncoder();

  static {
    // FieldTagImpl(1) sits inside a single o_2.b call that adds 2, giving two tags.
    FieldDescriptors.build(b_2.g(FieldTag.class,
        o_2.b(b_2.g(FieldTag.class, new FieldTagImpl(1)), 2)));
  }

  @Override public final void encode(Object value, Object context) throws IOException {
    // Any argument of the wrong type fails here with ClassCastException.
    AddressRecord subject = (AddressRecord) value;
    EncoderContext target = (EncoderContext) context;
    throw null;
  }
}
