// Stand-in for the AppLog SDK's logger hook (set with InitConfig.setLogger): gets each log line and error.
package com.bytedance.applog;

public interface ILogger {
    void log(String message, Throwable throwable);
}
