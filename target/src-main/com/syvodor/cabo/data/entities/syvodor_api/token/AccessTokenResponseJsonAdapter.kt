package com.syvodor.cabo.data.entities.syvodor_api.token

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AccessTokenResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccessTokenResponse>() {
  /**
   * The order of keys must match the when branches and the bit positions in mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "refreshToken",
      "expiresInSeconds", "isRequestSuccessful", "errorReason")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "accessToken")

  /**
   * Boxed types are used to match the nullable Int? and Boolean? constructor parameters.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "expiresInSeconds")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRequestSuccessful")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "errorReason")

  @Volatile
  private var constructorRef: Constructor<AccessTokenResponse>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AccessTokenResponse").append(')') }

  override fun fromJson(reader: JsonReader): AccessTokenResponse {
    var accessToken: String? = null
    var refreshToken: String? = null
    var expiresInSeconds: Int? = null
    var isRequestSuccessful: Boolean? = null
    var errorReason: String? = null
    // Each set bit marks a parameter not yet read, and all five start set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          accessToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          refreshToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          expiresInSeconds = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          isRequestSuccessful = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          // An errorReason that is present but null fails with JsonDataException instead of
          // falling back to "".
          errorReason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorReason",
              "errorReason", reader)
          mask0 = mask0 and 0x00000010.inv()
        }
      }
    }
    reader.endObject()
    // All five keys were present. errorReason!! holds because bit 4 is cleared only after a
    // non-null read.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AccessTokenResponse(
          accessToken = accessToken,
          refreshToken = refreshToken,
          expiresInSeconds = expiresInSeconds,
          isRequestSuccessful = isRequestSuccessful,
          errorReason = errorReason!!
      )
    } else {
      // Missing keys leave their bits set, so the defaults constructor applies their defaults. For
      // example, a body with only accessToken and isRequestSuccessful passes mask 0xfffffff6, and
      // errorReason becomes "". The constructor is cached after the first lookup.
      val localConstructor: Constructor<AccessTokenResponse> = this.constructorRef ?:
          AccessTokenResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaObjectType, Boolean::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
          accessToken,
          refreshToken,
          expiresInSeconds,
          isRequestSuccessful,
          errorReason,
          mask0,
          null
      )
    }
  }

  /**
   * A null top-level value is rejected here. Wrapping the adapter with nullSafe() writes it as
   * JSON null instead.
   */
  override fun toJson(writer: JsonWriter, `value_`: AccessTokenResponse?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("accessToken")
    nullableStringAdapter.toJson(writer, `value_`.accessToken)
    writer.name("refreshToken")
    nullableStringAdapter.toJson(writer, `value_`.refreshToken)
    writer.name("expiresInSeconds")
    nullableIntAdapter.toJson(writer, `value_`.expiresInSeconds)
    writer.name("isRequestSuccessful")
    nullableBooleanAdapter.toJson(writer, `value_`.isRequestSuccessful)
    writer.name("errorReason")
    // errorReason is non-null, so this key always carries a string value.
    stringAdapter.toJson(writer, `value_`.errorReason)
    writer.endObject()
  }
}
