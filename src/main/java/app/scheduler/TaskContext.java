/*
 * Describes a task through its mode, where WorkQueue treats 1 as blocking, and a hook run after
 * the task.
 */
package app.scheduler;

public interface TaskContext {
    void afterTask();

    int getTaskMode();
}
