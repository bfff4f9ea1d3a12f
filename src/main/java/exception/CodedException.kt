package exception

/**
 * An exception carrying a numeric code, for crash reports.
 */
class CodedException(val code: Int, message: String?) : Exception(message)
