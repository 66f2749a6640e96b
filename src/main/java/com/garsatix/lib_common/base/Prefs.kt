/*
 * Implements a property delegate that keeps each value in a named SharedPreferences file, keyed by
 * the Kotlin property's name. Every get reads the file's whole map, and every set writes through
 * an editor with apply().
 */
package com.garsatix.lib_common.base

import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A setting kept in the SharedPreferences file [file] under the property's name. */
internal class Pref<T>(private val file: String, private val default: T) : ReadWriteProperty<Any, T> {
    /**
     * The preferences are looked up again on every access rather than cached; mode 0 is
     * MODE_PRIVATE.
     */
    private val sp: SharedPreferences get() = Utils.getApp().getSharedPreferences(file, 0)

    /**
     * A key that is absent yields default; for example, on a fresh install homeFirst reads as
     * true.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): T =
        (sp.all[property.name] ?: default) as T

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        // apply() commits to memory at once and writes to disk in the background, so a read right
        // after a set already sees the new value.
        sp.edit().apply {
            // Setting null removes the key, so the next read returns default again. Types other
            // than Boolean, Int and Long are saved as their toString().
            when (value) {
                null -> remove(property.name)
                is Boolean -> putBoolean(property.name, value)
                is Int -> putInt(property.name, value)
                is Long -> putLong(property.name, value)
                else -> putString(property.name, value.toString())
            }
        }.apply()
    }
}
