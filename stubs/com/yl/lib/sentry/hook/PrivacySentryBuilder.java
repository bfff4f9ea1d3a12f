// Stand-in for PrivacySentry's builder (com.yl.lib.sentry.hook.PrivacySentryBuilder): the result
// file name, the watch time in ms and the result callback. e, g and o are switches whose meaning
// the callers do not show; they are accepted and change nothing here.
package com.yl.lib.sentry.hook;

public class PrivacySentryBuilder {
    String resultFileName = "privacy_result";
    long watchTime;
    PrivacyResultCallBack callback;

    public PrivacySentryBuilder configResultFileName(String fileName) { resultFileName = fileName; return this; }

    public PrivacySentryBuilder configWatchTime(long watchTimeMs) { watchTime = watchTimeMs; return this; }

    public PrivacySentryBuilder configResultCallBack(PrivacyResultCallBack resultCallback) { callback = resultCallback; return this; }

    public PrivacySentryBuilder e(boolean value) { return this; }

    public PrivacySentryBuilder g(boolean value) { return this; }

    public PrivacySentryBuilder o(boolean value) { return this; }
}
