// Stand-in for PrivacySentry's builder (obfuscated j8.c_2): d result file name, f watch time in ms,
// c result callback. e, g and o are switches whose meaning the callers do not show; they are
// accepted and change nothing here.
package j8;

public class c_2 {
    String resultFileName = "privacy_result";
    long watchTime;
    a_2 callback;

    public c_2 d(String fileName) { resultFileName = fileName; return this; }

    public c_2 f(long watchTimeMs) { watchTime = watchTimeMs; return this; }

    public c_2 c(a_2 resultCallback) { callback = resultCallback; return this; }

    public c_2 e(boolean value) { return this; }

    public c_2 g(boolean value) { return this; }

    public c_2 o(boolean value) { return this; }
}
