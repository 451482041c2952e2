package com.syvodor.cabo.utils

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegate over one SharedPreferences key, where a missing key reads as false.
 */
class BooleanPreference(
  private val preferences: Lazy<SharedPreferences>,
  private val name: String
) : ReadWriteProperty<PreferenceStorage, Boolean> {
  private val defaultValue: Boolean = false

  override fun getValue(thisRef: PreferenceStorage, property: KProperty<*>): Boolean {
    // The preferences are only resolved on the first read or write.
    return preferences.value.getBoolean(name, defaultValue)
  }

  override fun setValue(thisRef: PreferenceStorage, property: KProperty<*>, value: Boolean) {
    // apply() updates memory at once and writes to disk in the background.
    preferences.value.edit().putBoolean(name, value).apply()
  }
}
