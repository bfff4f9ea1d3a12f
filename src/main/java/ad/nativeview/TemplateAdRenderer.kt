/*
 * Renders a template ad: fires the primary call first, then shows group and lets adData draw into
 * it.
 */
package ad.nativeview

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.meltezo.adsdkgroup.model.CAdData

class TemplateAdRenderer : AdViewBase() {
    override fun bind(adData: CAdData<*>?, activity: Activity, group: ViewGroup?) {
        super.bind(adData, activity, group)
        firePrimaryCall()
        group?.visibility = View.VISIBLE
        adData?.renderTemplate(group)
    }
}
