/*
 * Returns the int captured at construction, boxed as an Integer, on every call; the value never
 * changes.
 */
package app.atom.horizontalscroll;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FixedIntLambda extends Lambda implements Function0 {
    public final int value;

    public FixedIntLambda(int value) {
        super(0);
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return this.value;
    }
}
