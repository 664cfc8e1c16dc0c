/*
 * Type that hands back a Source; BarcodeLogger.sendIfDue reads it.
 */
package app.codec;

public interface Sourceable {

  Source getSource();
}
