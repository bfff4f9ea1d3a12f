// Stand-in for the AppLog SDK's data observer: ids loaded (did, iid, ssid), A/B vids changed,
// remote config, remote ids changed (changed, old/new did, old/new iid, old/new ssid), remote A/B
// config.
package com.bytedance.applog;

import org.json.JSONObject;

public interface IDataObserver {
    void onIdLoaded(String did, String iid, String ssid);

    void onAbVidsChange(String vids, String extVids);

    void onRemoteConfigGet(boolean changed, JSONObject config);

    void onRemoteIdGet(boolean changed, String oldDid, String newDid, String oldIid, String newIid, String oldSsid, String newSsid);

    void onRemoteAbConfigGet(boolean changed, JSONObject abConfig);
}
