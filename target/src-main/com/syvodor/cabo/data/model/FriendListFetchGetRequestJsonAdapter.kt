package com.syvodor.cabo.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON 序列化/反序列化
 */
class FriendListFetchGetRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FriendListFetchGetRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userID")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userID")

  @Volatile
  private var constructorRef: Constructor<FriendListFetchGetRequest>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter").append('(').append("FriendListFetchGetRequest").append(')') }

  override fun fromJson(reader: JsonReader): FriendListFetchGetRequest {
    var userID: String? = null
    // Each parameter owns one bit, all set at the start; a bit is cleared once its key is read,
    // even when the JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userID = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bit 0 cleared means "userID" was present, so the plain constructor is used; otherwise
    // the defaults constructor fills in userID's default.
    return if (mask0 == (0xfffffffe).toInt()) {
      FriendListFetchGetRequest(
        userID = userID
      )
    } else {
      // The reflective lookup is cached; a race only repeats the lookup.
      val localConstructor: Constructor<FriendListFetchGetRequest> = this.constructorRef ?:
          FriendListFetchGetRequest::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      // The trailing null fills the marker parameter of the defaults constructor.
      localConstructor.newInstance(userID,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: FriendListFetchGetRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userID")
    nullableStringAdapter.toJson(writer, value_.userID)
    writer.endObject()
  }
}
