package session

/**
 * The start-up session: whether the user has consented so that SDKs may start, and the session
 * value cached for this run (cleared on consent and on logout).
 */
object SessionManager {

    @Volatile
    var initAllowed = false
        private set

    @Volatile
    var cached: Any? = null
        private set

    fun allowInit() {
        initAllowed = true
    }

    fun cache(value: Any?) {
        cached = value
    }

    fun clear() {
        cached = null
    }
}
