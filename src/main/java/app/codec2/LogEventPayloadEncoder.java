/*
 * Turns result holders into transport events and sends each one over one of two lazily created
 * transports, chosen by the RouterConfig level. Level 0 uses the JSON transport, which exists only
 * when the default upload target supports "json". Any other level uses the default transport.
 * encodeLogEvent first marks the format on the event details and attaches a ConfigRecord to the
 * holder's builder. It then serializes an EncodableEvent to UTF-8 JSON text or protobuf bytes and
 * wraps the result in a VERY_LOW priority TransportEvent.
 */
package app.codec2;

import android.content.Context;

import app.codec.EventBuilder;
import app.codec.TransportSupplier;
import app.encoders.BaseTypeEncoder;
import app.encoders.EncoderException;
import app.encoders.TypeEncoder;
import app.encoding.EncoderConfigurator;
import app.inject.LazyValue;
import app.json.JsonEncoderBuilder;
import app.json.JsonValueWriter;
import app.transport.EncodingFormat;
import app.transport.EventPriority;
import app.transport.EventTransport;
import app.transport.TransportEvent;
import app.transport.runtime.EventTransportFactory;
import app.transport.runtime.TransportHub;
import app.transport.upload.UploadTarget;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public final class LogEventPayloadEncoder implements EventSink {
    /**
     * Created on first get from the hub's factory, with 1 as TransportSupplier's second argument.
     * It serves every level other than 0.
     */
    public final LazyValue defaultEncoder;

    /**
     * Stays null when the default upload target lacks the "json" format. dispatch then sends
     * nothing for level 0.
     */
    public LazyValue jsonEncoder;
    public final RouterConfig config;

    public LogEventPayloadEncoder(Context context, RouterConfig config) {
        this.config = config;
        UploadTarget transport = UploadTarget.DEFAULT;
        // The hub must be initialized with the context before getInstance is called on the next
        // line.
        TransportHub.initialize(context);

        EventTransportFactory config2 = TransportHub.getInstance().newFactory(transport);

        if (UploadTarget.SUPPORTED_FORMATS.contains(new EncodingFormat("json"))) {
            jsonEncoder = new LazyValue<>(new JsonTransportProvider(config2));
        }
        defaultEncoder = new LazyValue<>(new TransportSupplier(config2, 1));
    }


    public static TransportEvent encodeLogEvent(RouterConfig config, ResultHolder holder) {
        EncodableEvent logEventCreator;
        JsonEncoderBuilder config2;
        StringWriter t;
        BaseTypeEncoder encoder;
        int level;
        ProtobufWriter protoWriter;
        HashMap encodingRules;
        HashMap implementations;
        byte[] bytes;

        level = config.getLevel();
        // The holder must be an EventResultHolder or this cast throws. Worked values for the flag
        // below: level 0 gives 0 ^ 1 = 1, so jsonFormat is true. Level 1 gives 0 and level 2 gives
        // 3, so both are false.
        EventResultHolder eventHolder = (EventResultHolder) holder;
        // level 0 means the JSON encoding, every other level the protobuf one
        eventHolder.result.jsonFormat = 1 == (level ^ 1);
        EventDetails details = eventHolder.result;
        details.secondaryFlag = Boolean.FALSE;

        ConfigRecord record = new ConfigRecord(details);
        EventBuilder builder = eventHolder.source;
        // The holder's builder is changed in place, so the encoders below see the ConfigRecord,
        // and so does any later user of the same builder.
        builder.details = record;

        try {

            // ApiInit is initialized before the shared configurator registers its encoders on
            // either builder.
            ApiInit.initialize();
            EncoderConfigurator configurator = EncoderConfigurator.INSTANCE;

            if (level == 0) {
                logEventCreator = new EncodableEvent(builder);
                config2 = new JsonEncoderBuilder();
                configurator.configure(config2);
                // Set after configure, so this value is the one the writer receives, whatever
                // configure left in the field.
                config2.ignoreNulls = true;
                t = new StringWriter();
                try {
                    JsonValueWriter valueWriter = new JsonValueWriter(t, config2.objectEncoders, config2.valueEncoders, config2.fallbackEncoder, config2.ignoreNulls);
                    valueWriter.write(logEventCreator);
                    // finish and then flush push all buffered output into the StringWriter before
                    // its text is read below.
                    valueWriter.finish();
                    valueWriter.writer.flush();
                } catch (IOException e) {}
                // Converting the JSON text to UTF-8 bytes is the only step in this method that can
                // raise UnsupportedEncodingException.
                bytes = t.toString().getBytes("utf-8");
            }
            else {
                logEventCreator = new EncodableEvent(builder);
                ProtoEncoderBuilder encodingBuilder = new ProtoEncoderBuilder();
                configurator.configure(encodingBuilder);
                // The writer receives copies of the builder's encoder maps, taken after the
                // configurator has filled them.
                encodingRules = new HashMap<>(encodingBuilder.objectEncoders);
                implementations = new HashMap<>(encodingBuilder.valueEncoders);
                DefaultObjectEncoder fallbackEncoder = encodingBuilder.fallbackEncoder;
                ByteArrayOutputStream stream = new ByteArrayOutputStream();

                try
                {
                    protoWriter = new ProtobufWriter(stream, encodingRules, implementations, fallbackEncoder);
                    // The top-level encoder is looked up by EncodableEvent's class. Without one,
                    // an EncoderException is thrown instead of writing any bytes.
                    encoder = (TypeEncoder) encodingRules.get(EncodableEvent.class);

                    if (encoder == null) {
                        throw new EncoderException("No encoder for ".concat(String.valueOf(EncodableEvent.class)));
                    }
                    encoder.encode(logEventCreator, protoWriter);
                } catch (IOException e) {}
                bytes = stream.toByteArray();
            }
        } catch (UnsupportedEncodingException e2) {
            // An unsupported UTF-8 charset becomes an unchecked UnsupportedOperationException that
            // carries the original as its cause.
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e2);
        }

        // Both branches end here, and every event is sent at VERY_LOW priority.
        return new TransportEvent<>(bytes, EventPriority.VERY_LOW);
    }

    @Override
    public final void dispatch(ResultHolder resultHolder) {
        RouterConfig config1;
        int level;
        LazyValue encoder;
        EventTransport bundler;
        TransportEvent payload;

        config1 = config;
        level = config1.getLevel();

        // The transport is checked before encoding. With no JSON transport, the holder is left
        // unchanged and nothing is sent.
        if (level == 0) {
            encoder = jsonEncoder;

            if (encoder != null) {
                bundler = (EventTransport) encoder.get();
                payload = encodeLogEvent(config1, resultHolder);
                bundler.send(payload);
            }
        }
        else {
            // Every non-zero level uses the default transport, created on its first use.
            encoder = defaultEncoder;
            bundler = (EventTransport) encoder.get();
            payload = encodeLogEvent(config1, resultHolder);
            bundler.send(payload);
        }
    }
}
