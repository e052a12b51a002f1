package app.ui.insets

import de.selvivo.android.SelvivoApplication
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

/**
 * Builds the payment security token: the lowercase hex MD5 digest of the current user's id
 * followed by "." and an empty second part. Returns null if the token can't be built.
 */
fun createPaymentToken(): String? =
        try {
            buildSecurityToken(
                SelvivoApplication.getInstance().currentUser?.uId ?: ""
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

@Throws(NoSuchAlgorithmException::class)
private fun buildSecurityToken(uId: String): String {
        val data = String.format(Locale.US, "%s.%s", uId, "")
        val digest = MessageDigest.getInstance("MD5")
        digest.update(data.toByteArray(charset("UTF-8")))
        val messageDigest = digest.digest()
        val hexString = StringBuilder(2 * messageDigest.size)
        for (message in messageDigest)
            String.format(Locale.US, "%02x", 0xff and message.toInt())
                .also { hexString.append(it) }
        val result = hexString.toString()
        String.format(Locale.US, "Payment security token: %s MD5: %s",
            data, result)
        return result
    }
