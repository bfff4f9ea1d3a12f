// Stand-in for PrivacySentry's result callback (obfuscated j8.a_2): told the path of the result
// file once the watch time is over.
package j8;

public interface a_2 {
    void a(String filePath);
}
