/*
 * Holds one private SharedPreferences file and offers typed read and write overloads over it,
 * chosen by the type of the value argument. init must run before any other call, because prefs is
 * lateinit and is unset until then.
 */
package com.misalia.portrainphotospiral.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Wrap the SharedPref
 */
object PrefsHelper {
    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.getSharedPreferences("PREFS_PORTRAIN", Context.MODE_PRIVATE)
    }

    /**
     * In every read overload the second argument is the default, returned when the key is missing.
     */
    fun read(key: String, value: String): String? {
        return prefs.getString(key, value)
    }

    fun read(key: String, value: Int): Int? {
        return prefs.getInt(key, value)
    }

    fun read(key: String, value: Boolean): Boolean? {
        return prefs.getBoolean(key, value)
    }

    fun read(key: String, value: Long): Long? {
        return prefs.getLong(key, value)
    }

    /**
     * The String, Boolean and Long writes use commit, which writes synchronously. The Int write
     * uses apply, which returns before the disk write finishes.
     */
    fun write(key: String, value: String) {
        val prefsEditor = prefs.edit()
        prefsEditor.putString(key, value)
        prefsEditor.commit()
    }

    fun write(key: String, value: Int) {
        val prefsEditor = prefs.edit()
        prefsEditor.putInt(key, value)
        prefsEditor.apply()
    }


    fun write(key: String, value: Boolean) {
        val prefsEditor = prefs.edit()
        prefsEditor.putBoolean(key, value)
        prefsEditor.commit()
    }

    fun write(key: String, value: Long) {
        val prefsEditor = prefs.edit()
        prefsEditor.putLong(key, value)
        prefsEditor.commit()
    }
}
