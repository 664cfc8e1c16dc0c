/*
 * Callback interface that takes a ResultHolder; EventRouter both implements it and calls it on
 * each handler.
 */
package app.codec2;

public interface EventSink {

  void dispatch(ResultHolder holder);
}
