/*
 * Hands out one DeferredLogger per name, all writing to a single unbounded queue, and can switch
 * new loggers to silent mode. getLogger is synchronized, so concurrent requests for one name get
 * the same instance. suppress only affects loggers created after it, because each logger copies
 * the flag when it is built.
 */
package app.logging;

import log.Logger;
import log.LoggerFactory;
import events.QueuedLogEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

public class DeferredLoggerFactory implements LoggerFactory {
    public final Map<String, DeferredLogger> loggers = new HashMap<>();
    public final LinkedBlockingQueue<QueuedLogEvent> eventQueue = new LinkedBlockingQueue<>();
    public boolean suppressed = false;

    @Override
    public synchronized Logger getLogger(String name) {
        DeferredLogger logger = loggers.get(name);
        if (logger == null) {
            logger = new DeferredLogger(name, eventQueue, suppressed);
            loggers.put(name, logger);
        }
        return logger;
    }

    public void reset() {
        loggers.clear();
        eventQueue.clear();
    }

    public LinkedBlockingQueue<QueuedLogEvent> getEventQueue() {
        return eventQueue;
    }

    /**
     * Returns a new list holding the current loggers, so later changes to the map do not show in
     * it.
     */
    public List<DeferredLogger> getLoggers() {
        ArrayList<DeferredLogger> listOfLoggers = new ArrayList<>(loggers.values());
        return listOfLoggers;
    }

    public void suppress() {
        suppressed = true;
    }
}
