/*
 * Runs camera tasks on a thread pool whose core and maximum sizes follow the number of cameras in
 * a registry. Every task goes through a lock-guarded reference to the current pool. updatePoolSize
 * first replaces a pool that has been shut down with a fresh one-thread pool, then resizes it.
 */
package camera;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The camera executor.
 */
public final class CameraExecutor implements Executor {
    /**
     * Shared by all instances. One static counter numbers threads across every pool, so they are
     * named CameraX-core_camera_0, then _1, and so on.
     */
    public static final ThreadFactory threadFactory;
    public ThreadPoolExecutor executor;
    /**
     * Guards reading and replacing executor, so execute never submits to a pool that is being
     * swapped out.
     */
    public final Object lock;

    static {
        final AtomicInteger atomicInteger = new AtomicInteger(0);
        threadFactory = new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable);
                thread.setName(String.format(Locale.US, "CameraX-core_camera_%d", atomicInteger.getAndIncrement()));
                return thread;
            }
        };
    }

    public CameraExecutor() {
        Object obj = new Object();
        this.lock = obj;
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), threadFactory);
        threadPoolExecutor.setRejectedExecutionHandler(new RejectedTaskHandler());
        this.executor = threadPoolExecutor;
    }

    public void updatePoolSize(b0.CameraRegistry cameraRegistry) {
        ThreadPoolExecutor threadPoolExecutor;
        // Fails fast with NullPointerException on a null registry, before the lock is taken.
        cameraRegistry.getClass();
        synchronized (this.lock) {
            if (this.executor.isShutdown()) {
                ThreadPoolExecutor threadPoolExecutor2 = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), threadFactory);
                threadPoolExecutor2.setRejectedExecutionHandler(new RejectedTaskHandler());
                this.executor = threadPoolExecutor2;
            }
            threadPoolExecutor = this.executor;
        }
        // Keeps at least one thread even when the registry lists no cameras; three cameras give a
        // pool of three.
        int max = Math.max(1, cameraRegistry.getCameras().size());
        // Maximum is set before core because ThreadPoolExecutor rejects a core size above the
        // current maximum. Growing from 1 to 3 in the other order would throw
        // IllegalArgumentException.
        threadPoolExecutor.setMaximumPoolSize(max);
        threadPoolExecutor.setCorePoolSize(max);
    }

    @Override
    public void execute(Runnable runnable) {
        // A null task throws NullPointerException here, before the lock is taken.
        runnable.getClass();
        synchronized (this.lock) {
            this.executor.execute(runnable);
        }
    }
}
