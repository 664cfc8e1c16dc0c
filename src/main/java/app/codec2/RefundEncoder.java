/*
 * Encoder for RefundRecord values, exposed as one shared INSTANCE. At class initialization it
 * passes FieldDescriptors.build a two-level tag expression.
 */
package app.codec2;

import android.support.v4.media.b_2;
import com.salesforce.marketingcloud.analytics.o_2;
import common.FieldDescriptors;
import encoding.EncoderContext;
import encoding.ValueEncoder;
import java.io.IOException;

/** Encodes {@link RefundRecord} instances. */
public final class RefundEncoder implements ValueEncoder {

  public static final RefundEncoder INSTANCE = new RefundEncoder();

  static {
    // Two tags: FieldTagImpl(1) plus the 2 added by one enclosing o_2.b call.
    FieldDescriptors.build(b_2.g(FieldTag.class,
        o_2.b(b_2.g(FieldTag.class, new FieldTagImpl(1)), 2)));
  }

  @Override public final void encode(Object value, Object context) throws IOException {
    // A value other than a RefundRecord, or a non-EncoderContext context, throws
    // ClassCastException here.
    RefundRecord subject = (RefundRecord) value;
    EncoderContext target = (EncoderContext) context;
    throw null;
  }
}
