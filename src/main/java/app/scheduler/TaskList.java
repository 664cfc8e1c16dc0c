/*
 * Lock-free queue that holds Task objects and adds no members of its own.
 */
package app.scheduler;

import queue.LockFreeQueue;

public final class TaskList extends LockFreeQueue<Task> {
}
