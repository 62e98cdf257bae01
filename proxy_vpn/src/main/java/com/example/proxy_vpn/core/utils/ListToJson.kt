/*
 * Converts between JSON text and lists through one shared Gson instance. Empty text reads as an
 * empty list, and an empty list is written as empty text rather than [].
 */
package com.example.proxy_vpn.core.utils

import com.google.gson.Gson
import java.lang.reflect.Type

object ListToJson {
    private val gson = Gson()


    fun <T> getArrayList(json: String, dataType: Type): ArrayList<T> {
        return if (json.isNotEmpty())
            // The type Gson builds is set by dataType, and the cast holds only if that result is
            // an ArrayList.
            gson.fromJson(json, dataType) as ArrayList<T>
        else
            ArrayList()
    }

    fun <T> getCollection(json: String, dataType: Type): Collection<T> {
        return if (json.isNotEmpty())
            gson.fromJson(json, dataType) as Collection<T>
        else
            ArrayList()
    }

    fun getJson(list: ArrayList<*>): String {
        val size = list.size
        return if (size > 0) {
            val stringBuilder = StringBuilder()
            // Joins the JSON of each element with commas and wraps the result in brackets, so a
            // list of 1 and 2 gives "[1,2]".
            for (x in 0 until size) {
                if (x != size - 1) stringBuilder.append(gson.toJson(list[x])).append(",") else stringBuilder.append(
                    gson.toJson(list[x])
                )
            }
            "[$stringBuilder]"
        } else ""
    }
}
