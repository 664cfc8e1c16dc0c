/*
 * Encodes one Map.Entry as a nested message of two fields: the key under KEY_FIELD, tag 1, and the
 * value under VALUE_FIELD, tag 2. ProtobufEncoderContext passes its shared INSTANCE to
 * encodeNested once for each entry of a Map value.
 */
package app.codec;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

public final class MapEntryEncoder implements encoding.ObjectEncoder {
    /**
     * The class has no state, so one instance serves every call.
     */
    public static final MapEntryEncoder INSTANCE = new MapEntryEncoder();

    @Override
    public final void encode(Object value, Object output) throws IOException {
        Map.Entry entry = (Map.Entry) value;
        encoding.EncoderContext context = (encoding.EncoderContext) output;
        Charset charset = ProtobufEncoderContext.UTF_8;
        Object key = entry.getKey();
        context.add(ProtobufEncoderContext.KEY_FIELD, key);
        context.add(ProtobufEncoderContext.VALUE_FIELD, entry.getValue());
    }
}
