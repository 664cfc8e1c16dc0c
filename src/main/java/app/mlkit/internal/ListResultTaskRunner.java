/*
 * A TaskScheduler whose work, given an Input, yields a list of results or throws MlTaskException.
 */
package app.mlkit.internal;

import errors.MlTaskException;

import inputs.Input;

import java.util.List;

public abstract class ListResultTaskRunner<T, S> extends TaskScheduler {
  public abstract List<T> runTask(Input input)
      throws MlTaskException;
}
