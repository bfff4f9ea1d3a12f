/*
 * Receives playback events for a native ad's video and writes the init, loading, loaded, ready,
 * start and error events to AdLogger. Stop, click, completion, pause and resume do nothing.
 */
package ad.nativeview

import app.log.AdLogger
import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.comm.util.AdError

class AdMediaListener : NativeADMediaListener {
    override fun onVideoStop() {
    }

    override fun onVideoLoaded(duration: Int) {
        AdLogger.log("onVideoLoaded")
    }

    override fun onVideoClicked() {
    }

    override fun onVideoCompleted() {
    }

    /**
     * Only the event name is logged, not the error itself.
     */
    override fun onVideoError(adError: AdError?) {
        AdLogger.log("onVideoError")
    }

    override fun onVideoInit() {
        AdLogger.log("onVideoInit")
    }

    override fun onVideoStart() {
        AdLogger.log("onVideoStart")
    }

    override fun onVideoPause() {
    }

    override fun onVideoResume() {
    }

    override fun onVideoLoading() {
        AdLogger.log("onVideoLoading")
    }

    override fun onVideoReady() {
        AdLogger.log("onVideoReady")
    }
}
