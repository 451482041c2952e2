package com.syvodor.cabo.utils

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegate over one SharedPreferences key, where a missing key reads as defaultValue.
 */
class StringPreference(
  private val preferences: Lazy<SharedPreferences>,
  private val name: String,
  private val defaultValue: String
) : ReadWriteProperty<PreferenceStorage, String> {

  override fun getValue(thisRef: PreferenceStorage, property: KProperty<*>): String {
    return preferences.value.getString(name, defaultValue) ?: defaultValue
  }

  override fun setValue(thisRef: PreferenceStorage, property: KProperty<*>, value: String) {
    preferences.value.edit().putString(name, value).apply()
  }
}
