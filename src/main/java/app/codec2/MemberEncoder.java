/*
 * Encoder for MemberRecord values, used through one shared INSTANCE. At class initialization its
 * static block passes FieldDescriptors.build a five-level tag expression.
 */
package app.codec2;

import android.support.v4.media.b_2;
import com.salesforce.marketingcloud.analytics.o_2;
import common.FieldDescriptors;
import encoding.EncoderContext;
import encoding.ValueEncoder;
import java.io.IOException;

/** Encodes {@link MemberRecord} instances. */
public final class MemberEncoder implements ValueEncoder {

  public static final MemberEncoder INSTANCE = new MemberEncoder();

  static {
    // Five tags: FieldTagImpl(1) innermost, then o_2.b calls adding 2, 3, 4 and 5 going outward.
    FieldDescriptors.build(b_2.g(FieldTag.class,
        o_2.b(b_2.g(FieldTag.class,
        o_2.b(b_2.g(FieldTag.class,
        o_2.b(b_2.g(FieldTag.class,
        o_2.b(b_2.g(FieldTag.class, new FieldTagImpl(1)), 2)), 3)), 4)), 5)));
  }

  @Override public final void encode(Object value, Object context) throws IOException {
    // These casts throw ClassCastException unless given a MemberRecord and an EncoderContext.
    MemberRecord subject = (MemberRecord) value;
    EncoderContext target = (EncoderContext) context;
    throw null;
  }
}
