/*
 * A one-argument function that appends each string it receives to the given list and returns Unit.
 * A null argument fails the parameter check before anything is added.
 */
package imagecache;

import functions.UnaryFunction;

import java.util.ArrayList;

import lang.UnitValue;

import runtime.Intrinsics;
import runtime.LambdaBase;

public final class ListCollector extends LambdaBase implements UnaryFunction {
    public final ArrayList<String> list;

    public ListCollector(ArrayList<String> arrayList) {
        super(1);
        this.list = arrayList;
    }

    @Override
    public final Object invoke(Object p0) {
        String str = (String) p0;
        Intrinsics.checkNotNullParameter(str, "it");
        this.list.add(str);
        UnitValue unit = UnitValue.INSTANCE;
        return unit;
    }
}
