/*
 * Sends each Runnable to one process-wide ThreadPoolExecutor, built through class initialization
 * the first time ExecutorHolder is touched.
 */
package com.vivo.mobilead.util.thread;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPools {

    public static void execute(Runnable runnable) {
        ExecutorHolder.getExecutor().execute(runnable);
    }

    // Lazily created shared pool of four worker threads.
    public static class ExecutorHolder {
        /**
         * Core and maximum size are both 4 and the deque is unbounded, so extra tasks queue
         * without limit instead of starting more threads.
         */
        private static final ThreadPoolExecutor executor = new ThreadPoolExecutor(4, 4, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque<>(), new NamedThreadFactory("ad_common"));

        public static ThreadPoolExecutor getExecutor() {
            return executor;
        }
    }
}
