package com.syvodor.cabo.data.entities.forgot_password

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class ForgotPasswordResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ForgotPasswordResponse>() {
  /**
   * The order here fixes the selectName indexes 0, 1 and 2 used below. Reordering it remaps
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Message", "Code", "Data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "code")

  @Volatile
  private var constructorRef: Constructor<ForgotPasswordResponse>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ForgotPasswordResponse").append(')') }

  override fun fromJson(reader: JsonReader): ForgotPasswordResponse {
    var message: String? = null
    var code: Int? = null
    var `data`: String? = null
    // Each key that is read clears one bit (Message 1, Code 2, Data 4), including explicit nulls.
    // A set bit tells the defaults constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          code = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          `data` = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 has all three low bits cleared, meaning every key was present. If "Code" is
    // missing, the mask is 0xfffffffa and parsing takes the reflective path.
    return if (mask0 == 0xfffffff8.toInt()) {
      ForgotPasswordResponse(
          message = message,
          code = code,
          data = data
      )
    } else {
      // The field is volatile, so a race between threads only repeats the lookup.
      val localConstructor: Constructor<ForgotPasswordResponse> = this.constructorRef ?:
          ForgotPasswordResponse::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it}
      localConstructor.newInstance(
          message,
          code,
          data,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ForgotPasswordResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("Code")
    nullableIntAdapter.toJson(writer, value_.code)
    writer.name("Data")
    nullableStringAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
