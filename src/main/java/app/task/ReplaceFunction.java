/*
 * Replaces only the first occurrence of a search string in a string value, either with a fixed
 * value or with what a script function returns.
 */
package app.task;

import checks.Checks;

public final class ReplaceFunction extends Function {
    @Override
    public final RuntimeValue evaluate(ExecutionContext context, RuntimeValue... args) {
        int length = args.length;
        boolean isFunction = true;
        Checks.checkArgument(length > 0 && length <= 3);
        Checks.checkArgument(args[0] instanceof StringValue);
        String str = ((StringValue) args[0]).value;
        // With only the string argument, the text comes back as it is.
        if (length == 1) {
            return new StringValue(str);
        }
        String search = ValueOps.stringify(args[1]);
        // If no replacement is given, UNDEFINED is inserted in its string form.
        RuntimeValue replacement = length >= 3 ? args[2] : SpecialValue.UNDEFINED;
        int indexOf = str.indexOf(search);
        if (indexOf == -1) {
            return new StringValue(str);
        }
        if (!(replacement instanceof FunctionValue)) {
            isFunction = false;
        }
        if (isFunction) {
            // The function gets the matched text, its index and the whole string, and its return
            // value is then converted to a string.
            replacement = ((FunctionValue) replacement).function.invoke(context, new StringValue(search), new NumberValue(Double.valueOf((double) indexOf)), new StringValue(str));
        }
        String replacementText = ValueOps.stringify(replacement);
        // For "banana" searching "an", indexOf is 1, so the result is built from "b", the
        // replacement text and "ana".
        return new StringValue(androidx.fragment.app.o_2.f(str.substring(0, indexOf), replacementText, str.substring(search.length() + indexOf)));
    }
}
