/*
 * Builds, checks and pads client id strings. generateClientId takes the six-digit yyMMdd date and
 * appends nine random digits, giving a 15-character string. It passes that string through
 * ClientIdEncoder.encode, replaces every comma with the same date part, and pads or truncates the
 * result to exactly 29 characters. The remaining static helpers are separate checks on ids, types
 * and bit blocks. The length and sentinel fields are public, mutable statics read directly by
 * these methods.
 */
package app.clientid;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class ClientIdGenerator {
    // 随机生成9个数字（长度不足补0），前面增加六位日期，不足15位时使用固定数字补位，编码后补齐或截断为29位
    public static String generateClientId() {
        // The full pattern is formatted, but only its first six characters, yyMMdd, are kept. For
        // example, 240315… becomes "240315".
        String datePart = new SimpleDateFormat("yyMMddHHmmssSSS").format(new Date()).substring(0, 6);
        String sb = datePart + randomDigits();
        if (sb.length() < ID_LENGTH) {
            // Appends a fixed digit run and cuts the string back to ID_LENGTH. A 12-character
            // input keeps its own text plus "123".
            sb = (sb + "123456789012345").substring(0, ID_LENGTH);
        }
        sb = ClientIdEncoder.encode(sb);
        // Every comma left by the encoder is replaced with the six-character date part, so the
        // length can grow before padToLength runs.
        sb = sb.replace(",", datePart);
        return padToLength(sb);
    }

    /**
     * Forces the length to 29. A shorter input gets '0' characters appended, so 20 characters gain
     * 9 zeros. A longer input keeps only its first 29 characters. A 29-character input is returned
     * unchanged.
     */
    public static String padToLength(String base) {
        int length = base.length();
        String res;
        if (length < 29) {
            StringBuilder sb = new StringBuilder(base);
            while (length < 29) {
                sb.append("0");
                length = sb.length();
            }
            res = sb.toString();
        } else {
            res = base.substring(0, 29);
        }
        return res;
    }

    public static boolean isValidType(int type) {
        return type == ClientIdConstants.ALT_VALID_TYPE || type == ClientIdConstants.VALID_TYPE;
    }

    /**
     * True when any of bits 8–15 is set. For example, 0x0100 gives true and 0x00FF gives false.
     */
    public static boolean hasHighBits(int block) {
        return (block & 0xff00) != 0;

    }

    /**
     * The prefix match is case-sensitive, so "a0…" does not match.
     */
    public static boolean startsWithPrefix(String id) {
        return id.startsWith(PREFIX_A) || id.startsWith(PREFIX_G);
    }

    /**
     * Treats an id as unusable if it is empty by the encoder's test or equals "unknown", "null" or
     * "0" in any letter case.
     */
    public static boolean isInvalidId(String id) {
        return ClientIdEncoder.isEmpty(id) || UNKNOWN.equalsIgnoreCase(id) || NULL_STRING.equalsIgnoreCase(id) || ZERO.equalsIgnoreCase(id);

    }

    public static String randomDigits() {
        // Takes the decimal form of the absolute hash of a fresh random UUID string, which is at
        // most ten digits.
        String raw = String.valueOf(Math.abs(UUID.randomUUID().toString().hashCode()));
        if (raw.length() < 9) {
            // Short values get trailing zeros, not leading ones. For example, "12345" becomes
            // "123450000". The substring then keeps exactly nine digits.
            while (raw.length() < 9) {
                raw = raw + "0";
            }
        }
        return raw.substring(0, 9);
    }

    public static String UNKNOWN = "unknown";
    public static String ZERO = "0";
    public static String NULL_STRING = "null";
    public static String PREFIX_A = "A0";
    public static String PREFIX_G = "G0";

    public static int ID_LENGTH = 15;
}
