/*
 * Runs one deferred job chosen by an integer type code: type 0 parses the argument string as JSON
 * and passes the object to the target manager's saveEvent, and any other code does nothing.
 */
package jp.co.valvilio.sdtd.analytics;

import static common.BooleanConstants.FALSE_VALUE;

import org.json.JSONException;
import org.json.JSONObject;


// Runnable shared by several posted jobs; type selects which one runs.
public final class BackgroundTask implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    public BackgroundTask(int type, Object target, Object argument) {
        super();
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch(this.type) {
            case 0: {
                try {
                    ((AnalyticsManager2)this.target).saveEvent(new JSONObject(((String)this.argument)));
                }
                catch(JSONException e) {
                    // Malformed JSON is dropped: the event is not saved and no error leaves run.
                    e.toString();
                    FALSE_VALUE.booleanValue();
                }
                return;
            }
        }
    }
}
