/*
 * Encoder for AccountRecord values, reached through the shared INSTANCE. Its static block runs
 * once, when the class is first initialized, and passes FieldDescriptors.build a nested tag
 * expression.
 */
package app.codec2;

import android.support.v4.media.b_2;
import com.salesforce.marketingcloud.analytics.o_2;
import common.FieldDescriptors;
import encoding.EncoderContext;
import encoding.ValueEncoder;
import java.io.IOException;

/** Encodes {@link AccountRecord} instances. */
public final class AccountEncoder implements ValueEncoder {

  public static final AccountEncoder INSTANCE = new AccountEncoder();

  static {
    // There are six tags: FieldTagImpl(1) is innermost, and each enclosing o_2.b call adds the
    // next number, from 2 up to 6.
    FieldDescriptors.build(b_2.g(FieldTag.class,
        o_2.b(b_2.g(FieldTag.class,
        o_2.b(b_2.g(FieldTag.class,
        o_2.b(b_2.g(FieldTag.class,
        o_2.b(b_2.g(FieldTag.class,
        o_2.b(b_2.g(FieldTag.class, new FieldTagImpl(1)), 2)), 3)), 4)), 5)), 6)));
  }

  @Override public final void encode(Object value, Object context) throws IOException {
    // Either cast throws ClassCastException unless the arguments are an AccountRecord and an
    // EncoderContext.
    AccountRecord subject = (AccountRecord) value;
    EncoderContext target = (EncoderContext) context;
    throw null;
  }
}
