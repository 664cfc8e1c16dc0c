/*
 * Collection that also exposes a Set through getKeys.
 */
package app.codec;

import java.util.Collection;
import java.util.Set;

public interface SetBackedCollection extends Collection {
  Set getKeys();
}
