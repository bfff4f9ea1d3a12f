// Stand-in for the GDT ad SDK: told when a native ad's video is cached.
package com.qq.e.ads.nativ;

public interface VideoPreloadListener {
    void onVideoCached();

    void onVideoCacheFailed(int errorCode, String errorMessage);
}
