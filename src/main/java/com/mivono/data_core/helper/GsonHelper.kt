/*
 * Converts between objects and JSON strings through two lazily built Gson instances, one for
 * writing and one for reading. Both public methods catch any exception, print it and return null,
 * so callers must treat null as failure. The reading instance routes HashMap<String, Any> targets
 * through MapTypeAdapter, which rebuilds nested JSON as lists, maps and narrowed numbers.
 */
package com.mivono.data_core.helper

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

object GsonHelper {

    fun toJson(any: Any): String? {
        return try {
            gsonSerializable.toJson(any)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun <T> toEntity(json: String, type: Class<T>): T? {
        return try {
            gsonDeSerializable.fromJson(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * serializeNulls makes properties that are null appear as explicit JSON null instead of being
     * dropped from the output.
     */
    private val gsonSerializable by lazy {
        GsonBuilder()
            .serializeNulls()
            .create()
    }

    private val gsonDeSerializable: Gson by lazy {
        Gson()
            .newBuilder()
            .registerTypeAdapter(
                object : TypeToken<HashMap<String, Any>>() {}.type, MapTypeAdapter()
            )
            .serializeSpecialFloatingPointValues()
            .create()
    }

    class MapTypeAdapter : TypeAdapter<Any?>() {
        @Throws(IOException::class)
        override fun write(out: JsonWriter, value: Any?) {
        }

        @Throws(IOException::class)
        override fun read(reader: JsonReader): Any? {
            // Recurses into arrays and objects, so nesting depth is bounded only by the input;
            // object keys keep their order of appearance.
            return when (reader.peek()) {
                JsonToken.BEGIN_ARRAY -> {
                    val list: MutableList<Any?> = ArrayList()
                    reader.beginArray()
                    while (reader.hasNext()) {
                        list.add(read(reader))
                    }
                    reader.endArray()
                    list
                }
                JsonToken.BEGIN_OBJECT -> {
                    val map: LinkedTreeMap<String, Any?> =
                        LinkedTreeMap<String, Any?>()
                    reader.beginObject()
                    while (reader.hasNext()) {
                        map[reader.nextName()] = read(reader)
                    }
                    reader.endObject()
                    map
                }
                JsonToken.STRING -> reader.nextString()
                // Every number is read as a double first: 3 becomes Long 3, 2.5 stays Double 2.5,
                // and 1e19 exceeds Long.MAX_VALUE so it returns as a Double before toLong could
                // clamp it.
                JsonToken.NUMBER -> {
                    val dbNum = reader.nextDouble()
                    if (dbNum > Long.MAX_VALUE) {
                        return dbNum
                    }
                    val lngNum = dbNum.toLong()
                    if (dbNum == lngNum.toDouble()) {
                        return lngNum
                    }
                    dbNum
                }
                JsonToken.BOOLEAN -> reader.nextBoolean()
                JsonToken.NULL -> {
                    reader.nextNull()
                    null
                }
                else -> throw IllegalStateException()
            }
        }
    }
}
