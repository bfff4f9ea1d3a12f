// Stand-in for the AppLog SDK's init config: app id, channel, logger. Y and b0 are settings whose
// meaning the callers do not show; they are accepted and change nothing here.
package com.bytedance.applog;

public class InitConfig {
    final String appId;
    final String channel;
    ILogger logger;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setLogger(ILogger logger) { this.logger = logger; }

    public void Y(boolean value) {}

    public void b0(int value) {}
}
