package org.cocos2dx.javascript.imp

/**
 * Ad slots the game asks the host to show or close.
 */
interface AdImp {
    fun showInsertAd(showNow: Boolean)

    fun showStaticAd(width: Int, height: Int, page: String, offsetRate: Float)

    fun closeStaticAd()

    fun showBannerAd()
}
