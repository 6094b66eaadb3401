package com.zenlalin.holidays.util

import com.google.gson.Gson

object JsonUtil {

    fun readHolidayJson(file: String): String? =
        try {
            this::class.java.classLoader.getResourceAsStream("json/holidays/$file.json")
                ?.bufferedReader()
                ?.use { it.readText() }
        } catch (e: Exception) {
            // Any read failure, not only a missing resource, collapses to null.
            null
        }



    fun checkFileExist(file: String): Boolean =
        this::class.java.classLoader.getResource("json/holidays/$file.json") != null

    inline fun <reified T> parse(file: String): T {
        val gson = Gson()
        return gson.fromJson(readHolidayJson(file), T::class.java)
    }
}
