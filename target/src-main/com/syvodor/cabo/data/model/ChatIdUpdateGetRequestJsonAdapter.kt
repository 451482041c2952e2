package com.syvodor.cabo.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChatIdUpdateGetRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatIdUpdateGetRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("userID", "chatID")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "userID")

    @Volatile
    private var constructorRef: Constructor<ChatIdUpdateGetRequest>? = null

    /**
     * Capacity 44 is 21 for the prefix, 22 for the name and 1 for the bracket.
     */
    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("ChatIdUpdateGetRequest").append(')') }

    override fun fromJson(reader: JsonReader): ChatIdUpdateGetRequest {
        var userID: String? = null
        var chatID: String? = null
        // All bits start set. Bit 0 clears on userID and bit 1 on chatID, even when the value read
        // is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userID = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    chatID = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys present leaves 0xfffffffc, so the primary constructor gets the values as read,
        // nulls included.
        if (mask0 == 0xfffffffc.toInt()) {
            return ChatIdUpdateGetRequest(
                userID = userID,
                chatID = chatID
            )
        } else {
            // Otherwise the mask tells the defaults constructor which parameters take "" from the
            // class. The reflective lookup is cached in the volatile field.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            ChatIdUpdateGetRequest::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                userID,
                chatID,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * A null value throws; wrap with nullSafe() to write JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ChatIdUpdateGetRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userID")
        nullableStringAdapter.toJson(writer, value_.userID)
        writer.name("chatID")
        nullableStringAdapter.toJson(writer, value_.chatID)
        writer.endObject()
    }
}
