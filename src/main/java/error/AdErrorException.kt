package error

/**
 * A failed ad load, sent to Bugly as a caught exception: where it was (splash, video, static...),
 * a code and the loader's message.
 */
class AdErrorException(val location: String, val code: Int, error: String?) :
    RuntimeException("$location:$code $error")
