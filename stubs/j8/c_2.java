// Stand-in for the privacy-check library's config builder: result file name, watch time, callback and three switches.
package j8;

public class c_2 {
    String resultFileName = "privacy_result";
    long watchTime;
    a_2 callback;
    boolean e, g, o;

    public c_2 d(String fileName) { resultFileName = fileName; return this; }

    public c_2 f(long millis) { watchTime = millis; return this; }

    public c_2 c(a_2 cb) { callback = cb; return this; }

    public c_2 e(boolean on) { e = on; return this; }

    public c_2 g(boolean on) { g = on; return this; }

    public c_2 o(boolean on) { o = on; return this; }
}
