package app.atom.horizontalscroll;

import cn.Function0;

import dn.Lambda;

/**
 * Supplies the same integer on every call.
 */
public final class FixedIntLambda extends Lambda implements Function0 {
    public final int value;

    public FixedIntLambda(int value) {
        this.value = value;
        super(0);
    }

    @Override
    public final Object invoke() {
        return this.value;
    }
}
