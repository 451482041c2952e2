package com.syvodor.cabo.data.entities.reset_package

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [ResetPasswordRequest].
 */
class ResetPasswordRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ResetPasswordRequest>() {

  /**
   * The order here fixes the selectName indexes: 0 is userID, 1 is password.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userID",
      "password")

  /**
   * One String? adapter serves both fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "userID")

  /**
   * Caches the reflected constructor; a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ResetPasswordRequest>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ResetPasswordRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): ResetPasswordRequest {
    var userID: String? = null
    var password: String? = null
    // Bit 0 set means userID was absent and bit 1 means password was; all bits start set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userID = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          password = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With both keys read, -1 with bits 0 and 1 cleared is -4, so the plain constructor is enough.
    if (mask0 == -4) {
      return ResetPasswordRequest(userID, password)
    } else {
      // The synthetic constructor applies Kotlin defaults for each set bit; e.g. JSON with only
      // userID gives mask0 -2, so password takes its default.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?: ResetPasswordRequest::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      return localConstructor.newInstance(
          userID, password, mask0, null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ResetPasswordRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    
    writer.name("userID")
    nullableStringAdapter.toJson(writer, value_.userID)
    writer.name("password")
    nullableStringAdapter.toJson(writer, value_.password)
    
    writer.endObject()
  }
}
