package ad.nativeview

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.meltezo.adsdkgroup.model.CAdData

/**
 * 横幅广告: the banner renders its own view into the container, then the primary callback fires.
 */
class BannerAdView : AdViewBase() {
    override fun bind(adData: CAdData<*>?, activity: Activity, group: ViewGroup?) {
        super.bind(adData, activity, group)
        group?.visibility = View.VISIBLE
        adData?.renderTemplate(group)
        firePrimaryCall()
    }
}
