/*
 * Exposes the console logger's fully qualified class name as a constant.
 */
package app.log;

public class LoggerNames {
    public static final String LOGGER_NAME = ConsoleLogger.class.getName();
}
