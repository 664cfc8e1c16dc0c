/*
 * Abstract base that joins a main-thread coroutine dispatcher with delay support and adds no
 * members.
 */
package app.coroutines;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class AbstractHandlerJob extends MainCoroutineDispatcher implements Delay {}
