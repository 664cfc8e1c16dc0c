/*
 * Runnable base that records a submission time and a task context; the no-argument form uses 0 and
 * the non-blocking context.
 */
package app.scheduler;

public abstract class Task implements Runnable {

    public long submissionTime;

    public TaskContext taskContext;

    public Task(long submissionTime, TaskContext taskContext) {
        this.submissionTime = submissionTime;
        this.taskContext = taskContext;
    }

    public Task() {
        this(0L, SchedulerDefaults.nonBlockingTaskContext);
    }
}
