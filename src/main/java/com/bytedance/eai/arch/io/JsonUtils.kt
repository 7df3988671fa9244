/*
 * Holds lazily created Gson instances and a helper that splits camelCase names. Both Gson
 * instances register ObjectTypeAdapter for TreeMap<String, Any>, which turns untyped JSON into
 * lists, sorted maps, strings, booleans, nulls and Long or Double numbers. toJson and getGson go
 * through the instance with default field naming. The second instance applies snake_case field
 * names built by toDelimitedCase.
 */
package com.bytedance.eai.arch.io

import com.google.gson.FieldNamingStrategy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.util.Locale
import java.util.TreeMap

object JsonUtils {
    /**
     * lazy uses synchronized initialization by default, so all callers share one instance created
     * on first use.
     */
    private val gsonLazy = lazy {
        GsonBuilder()
            .registerTypeAdapter(object : TypeToken<TreeMap<String, Any>>(){}.type, ObjectTypeAdapter())
            .create()
    }

    /**
     * A single trailing underscore is dropped, then the name is split at capitals and lowercased,
     * so userName_ becomes user_name.
     */
    private val snakeCaseGsonLazy = lazy {
        GsonBuilder()
            .setFieldNamingStrategy(FieldNamingStrategy{
                var realName =  it.name
                if (realName.endsWith("_")) {
                    realName = realName.substring(0, realName.length - 1)
                }
                toDelimitedCase(realName, "_").lowercase(Locale.ENGLISH)
            })
            .registerTypeAdapter(object : TypeToken<TreeMap<String, Any>>(){}.type, ObjectTypeAdapter())
            .create()
    }

    fun toJson(prop: Any?): String = getGson().toJson(prop)

    /**
     * Adds the separator before each uppercase character except one at the start, so consecutive
     * capitals are each split: "HTTPCode" with "_" gives "H_T_T_P_Code".
     */
    fun toDelimitedCase(name: String, separator: String): String {
        val count = name.length
        val sb = StringBuilder()
        for (i in 0 until count) {
            val c = name[i]
            if (Character.isUpperCase(c) && sb.isNotEmpty()) {
                sb.append(separator)
            }
            sb.append(c)
        }
        return sb.toString()
    }

    @JvmStatic
    fun getGson() = gsonLazy.value

    class ObjectTypeAdapter : TypeAdapter<Any>() {
        override fun write(out: JsonWriter, value: Any) {
            // Serialization is not supported by this adapter; nothing is written.
        }

        /**
         * Reads one complete JSON value and calls itself for each element, so nested arrays and
         * objects become nested lists and TreeMaps.
         */
        override fun read(input: JsonReader): Any? {
            return when (input.peek()) {
                JsonToken.BEGIN_ARRAY -> {
                    val list = mutableListOf<Any?>()
                    input.beginArray()
                    while (input.hasNext()) {
                        list.add(read(input))
                    }
                    input.endArray()
                    return list
                }
                JsonToken.BEGIN_OBJECT -> {
                    // Keys come out in sorted order, and a repeated name keeps its last value.
                    val map = TreeMap<String, Any?>()
                    input.beginObject()
                    while (input.hasNext()) {
                        map.put(input.nextName(), read(input))
                    }
                    input.endObject()
                    map
                }
                JsonToken.STRING -> input.nextString()
                JsonToken.NUMBER -> {
                    // Whole numbers within the Long range become Long, all others stay Double.
                    val text = input.nextString()
                    // Integer text such as "42" is returned as a Long at once.
                    text.toLongOrNull()?.let { return it }
                    val double = text.toDouble()
                    // Above the Long range toLong() would clamp to Long.MAX_VALUE, so such values
                    // stay Double.
                    if (double > Long.MAX_VALUE) {
                        return double
                    }
                    // Whole values written as "3.0" or "1e3" become Long 3 or 1000, while "2.5"
                    // stays a Double.
                    if (double.toLong().toDouble() == double) {
                        double.toLong()
                    } else {
                        double
                    }
                }
                JsonToken.BOOLEAN -> input.nextBoolean()
                JsonToken.NULL -> {
                    input.nextNull()
                    null
                }
                else -> throw IllegalStateException()
            }
        }
    }
}
