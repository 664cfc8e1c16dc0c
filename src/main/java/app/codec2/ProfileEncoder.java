/*
 * Encoder for ProfileRecord values, held as one shared INSTANCE. Its static initializer passes
 * FieldDescriptors.build four nested tags when the class first loads.
 */
package app.codec2;

import android.support.v4.media.b_2;
import com.salesforce.marketingcloud.analytics.o_2;
import common.FieldDescriptors;
import encoding.EncoderContext;
import encoding.ValueEncoder;
import java.io.IOException;

/** Encodes {@link ProfileRecord} instances. */
public final class ProfileEncoder implements ValueEncoder {

  public static final ProfileEncoder INSTANCE = new ProfileEncoder();

  static {
    // Starts from FieldTagImpl(1), and each enclosing o_2.b call adds 2, then 3, then 4.
    FieldDescriptors.build(b_2.g(FieldTag.class,
        o_2.b(b_2.g(FieldTag.class,
        o_2.b(b_2.g(FieldTag.class,
        o_2.b(b_2.g(FieldTag.class, new FieldTagImpl(1)), 2)), 3)), 4)));
  }

  @Override public final void encode(Object value, Object context) throws IOException {
    // Throws ClassCastException unless the value is a ProfileRecord and the context an
    // EncoderContext.
    ProfileRecord subject = (ProfileRecord) value;
    EncoderContext target = (EncoderContext) context;
    throw null;
  }
}
