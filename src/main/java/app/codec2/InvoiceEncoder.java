/*
 * Encoder for InvoiceRecord values, reached through one shared INSTANCE. Its static initializer
 * passes FieldDescriptors.build a four-level tag expression when the class first loads.
 */
package app.codec2;

import android.support.v4.media.b_2;
import com.salesforce.marketingcloud.analytics.o_2;
import common.FieldDescriptors;
import encoding.EncoderContext;
import encoding.ValueEncoder;
import java.io.IOException;

/** Encodes {@link InvoiceRecord} instances. */
public final class InvoiceEncoder implements ValueEncoder {

  public static final InvoiceEncoder INSTANCE = new InvoiceEncoder();

  static {
    // Built inside out from FieldTagImpl(1), with o_2.b calls adding 2, 3 and 4.
    FieldDescriptors.build(b_2.g(FieldTag.class,
        o_2.b(b_2.g(FieldTag.class,
        o_2.b(b_2.g(FieldTag.class,
        o_2.b(b_2.g(FieldTag.class, new FieldTagImpl(1)), 2)), 3)), 4)));
  }

  @Override public final void encode(Object value, Object context) throws IOException {
    // The value must be an InvoiceRecord and the context an EncoderContext, or ClassCastException
    // is thrown.
    InvoiceRecord subject = (InvoiceRecord) value;
    EncoderContext target = (EncoderContext) context;
    throw null;
  }
}
