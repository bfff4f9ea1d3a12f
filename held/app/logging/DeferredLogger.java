/*
 * Stands in for a real logger under a fixed name until setDelegate supplies one. Each logging call
 * asks resolveLogger for a target: the delegate once it is set, otherwise NopLogger when the
 * logger was built as suppressed, otherwise an EventRecordingLogger built lazily from this logger
 * and the queue it shares with the factory. invokeLog is a separate path that hands a LogEvent
 * straight to the delegate's log(LogEvent) method, which it finds by reflection.
 */
package app.logging;

import log.Logger;
import events.EventRecordingLogger;
import events.LogEvent;
import events.QueuedLogEvent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Queue;

public class DeferredLogger implements Logger {

    public final String name;
    public final boolean suppressed;
    /**
     * Volatile so that a delegate set on one thread is seen by calls on other threads; while null,
     * calls go to the suppressed or recording fallback.
     */
    public volatile Logger delegate;
    public Boolean logMethodCached;
    public Method logMethod;
    public EventRecordingLogger eventLogger;
    public Queue<QueuedLogEvent> eventQueue;

    public DeferredLogger(String name, Queue<QueuedLogEvent> eventQueue, boolean suppressed) {
        this.name = name;
        this.eventQueue = eventQueue;
        this.suppressed = suppressed;
    }

    /**
     * The delegate is checked first, so once one is set it is used even by a logger created as
     * suppressed.
     */
    public Logger resolveLogger() {
        if (delegate != null) {
            return delegate;
        }
        if (suppressed) return NopLogger.NOP_LOGGER;
        return getEventLogger();
    }

    public final Logger getEventLogger() {
        if (eventLogger == null) {
            eventLogger = new EventRecordingLogger(this, eventQueue);
        }
        return eventLogger;
    }

    public String getName() {
        return name;
    }

    public boolean isDelegatesToNopLogger() {
        return delegate instanceof NopLogger;
    }

    /**
     * The lookup uses the delegate's class at the first call, and the answer, true or false, is
     * kept in logMethodCached and reused afterwards, so a delegate must already be set when this
     * first runs.
     */
    public boolean isLogMethodAvailable() {
        if (logMethodCached != null) {
            return logMethodCached;
        }

        try {
            logMethod = delegate.getClass().getMethod("log", LogEvent.class);
            logMethodCached = true;

        } catch (NoSuchMethodException e) {
            logMethodCached = false;
        }

        return logMethodCached;
    }


    public boolean isUninitialized() {
        return delegate == null;
    }


    /**
     * Does nothing when the delegate has no public log(LogEvent). Reflective failures, including
     * an exception thrown inside the delegate's method, never reach the caller.
     */
    public void invokeLog(LogEvent logEvent) {
        if (isLogMethodAvailable()) {
            try {
                logMethod.invoke(delegate, logEvent);
            } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                // ignore
            }
        }
    }

    @Override
    public void debug(String msg) {
        resolveLogger().debug(msg);
    }

    @Override
    public void info(String msg) {
        resolveLogger().info(msg);
    }

    @Override
    public void warn(String msg) {
        resolveLogger().warn(msg);
    }

    @Override
    public void warn(String msg, Throwable t) {
        resolveLogger().warn(msg, t);
    }

    @Override
    public void warn(String format, Object arg) {
        resolveLogger().warn(format, arg);
    }

    @Override
    public void warn(String format, Object arg1, Object arg2) {
        resolveLogger().warn(format, arg1, arg2);
    }

    @Override
    public void error(String msg) {
        resolveLogger().error(msg);
    }

    @Override
    public void error(String msg, Throwable t) {
        resolveLogger().error(msg, t);
    }

    /**
     * Identity is the name alone, and the class must match exactly, so two loggers with the same
     * name but different delegates or queues are equal; hashCode hashes the same name to stay
     * consistent with this.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || DeferredLogger.class != o.getClass()) return false;

        DeferredLogger that = (DeferredLogger) o;

        if (!name.equals(that.name)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    public void setDelegate(Logger delegate) {
        this.delegate = delegate;
    }

}
