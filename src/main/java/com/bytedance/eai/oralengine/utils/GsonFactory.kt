/*
 * Provides one shared Gson instance, built lazily on first use, with a custom adapter for
 * Map<String, Any> so untyped JSON is read into nested lists, ordered maps, strings, Long or
 * Double numbers, booleans and nulls. toJson and fromJson, and the top-level extensions built on
 * them, all go through that instance. mapToBean turns a map into a typed object by serializing it
 * and parsing the text back.
 */
package com.bytedance.eai.oralengine.utils

import com.bytedance.eai.arch.log.Logger2
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.lang.reflect.Type

object GsonFactory {

    /**
     * Kotlin's lazy is synchronized by default, so the Gson and its adapter are built once, on the
     * first GSON access.
     */
    private val gsonDelegate = lazy {
        GsonBuilder().registerTypeAdapter(object : TypeToken<Map<String, Any>>() {}.type, MapTypeAdapter())
            .create()
    }

    @JvmStatic
    val GSON: Gson
        get() = gsonDelegate.value

    fun toJson(obj: Any?): String {
        return GSON.toJson(obj)
    }

    /**
     * Any parse or type error is logged and turned into null, so callers cannot tell a failure
     * from a JSON null.
     */
    fun <T : Any> fromJson(json: String?, type: Type): T? {
        return try {
            GSON.fromJson(json, type)
        } catch (e: Exception) {
            Logger2.error("GsonFactory", "fromJson ", e)
            null
        }
    }

    /**
     * A null map or a failed parse returns null; otherwise the map goes through JSON text and is
     * read back as T's class.
     */
    inline fun <reified T : Any> mapToBean(map: Map<out Any, Any>?): T? {
        if (map == null) {
            return null
        }
        val toJson = map.toJson()
        return toJson.toObject<T>(T::class.java)
    }

    class MapTypeAdapter : TypeAdapter<Any>() {
        override fun write(out: JsonWriter, value: Any) {
            // Writes nothing
        }

        @Throws(IOException::class)
        override fun read(reader: JsonReader): Any? {
            // Each token is consumed in full; arrays and objects recurse, so nested structures
            // come back as nested lists and maps.
            when (reader.peek()) {
                JsonToken.BEGIN_ARRAY -> {
                    val list = ArrayList<Any?>()
                    reader.beginArray()
                    while (reader.hasNext()) {
                        list.add(read(reader))
                    }
                    reader.endArray()
                    return list
                }
                JsonToken.BEGIN_OBJECT -> {
                    // LinkedTreeMap keeps the keys in the order they appear in the JSON.
                    val map = LinkedTreeMap<String, Any?>()
                    reader.beginObject()
                    while (reader.hasNext()) {
                        map[reader.nextName()] = read(reader)
                    }
                    reader.endObject()
                    return map
                }
                JsonToken.STRING -> {
                    return reader.nextString()
                }
                JsonToken.NUMBER -> {

                    // Integers that fit a Long are returned exactly; other numbers are read as a
                    // double. 3.0 comes back as Long 3, and 2.5 stays Double 2.5.
                    val numStr = reader.nextString()
                    numStr.toLongOrNull()?.let { return it }
                    val dbNum = numStr.toDouble()
                    // At or above 2^63, toLong would clamp to Long.MAX_VALUE, so the double is
                    // kept.
                    if (dbNum >= Long.MAX_VALUE) {
                        return dbNum
                    }

                    val lngNum = dbNum.toLong()
                    // Exponent forms such as 1e3 become Long 1000, while -1e20 clamps to
                    // Long.MIN_VALUE on toLong, fails the equality check and stays a Double.
                    return if (dbNum == lngNum.toDouble()) lngNum else dbNum
                }
                JsonToken.BOOLEAN -> {
                    return reader.nextBoolean()
                }
                JsonToken.NULL -> {
                    reader.nextNull()
                    return null
                }
                else -> throw IllegalStateException()
            }
        }
    }
}
