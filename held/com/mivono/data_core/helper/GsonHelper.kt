package com.mivono.data_core.helper

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import g4.h_2
import l4.a_2
import l4.b_2
import l4.c_2
import java.io.IOException

object GsonHelper {

    /**
     * Returns null instead of throwing when serialization fails; the exception is only printed, so
     * callers must handle a null result.
     */
    fun toJson(any: Any): String? {
        return try {
            gsonSerializable.toJson(any)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Returns null on malformed JSON or a type mismatch rather than throwing.
     */
    fun <T> toEntity(json: String, type: Class<T>): T? {
        return try {
            gsonDeSerializable.fromJson(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Null fields are written out as explicit JSON nulls instead of being omitted.
     */
    private val gsonSerializable by lazy {
        GsonBuilder()
            .serializeNulls()
            .create()
    }

    /**
     * The custom adapter is registered only for HashMap<String, Any>, so other target types use
     * Gson's default number handling.
     */
    private val gsonDeSerializable: Gson by lazy {
        Gson()
            .newBuilder()
            .registerTypeAdapter(
                object : TypeToken<HashMap<String, Any>>() {}.type, MapTypeAdapter()
            )
            .serializeSpecialFloatingPointValues()
            .create()
    }

    /**
     * Writing through this adapter produces nothing; it only exists for reading.
     */
    class MapTypeAdapter : TypeAdapter<Any?>() {
        @Throws(IOException::class)
        override fun write(out: c_2, value: Any?) {
        }

        @Throws(IOException::class)
        override fun read(reader: a_2): Any? {
            // Recurses on nested arrays and objects, so deeply nested input grows the call stack.
            return when (reader.z()) {
                b_2.BEGIN_ARRAY -> {
                    val list: MutableList<Any?> = ArrayList()
                    reader.a()
                    while (reader.i()) {
                        list.add(read(reader))
                    }
                    reader.f()
                    list
                }
                b_2.BEGIN_OBJECT -> {
                    val map: h_2<String, Any?> =
                        h_2<String, Any?>()
                    reader.b()
                    while (reader.i()) {
                        map[reader.t()] = read(reader)
                    }
                    reader.g()
                    map
                }
                b_2.STRING -> reader.x()
                // Whole numbers come back as Long, so 3.0 becomes 3L while 3.5 stays a Double;
                // values above Long.MAX_VALUE stay Double because toLong would clamp them.
                b_2.NUMBER -> {
                    val dbNum = reader.n()
                    if (dbNum > Long.MAX_VALUE) {
                        return dbNum
                    }
                    val lngNum = dbNum.toLong()
                    if (dbNum == lngNum.toDouble()) {
                        return lngNum
                    }
                    dbNum
                }
                b_2.BOOLEAN -> reader.m()
                b_2.NULL -> {
                    reader.v()
                    null
                }
                else -> throw IllegalStateException()
            }
        }
    }
}
