/*
 * Sends one ResultHolder to every EventSink in handlers, in list order. The constructor adds a
 * LogEventPayloadEncoder only when the config is enabled; otherwise the list starts empty and
 * dispatch does nothing.
 */
package app.codec2;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

public final class EventRouter implements EventSink {

  public final ArrayList handlers = new ArrayList();

  public EventRouter(Context context, RouterConfig config) {
    if (config.isEnabled()) {
      this.handlers.add(new LogEventPayloadEncoder(context, config));
    }
  }

  @Override public final void dispatch(ResultHolder holder) {
    Iterator iter = this.handlers.iterator();
    for (; iter.hasNext(); ) {
      // handlers is a public raw list, so any entry that is not an EventSink makes this cast
      // throw.
      EventSink next = (EventSink) iter.next();
      next.dispatch(holder);
    }
  }
}
