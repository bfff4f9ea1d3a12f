/*
 * Base for ad renderers: subclasses override bind and release, and callers chain the setters to
 * register callbacks before bind.
 */
package ad.nativeview

import android.app.Activity
import android.view.ViewGroup
import com.meltezo.adsdkgroup.model.CAdData
import com.mivono.base.call.Call

/**
 *
 * Description: 广告布局的基类
 *
 */
abstract class AdViewBase {
    private var primaryCall: Call? = null
    private var secondaryCall: Call? = null

    open fun bind(adData: CAdData<*>?, activity: Activity, group: ViewGroup?) {

    }

    open fun release() {

    }

    /**
     * Does nothing if no primary call was set.
     */
    fun firePrimaryCall() {
        primaryCall?.run {
            call()
        }
    }

    /**
     * Returns the renderer so the setters can be chained.
     */
    fun setPrimaryCall(primaryCall: Call): AdViewBase {
        this.primaryCall = primaryCall
        return this
    }

    fun setSecondaryCall(secondaryCall: Call): AdViewBase {
        this.secondaryCall = secondaryCall
        return this
    }
}
