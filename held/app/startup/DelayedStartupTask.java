/*
 * Runs deferred startup work: initializes the host's helper unless it is already initialized, then
 * always runs the post-initialize step and the preload, and reports stats only when it runs soon
 * enough after start.
 */
package app.startup;

import core.PreloadManager;
import core.StatsReporter;
import core.TimeUtils;

public class DelayedStartupTask implements Runnable {
    public final StartupHelper.Host host;
    public final boolean forceRefresh;

    public DelayedStartupTask(StartupHelper.Host host, boolean forceRefresh) {
        this.host = host;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void run() {
        if (!StartupHelper.isInitialized(host.helper)) {
            StartupHelper.initialize(host.helper, forceRefresh);
        }

        StartupHelper.afterInitialize(host.helper);
        PreloadManager.getInstance().preload();

        // Stats are reported only if this runs within 5000 ms of the start time recorded by
        // TimeUtils.
        if (System.currentTimeMillis() - TimeUtils.getStartTime() <= 5000) {
            StatsReporter.getInstance().report();
        }
    }
}
