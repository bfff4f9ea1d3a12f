/*
 * Callback that receives a finished video's eCPM plus optional SDK version, ad id and hit id.
 */
package app.ad.callback

abstract class VideoCompleteListener {
    abstract fun videoComplete(
        ecpm: Int,
        sdkVersion: String = "",
        adId: Int = 0,
        hitId: String? = null
    );
}
