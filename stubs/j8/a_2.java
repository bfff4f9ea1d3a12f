// Stand-in for the privacy-check library's result callback: told the path of the result file when the watch ends.
package j8;

public interface a_2 {
    void a(String filePath);
}
