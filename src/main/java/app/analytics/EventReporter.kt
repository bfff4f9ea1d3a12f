/*
 * Offers one-call helpers, each of which builds an event with a fixed name, sets that event's
 * fields and sends it asynchronously without device info. Null string arguments leave the matching
 * key out of the event.
 */
package app.analytics

object EventReporter {

    fun trackUse(
        beginTime: Long,
        endTime: Long,
        millis: Long
    ) {
        // Example: trackUse(1000, 61000, 60000) tracks AppUse with begin_time 1000, end_time 61000
        // and minus 60000. The duration is taken as passed in, not computed from the two times.
        EventBuilder.create("AppUse").run {
            putLong("begin_time", beginTime)
            putLong("end_time", endTime)
            putLong("minus", millis)
            sendAsync()
        }
    }

    fun trackClick(
        elemPage: String?,
        elemName: String?
    ) {
        EventBuilder.create("AppClick").run {
            putString("element_page", elemPage)
            putString("element_name", elemName)
            sendAsync()
        }
    }

    fun trackPageView(page: String?) {
        EventBuilder.create("AppPageView").run {
            putString("page_name", page)
            sendAsync()
        }
    }


    /**
     * Uses the same element_page and element_name keys as trackClick, so only the event name tells
     * the two apart.
     */
    fun trackStatus(page: String?, name: String?) {
        EventBuilder.create("AppStatus").run {
            putString("element_page", page)
            putString("element_name", name)
            sendAsync()
        }
    }

    fun trackPush(
        action: String?,
        category: String?,
        reason: String?
    ) {
        EventBuilder.create("AppPush").run {
            putString("action", action)
            putString("category", category)
            putString("reason", reason)
            sendAsync()
        }
    }
}
