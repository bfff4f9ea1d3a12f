/*
 * Small static helpers that write diagnostics to standard error and read system properties,
 * treating a missing or forbidden property as null.
 */
package app.logging;

public final class LoggerUtils {
    public static final void printInternal(String msg) {
        System.err.println("SLF4J: " + msg);
    }

    public static final void printInternalException(String msg, Throwable t) {
        System.err.println(msg);
        System.err.println("Reported exception:");
        t.printStackTrace();
    }

    /**
     * Only a case-insensitive "true" gives true; "yes", "1", an unset property or an unreadable
     * one all give false.
     */
    public static boolean getBooleanProperty(String name) {
        String value = getSystemProperty(name);
        return (value == null) ? false : "true".equalsIgnoreCase(value);
    }

    public static String getSystemProperty(String name) {
        if (name == null) {
            throw new IllegalArgumentException("null input");
        }

        String prop = null;
        try {
            prop = System.getProperty(name);
        } catch (SecurityException e) {
            // we are not allowed to look at this property.
        }
        return prop;
    }
}
