/*
 * Posts a ScheduledRunnable built from this object to one main-looper Handler shared by all
 * instances, after a delay in milliseconds. Each schedule call first cancels this instance's
 * pending post, so at most one stays queued.
 */
package app.task;

import android.os.Handler;

import app.common.Preconditions;

public abstract class DelayedPost {

	public abstract void execute();
	public final TaskRuntime runtime;

	public DelayedPost(TaskRuntime taskRuntime) {
		Preconditions.checkNotNull(taskRuntime);

		this.runtime = taskRuntime;
		this.scheduledRunnable = new ScheduledRunnable(this);
	}

	public final ScheduledRunnable scheduledRunnable;
	public volatile long lastScheduledTime;

	public final void schedule(long time) {

		lastScheduledTime = 0;

		getHandler().removeCallbacks(scheduledRunnable);

		// A negative time only cancels the pending post and leaves lastScheduledTime at zero.
		if (time >= 0) {

			runtime.clock.getClass();

			lastScheduledTime = System.currentTimeMillis();

			if(!getHandler().postDelayed(scheduledRunnable, time)) {

				TaskRuntime.checkLog(runtime.log);
				runtime.log.logDelay(time, "Failed to schedule delayed post. time");
			}
		}
	}

	public static volatile MainHandler mainHandler;

	public final Handler getHandler() {

		if (mainHandler != null) {
			return mainHandler;
		}

		// Double-checked locking on the volatile field ensures only one MainHandler is ever
		// created.
		synchronized (DelayedPost.class) {
			if (mainHandler == null) {
				mainHandler = new MainHandler(runtime.context.getMainLooper());
			}
			return mainHandler;
		}
	}
}
