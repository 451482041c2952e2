package com.syvodor.cabo.data.model

import com.syvodor.cabo.data.entities.Friend
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * 序列化/反序列化
 */
class FriendListResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FriendListResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("PaginationToken", "TotalCount",
      "Friends")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "paginationToken")

  /**
   * The boxed Int type lets a JSON null for "TotalCount" map to null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "totalCount")

  private val nullableListOfFriendAdapter: JsonAdapter<List<Friend>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Friend::class.java), emptySet(),
      "friends")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter").append('(').append("FriendListResponse").append(')') }

  /**
   * Every field is nullable with no default, so a missing key and a JSON null both give null and
   * no mask is needed.
   */
  override fun fromJson(reader: JsonReader): FriendListResponse {
    var paginationToken: String? = null
    var totalCount: Int? = null
    var friends: List<Friend>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> paginationToken = nullableStringAdapter.fromJson(reader)
        1 -> totalCount = nullableIntAdapter.fromJson(reader)
        2 -> friends = nullableListOfFriendAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FriendListResponse(
      paginationToken = paginationToken,
      totalCount = totalCount,
      friends = friends
    )
  }

  override fun toJson(writer: JsonWriter, value_: FriendListResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three names are always written; null values are dropped unless the writer serializes
    // nulls.
    writer.beginObject()
    writer.name("PaginationToken")
    nullableStringAdapter.toJson(writer, value_.paginationToken)
    writer.name("TotalCount")
    nullableIntAdapter.toJson(writer, value_.totalCount)
    writer.name("Friends")
    nullableListOfFriendAdapter.toJson(writer, value_.friends)
    writer.endObject()
  }
}
