package com.syvodor.cabo.data.model

import com.syvodor.cabo.data.entities.Friend
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON 序列化/反序列化
 */
class FriendListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FriendList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("friendList")

  private val listOfFriendAdapter: JsonAdapter<List<Friend>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Friend::class.java), emptySet(),
      "friendList")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter").append('(').append("FriendList").append(')') }

  /**
   * Keys other than "friendList" are skipped, so extra server fields do not break parsing.
   */
  override fun fromJson(reader: JsonReader): FriendList {
    var friendList: List<Friend>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // friendList is non-null, so an explicit JSON null fails here rather than being stored.
          friendList = listOfFriendAdapter.fromJson(reader) ?: throw Util.unexpectedNull("friendList",
              "friendList", reader)

        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "friendList" key also fails, because the property has no default to fall back on.
    return FriendList(
      friendList =
        friendList ?: throw Util.missingProperty("friendList", "friendList", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FriendList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("friendList")
    listOfFriendAdapter.toJson(writer, value_.friendList)
    writer.endObject()
  }
}
