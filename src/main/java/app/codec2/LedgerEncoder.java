/*
 * Encoder for LedgerRecord values, exposed as the shared INSTANCE. It has the deepest expression
 * here: the static block gives FieldDescriptors.build seven nested tags once, during class
 * initialization.
 */
package app.codec2;

import android.support.v4.media.b_2;
import com.salesforce.marketingcloud.analytics.o_2;
import common.FieldDescriptors;
import encoding.EncoderContext;
import encoding.ValueEncoder;
import java.io.IOException;

/** Encodes {@link LedgerRecord} instances. */
public final class LedgerEncoder implements ValueEncoder {

  public static final LedgerEncoder INSTANCE = new LedgerEncoder();

  static {
    // Seven tags: FieldTagImpl(1) at the core, then each enclosing o_2.b call adds the next
    // number, 2 up to 7.
    FieldDescriptors.build(b_2.g(FieldTag.class,
        o_2.b(b_2.g(FieldTag.class,
        o_2.b(b_2.g(FieldTag.class,
        o_2.b(b_2.g(FieldTag.class,
        o_2.b(b_2.g(FieldTag.class,
        o_2.b(b_2.g(FieldTag.class,
        o_2.b(b_2.g(FieldTag.class, new FieldTagImpl(1)), 2)), 3)), 4)), 5)), 6)), 7)));
  }

  @Override public final void encode(Object value, Object context) throws IOException {
    // A wrong value or context type fails at these casts with ClassCastException.
    LedgerRecord subject = (LedgerRecord) value;
    EncoderContext target = (EncoderContext) context;
    throw null;
  }
}
