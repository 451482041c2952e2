package com.syvodor.cabo.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON 序列化/反序列化
 */
class FriendListUpdateGetRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FriendListUpdateGetRequest>() {
  /**
   * Index order here must match the when branches: 0 userID, 1 friendID, 2 status.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userID", "friendID", "status")

  /**
   * This one string adapter serves both userID and status.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userID")

  private val nullableListOfFriendUpdateGetRequestAdapter:
      JsonAdapter<List<FriendUpdateGetRequest>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FriendUpdateGetRequest::class.java),
      emptySet(), "friendID")

  @Volatile
  private var constructorRef: Constructor<FriendListUpdateGetRequest>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter").append('(').append("FriendListUpdateGetRequest").append(')') }

  override fun fromJson(reader: JsonReader): FriendListUpdateGetRequest {
    var userID: String? = null
    var friendID: List<FriendUpdateGetRequest>? = null
    var status: String? = null
    // Bit 1 tracks userID, bit 2 friendID, bit 4 status; a cleared bit means the key was read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userID = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          friendID = nullableListOfFriendUpdateGetRequestAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          status = nullableStringAdapter.fromJson(reader)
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
    // The low three bits cleared means every key was present. With only userID and status present,
    // the mask is 0xfffffffa, so the defaults constructor runs and friendID becomes an empty list.
    return if (mask0 == (0xfffffff8).toInt()) {
      FriendListUpdateGetRequest(
        userID = userID,
        friendID = friendID,
        status = status
      )
    } else {
      // The constructor is looked up once and cached; concurrent first calls just repeat the
      // lookup.
      val localConstructor: Constructor<FriendListUpdateGetRequest> =
          this.constructorRef ?: FriendListUpdateGetRequest::class.java.getDeclaredConstructor(
          String::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared parameter order, then the mask, then the marker slot.
      localConstructor.newInstance(userID,
          friendID,
          status,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: FriendListUpdateGetRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userID")
    nullableStringAdapter.toJson(writer, value_.userID)
    writer.name("friendID")
    nullableListOfFriendUpdateGetRequestAdapter.toJson(writer, value_.friendID)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
