/*
 * Logs to standard error, with a quiet flag that silences warnings but not errors.
 */
package app.log;

import logging.Logger;

public class ConsoleLogger extends Logger {
    public boolean quiet = false;

    @Override
    public Logger forClass(Class clazz) {
        return this;
    }

    public ConsoleLogger() {
    }

    @Override
    public void setQuiet(boolean quiet) {
        this.quiet = quiet;
    }

    @Override
    public void error(Object message) {
        // Errors print whatever the quiet flag is set to.
        System.err.print("Error: ");
        System.err.println(message);
    }

    @Override
    public void warn(Object message) {
        if (!this.quiet) {
            System.err.print("Warning:  ");
            System.err.println(message);
        }

    }

    @Override
    public void warn(Object message, Throwable throwable) {
        if (!this.quiet) {
            System.err.print("Warning:  ");
            System.err.println(message);
            // The stack trace also goes to standard error.
            throwable.printStackTrace();
        }

    }
}
