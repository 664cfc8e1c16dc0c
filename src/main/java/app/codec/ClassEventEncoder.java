/*
 * Singleton encoder registered for ClassEvent objects; encode casts its arguments to ClassEvent
 * and EncoderContext. Loading the class nests calls over Tag.class, seeded with ProtoTag(1) and
 * fed the numbers 2 and 3, then passes the result to Outlined.finish.
 */
package app.codec;

import app.encoding.EncoderContext;
import app.encoding.ObjectEncoder;
import app.support.Outlined;

import java.io.IOException;

public final class ClassEventEncoder implements ObjectEncoder {
    public static final ClassEventEncoder instance = new ClassEventEncoder();

    @Override // app.encoding.ObjectEncoder
    public final void encode(Object source, Object target) throws IOException {
        ClassEvent event = (ClassEvent) source;
        EncoderContext context = (EncoderContext) target;
        throw null;
    }

    static {
        Class<Tag> first = Tag.class;
        Class<Tag> second = Tag.class;
        // Evaluated innermost first, with three o_2.c calls and two h_2.b calls in all.
        Outlined.finish(com.salesforce.marketingcloud.analytics.o_2.c(Tag.class,
                androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(second,
                androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(first, new ProtoTag(1)), 2)), 3)));
    }
}
