package unnamed

import java.security.MessageDigest

/**
 * The form a password travels in: MD5 of its UTF-8 bytes, 32 lowercase hex digits.
 */
object PasswordUtil {
    fun encrypt(password: String): String =
        MessageDigest.getInstance("MD5").digest(password.toByteArray()).joinToString("") { "%02x".format(it) }
}
