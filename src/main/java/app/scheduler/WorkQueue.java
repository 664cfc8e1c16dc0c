/*
 * Per-worker task buffer in which offerTask appends at the producer index and pollTask claims
 * slots at the consumer index by compare-and-set. stealTaskAt lets another thread take one
 * specific slot when its blocking mode matches. blockingTasksInBuffer counts mode-1 tasks present,
 * rising on offer and falling on every removal. The indices only grow, and their difference is the
 * number of claimed slots.
 */
package app.scheduler;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

// Ring buffer of 128 slots; producer and consumer indices wrap with a 127 mask.
public final class WorkQueue {

    public final AtomicReferenceArray<Task> buffer = new AtomicReferenceArray<>(128);

    private volatile int blockingTasksInBuffer;

    private volatile int consumerIndex;

    private volatile Object lastScheduledTask;

    private volatile int producerIndex;
    public static final AtomicReferenceFieldUpdater lastScheduledTaskUpdater = AtomicReferenceFieldUpdater.newUpdater(WorkQueue.class, Object.class, "lastScheduledTask");
    public static final AtomicIntegerFieldUpdater producerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "producerIndex");
    public static final AtomicIntegerFieldUpdater consumerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "consumerIndex");
    public static final AtomicIntegerFieldUpdater blockingTasksInBufferUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "blockingTasksInBuffer");

    public final Task offerTask(Task task) {
        // A full buffer hands the task back to the caller.
        if (producerIndexUpdater.get(this) - consumerIndexUpdater.get(this) == 127) {
            // The buffer holds at most 127 tasks. For example, producer 200 and consumer 73 differ
            // by 127, so the task is returned for the caller to place elsewhere.
            return task;
        }
        if (task.taskContext.getTaskMode() == 1) {
            blockingTasksInBufferUpdater.incrementAndGet(this);
        }
        int i = producerIndexUpdater.get(this) & 127;
        AtomicReferenceArray<Task> atomicReferenceArray = this.buffer;
        // A consumer may have advanced its index but not yet cleared the slot, so the producer
        // yields until the slot is empty.
        while (atomicReferenceArray.get(i) != null) {
            Thread.yield();
        }
        // The task is stored before the index grows, so a consumer that sees the new index finds
        // the task in place.
        atomicReferenceArray.lazySet(i, task);
        producerIndexUpdater.incrementAndGet(this);
        return null;
    }

    public final Task pollTask() {
        while (true) {
            int i = consumerIndexUpdater.get(this);
            // Equal indices mean the queue is empty; the subtraction stays correct after int
            // overflow because both indices wrap the same way.
            if (i - producerIndexUpdater.get(this) == 0) {
                return null;
            }
            int i2 = i & 127;
            if (consumerIndexUpdater.compareAndSet(this, i, i + 1)) {
                Task andSet = this.buffer.getAndSet(i2, null);
                // stealTaskAt may have emptied this slot already; the index is still consumed, so
                // the loop moves on to the next one.
                if (andSet == null) {
                    continue;
                }
                if (andSet.taskContext.getTaskMode() == 1) {
                    blockingTasksInBufferUpdater.decrementAndGet(this);
                }
                return andSet;
            }
        }
    }

    public final Task stealTaskAt(int i, boolean z) {
        // i is a raw index masked to a slot, and z asks for a blocking task when true or a
        // non-blocking one when false.
        int i2 = i & 127;
        AtomicReferenceArray<Task> atomicReferenceArray = this.buffer;
        Task task = atomicReferenceArray.get(i2);
        // Only a task whose blocking mode matches the request may be taken.
        if (task == null || (task.taskContext.getTaskMode() == 1) != z) {
            return null;
        }
        boolean z2 = false;
        // The compare-and-set is retried only while the slot still holds the same task; once
        // another thread has taken it, the steal gives up with null.
        do {
            if (atomicReferenceArray.compareAndSet(i2, task, null)) {
                z2 = true;
                break;
            }
        } while (atomicReferenceArray.get(i2) == task);
        if (!z2) {
            return null;
        }
        // The mode already matched z, so the counter falls only for blocking tasks.
        if (z) {
            blockingTasksInBufferUpdater.decrementAndGet(this);
        }
        return task;
    }
}
