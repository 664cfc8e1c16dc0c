/*
 * Renders every value parameter as an empty string through one shared instance.
 */
package renderer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;

public final class BlankParameterText extends Lambda implements Function1 {
    public static final BlankParameterText INSTANCE = new BlankParameterText();

    public BlankParameterText() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast still throws ClassCastException when the argument is not a
        // ValueParameterDescriptor, even though the value itself is unused.
        ValueParameterDescriptor valueParameterDescriptor = (ValueParameterDescriptor) obj;
        return "";
    }
}
