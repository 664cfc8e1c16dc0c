/*
 * Abstract settings for EventRouter; only isEnabled is read there, and it decides whether the
 * LogEventPayloadEncoder handler is added.
 */
package app.codec2;

public abstract class RouterConfig {

  public abstract boolean isEnabled();

  public abstract String getLabel();

  public abstract int getLevel();
}
