package com.syvodor.cabo.data.model

import com.syvodor.cabo.data.entities.Friend
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SearchUserResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchUserResponse>() {
    /**
     * The option indexes 0 to 2 must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("PaginationToken", "TotalCount", "Friends")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "paginationToken")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "totalCount")

    /**
     * The parameterized type keeps Friend as the element type, so entries are decoded as Friend
     * objects rather than maps.
     */
    private val nullableListOfFriendAdapter: JsonAdapter<List<Friend>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Friend::class.java),
            emptySet(), "friends")

    override fun toString(): String = "GeneratedJsonAdapter(SearchUserResponse)"

    /**
     * No property has a default, so no mask is needed and a missing key leaves null.
     */
    override fun fromJson(reader: JsonReader): SearchUserResponse {
        var paginationToken: String? = null
        var totalCount: Int? = null
        var friends: List<Friend>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }

                // If a key repeats, the last value read wins.
                0 -> paginationToken = nullableStringAdapter.fromJson(reader)

                1 -> totalCount = nullableIntAdapter.fromJson(reader)

                2 -> friends = nullableListOfFriendAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SearchUserResponse(
            paginationToken = paginationToken,
            totalCount = totalCount,
            friends = friends
        )
    }

    /**
     * Null is rejected here, so nullable values must go through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SearchUserResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
