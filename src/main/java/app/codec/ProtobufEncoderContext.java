/*
 * Writes objects to an output stream in protobuf wire format. add is the entry point:
 * encodeInternal picks the wire type from the value's runtime class, writing strings and byte
 * arrays length-delimited, doubles and floats as little-endian fixed 8 and 4 bytes, and other
 * numbers, booleans and enums as varints, and it recurses over collections and map entries. Other
 * classes go to a registered ObjectEncoder, to a ValueEncoder through the shared structContext, or
 * to the fallback encoder. Nested messages are encoded twice, first into a byte counter to learn
 * the length and then for real, so a nested encoder must write the same bytes on both passes.
 */
package app.codec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ProtobufEncoderContext implements encoding.EncoderContext {
    /**
     * Used for the bytes of every CharSequence; MapEntryEncoder also reads it.
     */
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Tags 1 and 2 here give the key and value fields of each map entry message written through
     * MapEntryEncoder.
     */
    public static final encoding.FieldDescriptor KEY_FIELD = new encoding.FieldDescriptor("key", props.PropertyMaps.of(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class, new ProtoTag(1))));
    public static final encoding.FieldDescriptor VALUE_FIELD = new encoding.FieldDescriptor("value", props.PropertyMaps.of(com.salesforce.marketingcloud.analytics.o_2.c(ProtobufField.class, new ProtoTag(2))));
    public static final MapEntryEncoder MAP_ENTRY_ENCODER = MapEntryEncoder.INSTANCE;
    /**
     * One instance is reused for every ValueEncoder call; encodeInternal resets its hasValue,
     * currentKey and nullAllowed before each use.
     */
    public final StringValueEncoderContext structContext = new StringValueEncoderContext(this);
    /**
     * The current sink; encodeNested swaps in a byte counter for its first pass and puts this
     * stream back afterwards.
     */
    public OutputStream out;
    /**
     * Looked up with obj.getClass(), so only the exact registered class matches, never a subclass
     * of it.
     */
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final encoding.ObjectEncoder fallbackEncoder;

    public ProtobufEncoderContext(ByteArrayOutputStream out, Map objectEncoders, Map valueEncoders, encoding.ObjectEncoder fallbackEncoder) {
        this.out = out;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * The ProtobufField property is read as a ProtoTag to get the number; a field without that
     * property throws EncodingException.
     */
    public static int getFieldTag(encoding.FieldDescriptor field) {
        ProtobufField protobufField = field.getProperty(ProtobufField.class);
        if (protobufField != null) {
            return ((ProtoTag) protobufField).tag;
        }
        throw new encoding.EncodingException("Field has no @Protobuf config");
    }

    /**
     * With skipDefault true, null, empty strings, zero numbers, false, empty byte arrays and empty
     * nested messages write nothing; collection elements and map entries are passed false so they
     * are written even when empty or zero.
     */
    public final void encodeInternal(encoding.FieldDescriptor field, Object obj, boolean skipDefault) throws IOException {
        if (obj == null) {
            return;
        }
        if (obj instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) obj;
            if (skipDefault && charSequence.length() == 0) {
                return;
            }
            // The key byte is the tag shifted left 3 with wire type 2; for tag 1 that is 0x0A,
            // then the UTF-8 byte length and the bytes, so "hé" gets length 3.
            writeVarint32((getFieldTag(field) << 3) | 2);
            byte[] bytes = charSequence.toString().getBytes(UTF_8);
            writeVarint32(bytes.length);
            this.out.write(bytes);
            return;
        }
        // Collections are handled after this block: each element is written under the same field
        // with its own tag, giving an unpacked repeated field.
        if (!(obj instanceof Collection)) {
            if (obj instanceof Map) {
                // Every entry becomes its own length-delimited message with the key as field 1 and
                // the value as field 2, written even when it comes out empty.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                    encodeNested(MAP_ENTRY_ENCODER, field, entry, false);
                }
                return;
            }
            if (obj instanceof Double) {
                double doubleValue = ((Double) obj).doubleValue();
                if (skipDefault && doubleValue == 0.0d) {
                    return;
                }
                // Wire type 1 is fixed 64-bit; protobuf needs these 8 bytes in little-endian
                // order.
                writeVarint32((getFieldTag(field) << 3) | 1);
                this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(doubleValue).array());
                return;
            }
            if (obj instanceof Float) {
                float floatValue = ((Float) obj).floatValue();
                if (skipDefault && floatValue == 0.0f) {
                    return;
                }
                // Wire type 5 is fixed 32-bit, also little-endian.
                writeVarint32((getFieldTag(field) << 3) | 5);
                this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
                return;
            }
            // Any other Number, such as Integer, Long or Short, is widened to long and written as
            // a wire type 0 varint; a negative value takes ten bytes.
            if (obj instanceof Number) {
                long longValue = ((Number) obj).longValue();
                if (skipDefault && longValue == 0) {
                    return;
                }
                ProtobufField protobufField = field.getProperty(ProtobufField.class);
                if (protobufField == null) {
                    throw new encoding.EncodingException("Field has no @Protobuf config");
                }
                writeVarint32(((ProtoTag) protobufField).tag << 3);
                writeVarint64(longValue);
                return;
            }
            // Booleans become the varint 1 or 0, so false is left out when skipDefault is set.
            if (obj instanceof Boolean) {
                encodeVarintField(field, ((Boolean) obj).booleanValue() ? 1 : 0, skipDefault);
                return;
            }
            if (obj instanceof byte[]) {
                byte[] byteArray = (byte[]) obj;
                if (skipDefault && byteArray.length == 0) {
                    return;
                }
                writeVarint32((getFieldTag(field) << 3) | 2);
                writeVarint32(byteArray.length);
                this.out.write(byteArray);
                return;
            }
            // Order decides the encoding: a registered ObjectEncoder beats a ValueEncoder, and
            // both beat the enum and fallback branches below.
            encoding.ObjectEncoder objectEncoder = (encoding.ObjectEncoder) this.objectEncoders.get(obj.getClass());
            if (objectEncoder != null) {
                encodeNested(objectEncoder, field, obj, skipDefault);
                return;
            }
            encoding.ValueEncoder valueEncoder = (encoding.ValueEncoder) this.valueEncoders.get(obj.getClass());
            if (valueEncoder != null) {
                // structContext is shared, so these three fields are reset before each value is
                // handed to the encoder.
                StringValueEncoderContext stringValueEncoderContext = this.structContext;
                stringValueEncoderContext.hasValue = false;
                stringValueEncoderContext.currentKey = field;
                stringValueEncoderContext.nullAllowed = skipDefault;
                valueEncoder.encode(obj, stringValueEncoderContext);
                return;
            }
            // Enums pass true, so a value of zero is dropped even inside a collection. A
            // NumberedEnum supplies its own number and any other enum uses its ordinal.
            if (obj instanceof NumberedEnum) {
                encodeVarintField(field, ((NumberedEnum) obj).getNumber(), true);
                return;
            } else if (obj instanceof Enum) {
                encodeVarintField(field, ((Enum) obj).ordinal(), true);
                return;
            } else {
                encodeNested(this.fallbackEncoder, field, obj, skipDefault);
                return;
            }
        }
        // Reached only for Collection values. Elements get skipDefault false, so an empty or zero
        // element still keeps its place, apart from the zero enums noted above.
        Iterator it = ((Collection) obj).iterator();
        while (it.hasNext()) {
            encodeInternal(field, it.next(), false);
        }
    }

    // Measures the nested message first, then writes its length prefix and encodes it again.
    public final void encodeNested(encoding.ObjectEncoder encoder, encoding.FieldDescriptor field, Object obj, boolean skipDefault) throws IOException {
        // Only its byteCount is read after the first pass; the encoder's output is sent here
        // instead of to the real stream.
        ByteCountingStream countingStream = new ByteCountingStream();
        long length;
        try {
            // out is restored in finally, so if the encoder throws, out still points at the real
            // sink.
            OutputStream previous = this.out;
            this.out = countingStream;
            try {
                encoder.encode(obj, this);
            } finally {
                this.out = previous;
            }
            length = countingStream.byteCount;
        } catch (Throwable th) {
            // The counter is still closed on failure. A close error is attached to the original
            // through addSuppressed, called by reflection, any reflection error is ignored, and
            // the original is rethrown.
            try {
                countingStream.close();
            } catch (Throwable suppressed) {
                try {
                    Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(th, suppressed);
                } catch (Exception ignored) {
                }
            }
            throw th;
        }
        countingStream.close();
        // An empty nested message is dropped only when skipDefault is set; map entries pass false
        // and so still write a zero-length field.
        if (skipDefault && length == 0) {
            return;
        }
        // Second pass: the tag with wire type 2, the measured length, then the encoder runs again
        // on the real stream. A 5-byte message at tag 3 gives 0x1A, 0x05 and then the 5 bytes.
        writeVarint32((getFieldTag(field) << 3) | 2);
        writeVarint64(length);
        encoder.encode(obj, this);
    }

    /**
     * Wire type 0 with an int value; a negative int goes through writeVarint32 and comes out as 5
     * bytes holding its 32-bit two's complement form.
     */
    public final void encodeVarintField(encoding.FieldDescriptor field, int value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0) {
            return;
        }
        ProtobufField protobufField = field.getProperty(ProtobufField.class);
        if (protobufField != null) {
            writeVarint32(((ProtoTag) protobufField).tag << 3);
            writeVarint32(value);
        } else {
            throw new encoding.EncodingException("Field has no @Protobuf config");
        }
    }

    /**
     * Emits 7 bits per byte, lowest group first, with the high bit set on every byte but the last;
     * the unsigned shift lets negative values end the loop. For example, 300 gives 0xAC then 0x02.
     */
    public final void writeVarint32(int value) throws IOException {
        while (((-128) & value) != 0) {
            this.out.write((value & 127) | 128);
            value >>>= 7;
        }
        this.out.write(value & 127);
    }

    /**
     * Same scheme for 64 bits. Only the low 7 bits survive each int cast, so the cast loses
     * nothing, and a negative long takes 10 bytes.
     */
    public final void writeVarint64(long value) throws IOException {
        while (((-128) & value) != 0) {
            this.out.write((((int) value) & 127) | 128);
            value >>>= 7;
        }
        this.out.write(((int) value) & 127);
    }

    @Override // encoding.EncoderContext
    public final encoding.EncoderContext addInt(encoding.FieldDescriptor field, int value) throws IOException {
        // Zero is left out, as with add on a default value.
        encodeVarintField(field, value, true);
        return this;
    }

    @Override // encoding.EncoderContext
    public final encoding.EncoderContext addLong(encoding.FieldDescriptor field, long value) throws IOException {
        // The tag is looked up only for a nonzero value, so a field with no protobuf config passes
        // silently while its value is 0.
        if (value != 0) {
            ProtobufField protobufField = field.getProperty(ProtobufField.class);
            if (protobufField != null) {
                writeVarint32(((ProtoTag) protobufField).tag << 3);
                writeVarint64(value);
            } else {
                throw new encoding.EncodingException("Field has no @Protobuf config");
            }
        }
        return this;
    }

    @Override // encoding.EncoderContext
    public final encoding.EncoderContext add(encoding.FieldDescriptor field, Object obj) throws IOException {
        // skipDefault is true, so default values given directly to a message field are omitted.
        encodeInternal(field, obj, true);
        return this;
    }
}
