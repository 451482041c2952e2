package com.syvodor.cabo.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteUserDataJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteUserData>() {
    /**
     * selectName returns the index of a key in this list, and the when branches below match on
     * those indices, so reordering the names breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "chatid",
        "emailAddress",
        "ScreenName",
        "userName",
        "userid")

    /**
     * One String adapter serves all five fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "chatid")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("DeleteUserData").append(')')
    }

    override fun fromJson(reader: JsonReader): DeleteUserData {
        reader.beginObject()
        var chatid: String? = null
        var emailAddress: String? = null
        var screenName: String? = null
        var userName: String? = null
        var userid: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws instead of falling back to the default.
                0 -> chatid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatid",
                    "chatid", reader)
                1 -> emailAddress = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("emailAddress",
                    "emailAddress", reader)
                2 -> screenName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("screenName", "ScreenName", reader)
                3 -> userName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("userName", "userName", reader)
                4 -> userid = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("userid", "userid", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys keep the empty-string defaults; a repeated key keeps its last value.
        return DeleteUserData().apply {
            this.chatid = chatid ?: this.chatid
            this.emailAddress = emailAddress ?: this.emailAddress
            this.screenName = screenName ?: this.screenName
            this.userName = userName ?: this.userName
            this.userid = userid ?: this.userid
        }
    }

    override fun toJson(writer: JsonWriter, value_: DeleteUserData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chatid")
        stringAdapter.toJson(writer, value_.chatid)
        writer.name("emailAddress")
        stringAdapter.toJson(writer, value_.emailAddress)
        writer.name("ScreenName")
        stringAdapter.toJson(writer, value_.screenName)
        writer.name("userName")
        stringAdapter.toJson(writer, value_.userName)
        writer.name("userid")
        stringAdapter.toJson(writer, value_.userid)
        writer.endObject()
    }
}
