package com.syvodor.cabo.data.entities.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * @see LoginApiRequest
 */
class LoginApiRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginApiRequest>() {
  /**
   * Option indices must match the branch numbers in fromJson. The JSON key "Password" is
   * capitalised even though the property read in toJson is password.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("emailAddress", "phoneNumber",
      "Password", "registerMode", "uid", "deviceToken")

  /**
   * All six properties are nullable strings, so one adapter serves every field.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "emailAddress")

  /**
   * Caches the reflective constructor lookup. Two threads racing here only repeat the lookup and
   * store equivalent values.
   */
  @Volatile
  private var constructorRef: Constructor<LoginApiRequest>? = null

  override fun toString() = buildString(37) {
      append("GeneratedJsonAdapter(").append("LoginApiRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): LoginApiRequest {
    var emailAddress: String? = null
    var phoneNumber: String? = null
    var Password: String? = null
    var registerMode: String? = null
    var uid: String? = null
    var deviceToken: String? = null
    // Starts with all bits set. Each key found clears its own bit, from bit 0 for emailAddress to
    // bit 5 for deviceToken. A bit still set means the constructor default applies to that
    // parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A key present with JSON null still clears its bit, so null replaces the default
          // instead of falling back to it.
          emailAddress = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          phoneNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          Password = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          registerMode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          uid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          deviceToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All six low bits cleared means every key was present. If only emailAddress and uid are
    // present, the mask is 0xffffffee, which takes the reflective path.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor.
      return LoginApiRequest(
          emailAddress,
          phoneNumber,
          Password,
          registerMode,
          uid,
          deviceToken)
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<LoginApiRequest> = this.constructorRef ?:
          LoginApiRequest::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing mask tells the defaults constructor which parameters to replace with their
      // declared defaults. The null fills the marker slot.
      return localConstructor.newInstance(
          emailAddress,
          phoneNumber,
          Password,
          registerMode,
          uid,
          deviceToken,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws here rather than writing a JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: LoginApiRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, including null values, so the output always carries all six names.
    writer.beginObject()
    writer.name("emailAddress")
    nullableStringAdapter.toJson(writer, value_.emailAddress)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("Password")
    nullableStringAdapter.toJson(writer, value_.password)
    writer.name("registerMode")
    nullableStringAdapter.toJson(writer, value_.registerMode)
    writer.name("uid")
    nullableStringAdapter.toJson(writer, value_.uid)
    writer.name("deviceToken")
    nullableStringAdapter.toJson(writer, value_.deviceToken)
    writer.endObject()
  }
}
