package com.syvodor.cabo.data.entities.syvodor_api.token

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AccessTokenRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccessTokenRequest>() {
  /**
   * The order of keys here sets the index selectName returns, so it must match the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("clientId", "clientSecret",
      "userEmail", "grantType", "grantToken")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "clientId")

  @Volatile
  private var constructorRef: Constructor<AccessTokenRequest>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AccessTokenRequest").append(')') }

  override fun fromJson(reader: JsonReader): AccessTokenRequest {
    var clientId: String? = null
    var clientSecret: String? = null
    var userEmail: String? = null
    var grantType: String? = null
    var grantToken: String? = null
    // Bit i stays set while parameter i has not been read. Starting at -1 marks all five as
    // missing.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped. A repeated key overwrites the earlier value and clears the same
      // bit again.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          clientId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          clientSecret = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          userEmail = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          grantType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          grantToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
      }
    }
    reader.endObject()
    // This holds only when the low five bits are all cleared, meaning every key was present, even
    // if its value was null.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AccessTokenRequest(
          clientId = clientId,
          clientSecret = clientSecret,
          userEmail = userEmail,
          grantType = grantType,
          grantToken = grantToken
      )
    } else {
      // Otherwise the defaults constructor fills in unread parameters. For example, reading only
      // clientId and grantType gives mask 0xfffffff6, so bits 1, 2 and 4 take their defaults. The
      // constructor is cached after the first lookup, and a concurrent first call may simply
      // repeat it.
      val localConstructor: Constructor<AccessTokenRequest> = this.constructorRef ?:
          AccessTokenRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
          clientId,
          clientSecret,
          userEmail,
          grantType,
          grantToken,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value_`: AccessTokenRequest?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // All five names are written. Whether null values are emitted depends on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("clientId")
    nullableStringAdapter.toJson(writer, `value_`.clientId)
    writer.name("clientSecret")
    nullableStringAdapter.toJson(writer, `value_`.clientSecret)
    writer.name("userEmail")
    nullableStringAdapter.toJson(writer, `value_`.userEmail)
    writer.name("grantType")
    nullableStringAdapter.toJson(writer, `value_`.grantType)
    writer.name("grantToken")
    nullableStringAdapter.toJson(writer, `value_`.grantToken)
    writer.endObject()
  }
}
