/*
 * Runs one of five built-in script operations, chosen by the kind passed to the constructor. Kind
 * 0 maps an array through a script function, kind 1 is a comparison, kind 2 returns its last
 * argument, kind 3 reads one character of a string, and any other kind percent-encodes the string
 * form of its first argument. Argument counts and types are enforced with Checks, so bad input
 * fails with an exception rather than with a script value.
 */
package app.task;

import checks.Checks;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public final class ComputeFunction extends Function {
    /**
     * Fixed at construction; it picks the switch branch for every call to evaluate.
     */
    public final int kind;

    public ComputeFunction(int i) {
        this.kind = i;
    }

    @Override
    public final RuntimeValue evaluate(ExecutionContext context, RuntimeValue... args) {
        switch (this.kind) {
            case 0: {
                Checks.checkArgument(args.length == 2);
                Checks.checkArgument(args[0] instanceof ArrayValue);
                Checks.checkArgument(args[1] instanceof FunctionValue);
                ArrayValue arrayValue = (ArrayValue) args[0];
                FunctionValue functionValue = (FunctionValue) args[1];
                ArrayList list = arrayValue.elements;
                int size = list.size();
                ArrayList arrayList = new ArrayList();
                int i = 0;
                // Size is taken once, so elements the callback appends are not visited, and the
                // live size is checked again so the loop stops early if the callback shrinks the
                // array.
                while (i < size && i < arrayValue.elements.size()) {
                    RuntimeValue result = null;
                    // A missing index leaves null at the same position in the result, so the
                    // output keeps the input's length and gaps.
                    if (arrayValue.hasIndex(i)) {
                        result = functionValue.function.invoke(context, (RuntimeValue) list.get(i), new NumberValue((double) i), arrayValue);
                        // The callback may not return a control value such as a break or return
                        // marker.
                        Checks.checkState(true ^ ValueUtils.isControlValue(result));
                    }
                    arrayList.add(result);
                    i++;
                }
                return new ArrayValue(arrayList);
            }
            case 1: {
                Checks.checkArgument(args.length == 2);
                RuntimeValue left = args[0];
                RuntimeValue right = args[1];
                // Objects, arrays and functions are compared by their string form, not by
                // identity.
                if ((left instanceof ObjectValue) || (left instanceof ArrayValue) || (left instanceof FunctionValue)) {
                    left = new StringValue(ValueOps.stringify(left));
                }
                if ((right instanceof ObjectValue) || (right instanceof ArrayValue) || (right instanceof FunctionValue)) {
                    right = new StringValue(ValueOps.stringify(right));
                }
                // false unless both operands are strings or both are numbers
                boolean comparable = (left instanceof StringValue && right instanceof StringValue)
                        || (!Double.isNaN(ValueOps.toNumber(left)) && !Double.isNaN(ValueOps.toNumber(right)));
                // Example: left 3 and right 2 gives isLessThan false, so the result is true; a NaN
                // operand forces false.
                return new BooleanValue(comparable && !ValueOps.isLessThan(left, right));
            }
            case 2:
                Checks.checkArgument(args.length > 0);
                // Example: arguments (1, 2, 3) return 3; at least one argument is required.
                return args[args.length - 1];
            case 3: {
                Checks.checkArgument(args.length == 1 || args.length == 2);
                Checks.checkArgument(args[0] instanceof StringValue);
                String str = ((StringValue) args[0]).value;
                // The index defaults to 0 and is converted with toInteger; for "abc" with index 5
                // or -1, the out-of-range check returns an empty string.
                int b2 = args.length == 2 ? (int) ValueOps.toInteger(args[1]) : 0;
                return (b2 < 0 || b2 >= str.length()) ? new StringValue("") : new StringValue(String.valueOf(str.charAt(b2)));
            }
            default: {
                RuntimeValue value;
                if (args.length > 0) {
                    value = args[0];
                    Checks.checkNotNull(value);
                } else {
                    // With no argument, the string form of UNDEFINED is what gets encoded.
                    value = SpecialValue.UNDEFINED;
                }
                String d = ValueOps.stringify(value);
                try {
                    // Characters in the given set are passed through as they are; an
                    // UnsupportedEncodingException yields UNDEFINED instead of an error.
                    return new StringValue(UriEncoder.encode(d, "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789-_.!~*'()"));
                } catch (UnsupportedEncodingException unused) {
                    return SpecialValue.UNDEFINED;
                }
            }
        }
    }
}
