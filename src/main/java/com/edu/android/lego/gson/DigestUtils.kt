package com.edu.android.lego.gson

import java.security.MessageDigest

/**
 * MD5 digests for naming preloaded files after their URL.
 */
object DigestUtils {
    /**
     * Lower-case hex MD5 of the UTF-8 bytes; an empty string when no digest can be made.
     */
    fun getStringMd5(value: String): String {
        return try {
            MessageDigest.getInstance("MD5").digest(value.toByteArray(Charsets.UTF_8))
                .joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            ""
        }
    }
}
