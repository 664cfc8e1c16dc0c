/*
 * Singleton encoder that writes a FormatMarker's formatValue as one field named "format". The
 * field descriptor is built once at class load from a ProtobufField property map with ProtoTag(1)
 * and is reused on every call.
 */
package app.codec;

import java.io.IOException;
import java.util.HashMap;

public final class FormatSchemaEncoder implements encoders.ObjectEncoder {
    public static final FormatSchemaEncoder INSTANCE = new FormatSchemaEncoder();
    public static final encoders.FieldDescriptor FORMAT_KEY;

    static {
        HashMap hashMap = com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class, new ProtoTag(1));
        // The descriptor is static, so all encode calls share one instance.
        FORMAT_KEY = new encoders.FieldDescriptor("format", props.PropertyMaps.copyOf(hashMap));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        FormatMarker formatMarker = (FormatMarker) obj;
        encoders.ObjectEncoderContext e = (encoders.ObjectEncoderContext) obj2;
        FormatValue formatValue = formatMarker.formatValue;
        // Only this one field is written for each marker, and the value is passed on unchanged.
        e.add(FORMAT_KEY, formatValue);
    }
}
