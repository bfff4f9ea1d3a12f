/*
 * Derives feature flags by checking the fixed channel string "production" against channel arrays
 * or single names. Each flag is computed lazily once and read through a property getter. The init
 * block forces the debug-video flag before any caller reads it. With "production", none of the
 * four checks matches, so every flag reads false.
 */
package app.config

object AppFlags {

    private val fakeVideoChannels = arrayOf("fakeVideo", "videoGroup", "mockVideo")

    private val debugVideoChannels = arrayOf("debug", "videoGroup", "mockVideo")

    val marketChannels = arrayOf("market", "xiaomi", "mi", "huawei")

    val gameChannels = arrayOf("game","vivo","oppo")

    // "production" is the build channel of this variant.
    private val debugVideoLazy = lazy { debugVideoChannels.contains("production") }

    /**
     * Compares two literals, so this always yields false.
     */
    private val adLogLazy = lazy { "production" == "adLog" }

    private val fakeVideoLazy = lazy { fakeVideoChannels.contains("production") }

    private val mockVideoLazy = lazy { "production" == "mockVideo" }

    // Resolves the debug-video flag eagerly.
    init {
        // Only the first read runs the lazy block; the next two reads return the cached value.
        isDebugVideoEnabled
        isDebugVideoEnabled
        isDebugVideoEnabled
    }

    val isMockVideoEnabled
        get() = mockVideoLazy.value


    val isFakeVideoEnabled
        get() = fakeVideoLazy.value

    val isAdLogEnabled
        get() = adLogLazy.value

    val isDebugVideoEnabled
        get() = debugVideoLazy.value

}
