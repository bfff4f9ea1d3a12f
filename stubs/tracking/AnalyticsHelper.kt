// Stand-in for an analytics SDK entry the code starts once after the Sensors SDK
// (tracking.AnalyticsHelper.init(context, appKey)); which SDK it is cannot be told from its one
// call. init keeps the application context and key and logs the start.
package tracking

import android.content.Context
import android.util.Log

object AnalyticsHelper {
    var context: Context? = null
        private set
    var appKey: String = ""
        private set

    @JvmStatic
    fun init(context: Context, appKey: String) {
        this.context = context.applicationContext
        this.appKey = appKey
        Log.d("AnalyticsHelper", "init key=${if (appKey.isEmpty()) "none" else "given"}")
    }
}
