package helper

/**
 * Checks an 18-character mainland ID number: 17 digits, a real yyyyMMdd birth date, and the
 * ISO 7064 MOD 11-2 check character (0-9 or X).
 */
object IdCardValidator {

    private val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)

    private const val checkCodes = "10X98765432"

    fun isValid(idNumber: String): Boolean {
        val id = idNumber.uppercase()
        if (id.length != 18 || !id.substring(0, 17).all { it in '0'..'9' }) return false
        if (!isDate(id.substring(6, 14))) return false
        var sum = 0
        for (i in 0 until 17) {
            sum += (id[i] - '0') * weights[i]
        }
        return checkCodes[sum % 11] == id[17]
    }

    private fun isDate(yyyyMMdd: String): Boolean {
        return try {
            val format = java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US)
            format.isLenient = false
            format.parse(yyyyMMdd)
            true
        } catch (e: java.text.ParseException) {
            false
        }
    }
}
