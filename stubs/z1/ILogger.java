// Stand-in for the AppLog SDK's logger hook (set with z1.k_2.Z): gets each log line and error.
package z1;

public interface ILogger {
    void log(String message, Throwable throwable);
}
