/*
 * Encoder context that accepts exactly one string or boolean and forwards it to the
 * ProtobufEncoderContext under currentKey. currentKey and nullAllowed are read when add is called.
 */
package app.codec;

import java.io.IOException;

public final class StringValueEncoderContext implements encoders.ValueEncoderContext {

  /**
   * Set by the first add of either kind; it is not reset here, so any later add throws
   * EncodingException.
   */
  public boolean hasValue = false;

  public boolean nullAllowed = false;

  public final ProtobufEncoderContext encoder;

  /**
   * Key that the single value is written under; it is not set in the constructor.
   */
  public encoders.FieldDescriptor currentKey;

  public StringValueEncoderContext(ProtobufEncoderContext protobufEncoderContext) {
    this.encoder = protobufEncoderContext;
  }

  @Override
  public final encoders.ValueEncoderContext add(String str) throws IOException {
    if (hasValue) {
      throw new encoders.EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }
    hasValue = true;
    encoder.encodeInternal(currentKey, str, nullAllowed);
    return this;
  }

  @Override
  public final encoders.ValueEncoderContext add(boolean z) throws IOException {
    if (hasValue) {
      throw new encoders.EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }
    hasValue = true;
    // The boolean is written as a varint field, true as 1 and false as 0.
    encoder.encodeVarintField(currentKey, z ? 1 : 0, nullAllowed);
    return this;
  }
}
