/*
 * Base class for callbacks told when an ad becomes available and when it is released.
 */
package app.ad.callback

abstract class AdStateListener {
    abstract fun onAdAvailable()

    abstract fun onAdRelease()


}
