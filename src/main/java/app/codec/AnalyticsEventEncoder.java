/*
 * Singleton encoder registered for AnalyticsEvent objects; encode casts its source to
 * AnalyticsEvent and its target to EncoderContext. Loading the class runs a nested chain of calls
 * over Tag.class, seeded with a ProtoTag of 1 and fed the numbers 2 through 7, and hands the
 * outermost result to Outlined.finish.
 */
package app.codec;

import app.encoding.EncoderContext;
import app.encoding.ObjectEncoder;
import app.support.Outlined;

import java.io.IOException;

public final class AnalyticsEventEncoder implements ObjectEncoder {
    public static final AnalyticsEventEncoder instance = new AnalyticsEventEncoder();

    @Override // app.encoding.ObjectEncoder
    public final void encode(Object source, Object target) throws IOException {
        // A source that is not an AnalyticsEvent, or a target that is not an EncoderContext, fails
        // here with ClassCastException.
        AnalyticsEvent event = (AnalyticsEvent) source;
        EncoderContext context = (EncoderContext) target;
        throw null;
    }

    static {
        // All six locals refer to the same Tag.class and only supply the class argument at each
        // nesting level.
        Class<Tag> first = Tag.class;
        Class<Tag> second = Tag.class;
        Class<Tag> third = Tag.class;
        Class<Tag> fourth = Tag.class;
        Class<Tag> fifth = Tag.class;
        Class<Tag> sixth = Tag.class;
        // Evaluated innermost first: ProtoTag(1) goes through o_2.c with the first local, then
        // each h_2.b call takes the previous result with the next number from 2 to 7, with seven
        // o_2.c calls in all.
        Outlined.finish(com.salesforce.marketingcloud.analytics.o_2.c(Tag.class,
                androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(sixth,
                androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(fifth,
                androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(fourth,
                androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(third,
                androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(second,
                androidx.activity.h_2.b(com.salesforce.marketingcloud.analytics.o_2.c(first, new ProtoTag(1)), 2)), 3)), 4)), 5)),
                6)), 7)));
    }
}
