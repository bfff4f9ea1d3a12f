/*
 * Shows the group and lets the ad data render its draw ad into it. It then fires the primary call
 * without waiting for any load, even when adData or group is null.
 */
package ad.nativeview

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.meltezo.adsdkgroup.model.CAdData

class DrawAdView : AdViewBase() {
    override fun bind(adData: CAdData<*>?, activity: Activity, group: ViewGroup?) {
        super.bind(adData, activity, group)
        group?.visibility = View.VISIBLE
        adData?.renderDraw(group)
        firePrimaryCall()
    }
}
