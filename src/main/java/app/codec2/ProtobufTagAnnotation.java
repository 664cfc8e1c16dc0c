/*
 * Value object that implements the BarcodeEvent annotation interface and holds one tag number. It
 * reports BarcodeEvent as its annotation type, and its equality, hash and text all combine the tag
 * number with IntEncoding.DEFAULT.
 */
package app.codec2;

import java.lang.annotation.Annotation;

public final class ProtobufTagAnnotation implements BarcodeEvent {
    /**
     * The tag number, fixed at construction and the only per-instance state.
     */
    public final int number;

    public ProtobufTagAnnotation(int number) {
        this.number = number;
    }


    @Override
    public final Class<? extends Annotation> annotationType() {
        return BarcodeEvent.class;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BarcodeEvent)) {
            return false;
        }
        // Any BarcodeEvent that reaches this line is cast to this class before the tag numbers are
        // compared.
        ProtobufTagAnnotation other = (ProtobufTagAnnotation) (BarcodeEvent) obj;
        int self_number = this.number;
        int other_number = other.number;
        return self_number == other_number && IntEncoding.DEFAULT.equals(IntEncoding.DEFAULT);
    }


    @Override
    public final int hashCode() {
        int number = this.number;
        int encodingHash = IntEncoding.DEFAULT.hashCode();
        // Only the number differs between instances. For example, tag 1 gives 1 ^ 0xde0d66 =
        // 0xde0d67 plus the fixed encoding term. The int sum wraps on overflow.
        return (number ^ 0xde0d66) + (encodingHash ^ 0x79ad669e);
    }


    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + number + "intEncoding=" + IntEncoding.DEFAULT + ")";
    }
}
