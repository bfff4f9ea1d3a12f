// Stand-in for the AppLog SDK's data observer (obfuscated z1.b_2): a ids loaded (did, iid, ssid),
// b A/B vids changed, c remote config, d remote ids changed (changed, old/new did, old/new iid,
// old/new ssid), e remote A/B config.
package z1;

import org.json.JSONObject;

public interface b_2 {
    void a(String did, String iid, String ssid);

    void b(String vids, String extVids);

    void c(boolean changed, JSONObject config);

    void d(boolean changed, String oldDid, String newDid, String oldIid, String newIid, String oldSsid, String newSsid);

    void e(boolean changed, JSONObject abConfig);
}
