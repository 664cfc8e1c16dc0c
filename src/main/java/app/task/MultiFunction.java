/*
 * Runs one of five built-in script operations, chosen by the kind passed to the constructor. Kind
 * 0 joins array elements into a string, kind 1 tests two values for equality, kind 2 builds an
 * array from its arguments, kind 3 multiplies two numbers, and any other kind URI-decodes the
 * string form of its first argument. Argument counts and types are enforced with Checks, so bad
 * input fails with an exception.
 */
package app.task;

import android.text.TextUtils;
import checks.Checks;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public final class MultiFunction extends Function {
    /**
     * Fixed at construction; it selects the switch branch on every call to evaluate.
     */
    public final int kind;

    public MultiFunction(int i) {
        this.kind = i;
    }

    @Override
    public final RuntimeValue evaluate(ExecutionContext context, RuntimeValue... args) {
        switch (this.kind) {
            case 0: {
                int length = args.length;
                Checks.checkArgument(length == 1 || length == 2);
                Checks.checkArgument(args[0] instanceof ArrayValue);
                ArrayList elements = ((ArrayValue) args[0]).elements;
                RuntimeValue separatorValue = length < 2 ? SpecialValue.UNDEFINED : args[1];
                // A missing or UNDEFINED separator becomes a comma; for example, three elements
                // with a null in the middle join as the first piece, a comma, an empty piece, a
                // comma, and the last piece.
                String separator = separatorValue == SpecialValue.UNDEFINED ? "," : ValueOps.stringify(separatorValue);
                ArrayList list = new ArrayList();
                for (RuntimeValue element : (ArrayList<RuntimeValue>) elements) {
                    // null and undefined elements are joined as empty strings
                    if (element != SpecialValue.NULL && element != SpecialValue.UNDEFINED) {
                        list.add(ValueOps.stringify(element));
                        continue;
                    }
                    list.add("");
                }
                return new StringValue(TextUtils.join(separator, list));
            }
            case 1:
                Checks.checkArgument(args.length == 2);
                // Equality is decided by ValueOps.areEqual, and the result is wrapped as a
                // BooleanValue.
                return new BooleanValue(ValueOps.areEqual(args[0], args[1]));
            case 2: {
                ArrayList list = new ArrayList();
                for (RuntimeValue value : args) {
                    // UNDEFINED and NULL are allowed as elements, but any other SpecialValue is
                    // rejected.
                    Checks.checkArgument(!(value instanceof SpecialValue) || value == SpecialValue.UNDEFINED || value == SpecialValue.NULL);
                    list.add(value);
                }
                return new ArrayValue(list);
            }
            case 3: {
                Checks.checkArgument(args.length == 2);
                // Both operands go through toNumber, so non-number values are converted before the
                // checks below.
                double b = ValueOps.toNumber(args[0]);
                double b2 = ValueOps.toNumber(args[1]);
                if (Double.isNaN(b) || Double.isNaN(b2)) {
                    return new NumberValue(Double.NaN);
                }
                // An infinity times zero is NaN; since -0.0 == 0.0, negative zero is caught here
                // as well.
                if ((Double.isInfinite(b) && b2 == 0.0d) || (b == 0.0d && Double.isInfinite(b2))) {
                    return new NumberValue(Double.NaN);
                }
                double d;
                if (Double.isInfinite(b) || Double.isInfinite(b2)) {
                    // the infinite result is negative when exactly one operand is negative
                    boolean firstNegative = Double.compare(b, 0.0d) < 0;
                    boolean secondNegative = Double.compare(b2, 0.0d) < 0;
                    // Example: -Infinity times 2 gives firstNegative true and secondNegative
                    // false, so the result is negative infinity.
                    if (firstNegative == secondNegative) {
                        d = Double.POSITIVE_INFINITY;
                    } else {
                        d = Double.NEGATIVE_INFINITY;
                    }
                    return new NumberValue(d);
                }
                d = b * b2;
                return new NumberValue(d);
            }
            default: {
                RuntimeValue value;
                if (args.length > 0) {
                    value = args[0];
                    Checks.checkNotNull(value);
                } else {
                    value = SpecialValue.UNDEFINED;
                }
                String d2 = ValueOps.stringify(value);
                try {
                    // An empty string is passed as the second argument to the decoder, and an
                    // UnsupportedEncodingException yields UNDEFINED.
                    return new StringValue(UriDecoder.decode(d2, ""));
                } catch (UnsupportedEncodingException unused) {
                    return SpecialValue.UNDEFINED;
                }
            }
        }
    }
}
