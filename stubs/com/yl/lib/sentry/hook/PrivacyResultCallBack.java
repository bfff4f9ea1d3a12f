// Stand-in for PrivacySentry's result callback (com.yl.lib.sentry.hook.PrivacyResultCallBack):
// told the path of the result file once the watch time is over.
package com.yl.lib.sentry.hook;

public interface PrivacyResultCallBack {
    void onResultCallBack(String filePath);
}
