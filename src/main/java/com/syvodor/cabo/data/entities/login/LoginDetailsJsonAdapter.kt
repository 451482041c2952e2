/*
 * Reads and writes LoginDetails as a JSON object of eight string keys, with the password stored
 * under the key Password. fromJson collects each key into a nullable local and throws on an
 * explicit JSON null. It then takes a LoginDetails built by the no-arg constructor and replaces
 * only the fields whose keys appeared. toJson writes all eight keys in the same alphabetical order
 * as the options list.
 */
package com.syvodor.cabo.data.entities.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * @see LoginDetails
 */
class LoginDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginDetails>() {
  /**
   * selectName returns the index into this list, so the numbered when branches below depend on
   * this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Password", "deviceToken",
      "emailAddress", "imageUrl", "name", "phoneNumber", "registerMode", "uid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "Password")

  override fun toString() = buildString(34) {
      append("GeneratedJsonAdapter(").append("LoginDetails").append(')')
  }

  override fun fromJson(reader: JsonReader): LoginDetails {
    var Password: String? = null
    var deviceToken: String? = null
    var emailAddress: String? = null
    var imageUrl: String? = null
    var name: String? = null
    var phoneNumber: String? = null
    var registerMode: String? = null
    var uid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with a null value fails here through Util.unexpectedNull, which names both
        // the property and the JSON key. An absent key simply leaves its local null.
        0 -> Password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Password",
            "Password", reader)
        1 -> deviceToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceToken",
            "deviceToken", reader)
        2 -> emailAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emailAddress",
            "emailAddress", reader)
        3 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
            "imageUrl", reader)
        4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        5 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
            "phoneNumber", reader)
        6 -> registerMode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("registerMode",
            "registerMode", reader)
        7 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The elvis fallbacks keep the constructor defaults for absent keys. A payload without
    // registerMode yields "1", and one without name yields an empty string.
    return LoginDetails().apply {
        this.password = Password ?: this.password
        this.deviceToken = deviceToken ?: this.deviceToken
        this.emailAddress = emailAddress ?: this.emailAddress
        this.imageUrl = imageUrl ?: this.imageUrl
        this.name = name ?: this.name
        this.phoneNumber = phoneNumber ?: this.phoneNumber
        this.registerMode = registerMode ?: this.registerMode
        this.uid = uid ?: this.uid
    }
  }

  /**
   * Throws on a null value. A null field is never written, since every property is a non-null
   * String.
   */
  override fun toJson(writer: JsonWriter, value_: LoginDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("deviceToken")
    stringAdapter.toJson(writer, value_.deviceToken)
    writer.name("emailAddress")
    stringAdapter.toJson(writer, value_.emailAddress)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("registerMode")
    stringAdapter.toJson(writer, value_.registerMode)
    writer.name("uid")
    stringAdapter.toJson(writer, value_.uid)
    writer.endObject()
  }
}
