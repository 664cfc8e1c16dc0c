/*
 * Fills a view event's parameter map. It always sets view_name, sets title only when the title is
 * absent or null, and sets view_id only when the key is missing and an id was given. viewTitle is
 * always null, so a missing title falls back to the view name. For example, an empty map with name
 * "home" and a null id ends with view_name and title both "home".
 */
package tracking;

import functions.UnaryFunction;

import java.util.Map;

import lang.UnitValue;

import runtime.Intrinsics;
import runtime.LambdaBase;

public final class ViewParamsApplier extends LambdaBase implements UnaryFunction {
    public final String viewId;
    public final String viewName;
    public final String viewTitle;

    public ViewParamsApplier(String str, String str2) {
        super(1);
        this.viewName = str;
        this.viewTitle = null;
        this.viewId = str2;
    }

    @Override
    public final Object invoke(Object p0) {
        Map map = (Map) p0;
        Intrinsics.checkParameterIsNotNull(map, "$receiver");
        map.put("view_name", this.viewName);
        if (map.get("title") == null) {
            String str = this.viewTitle;
            if (str == null) {
                str = this.viewName;
            }
            map.put("title", str);
        }
        // containsKey is used here, so a view_id key that is present with a null value is left
        // unchanged.
        if (!map.containsKey("view_id")) {
            String str2 = this.viewId;
            if (str2 != null) {
                map.put("view_id", str2);
            }
        }
        UnitValue unit = UnitValue.INSTANCE;
        return unit;
    }
}
