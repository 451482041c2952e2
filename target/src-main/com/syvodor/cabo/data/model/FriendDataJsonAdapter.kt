package com.syvodor.cabo.data.model

import com.syvodor.cabo.data.entities.Friend
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ADAPTER
 */
class FriendDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FriendData>() {
    /**
     * "User" is the only key read. All others are skipped with their values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("User")

    private val friendAdapter: JsonAdapter<Friend> =
        moshi.adapter(Friend::class.java, emptySet(), "user")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("FriendData").append(')') }

    override fun fromJson(reader: JsonReader): FriendData = with(reader) {
        beginObject()
        var friend: Friend? = null
        while (hasNext()) {
            when (selectName(options)) { -1 -> {
                /** Unknown name, skip it.*/
                    skipName()
                    skipValue()
                }
                /** Found name, parse value*/
                0 -> {
                    friend = friendAdapter.fromJson(reader)
                    /** Nonnull does not allow null*/
                    friend = friend ?: throw Util.unexpectedNull("user", "User", reader)
                }
            }
        }
        // If "User" repeats, the last value wins. A missing key fails only after the whole object
        // is consumed.
        endObject()
        /** return as data class*/
        return FriendData(
            user = friend ?:
            throw Util.missingProperty("user", "User", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FriendData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("User")
        friendAdapter.toJson(writer, value.user)

        writer.endObject()
    }

}
