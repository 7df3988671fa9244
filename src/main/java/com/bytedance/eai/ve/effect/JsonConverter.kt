/*
 * Serializes values to JSON strings and parses JSON streams into typed objects, both with a fresh
 * Gson instance on each call. When parsing, a JSON syntax error is logged and turns into a null
 * result instead of an exception. The reader, and with it the given input stream, is closed in
 * every case.
 */
package com.bytedance.eai.ve.effect

import com.bytedance.eai.arch.log.Logger2
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.stream.JsonReader
import com.ss.android.ugc.effectmanager.common.b.b
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

/**
 * effect model层json converter
 */
object JsonConverter : b {
    override fun <T> a(value: T): String {

        val gson = Gson()

        return gson.toJson(value)

    }

    override fun <T> a(inputStream: InputStream, clazz: Class<T>?): T? {

        var reader: JsonReader? = null
        // Stays null unless Gson parses successfully, so callers must handle a null return.
        var result: T? = null

        try {

            reader = JsonReader(InputStreamReader(inputStream))
            val gson = Gson()
            try {
                // Only JsonSyntaxException is caught here; any other exception from Gson
                // propagates, after the finally block has closed the reader.
                result = gson.fromJson<T>(reader, clazz)
            } catch (e: JsonSyntaxException) {
                Logger2.error("CameraSDK", "$e  EFFECT JsonConverter ERROR: JsonSyntaxException")
            } finally {
                closeReader(reader)
            }
        } catch (e: JsonSyntaxException) {
            Logger2.error("CameraSDK", "$e  EFFECT JsonConverter ERROR: JsonSyntaxException")
        }

        return result
    }

    /**
     * Closing the JsonReader also closes the wrapped InputStreamReader and the caller's stream. A
     * failure to close is only logged, so it never hides the parse result.
     */
    private fun closeReader(reader: JsonReader) {
        try {
            reader.close()
        } catch (e: IOException) {
            Logger2.error("CameraSDK", "$e  EFFECT JsonConverter ERROR: IOException")
        }

    }
}
