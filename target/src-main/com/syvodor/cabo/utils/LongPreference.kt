package com.syvodor.cabo.utils

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegate over one SharedPreferences key, where a missing key reads as defaultValue
 * (-1: no token expiry time stored yet).
 */
class LongPreference(
  private val preferences: Lazy<SharedPreferences>,
  private val name: String = "prefs_token_expiry_time",
  private val defaultValue: Long = -1L
) : ReadWriteProperty<PreferenceStorage, Long> {

  override fun getValue(thisRef: PreferenceStorage, property: KProperty<*>): Long {
    return preferences.value.getLong(name, defaultValue)
  }

  override fun setValue(thisRef: PreferenceStorage, property: KProperty<*>, value: Long) {
    preferences.value.edit().putLong(name, value).apply()
  }
}
