// Stand-in for the AppLog SDK's init config (obfuscated z1.k_2): app id, channel, Z logger. Y and
// b0 are settings whose meaning the callers do not show; they are accepted and change nothing here.
package z1;

public class k_2 {
    final String appId;
    final String channel;
    ILogger logger;

    public k_2(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void Z(ILogger logger) { this.logger = logger; }

    public void Y(boolean value) {}

    public void b0(int value) {}
}
