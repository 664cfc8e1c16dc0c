/*
 * Base for handlers that act on an ItemViews.Holder; subclasses supply handle, and HandlerBase
 * supplies the rest.
 */
package callback;

import handling.HandlerBase;
import handling.HandlerType;

import views.ItemViews;

public abstract class AbstractHandler extends HandlerBase implements HandlerType {
    public abstract void handle(ItemViews.Holder holder);
}
