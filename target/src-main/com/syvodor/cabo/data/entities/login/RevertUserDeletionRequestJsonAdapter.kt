package com.syvodor.cabo.data.entities.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RevertUserDeletionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RevertUserDeletionRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("emailAddress")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "userId")

    @Volatile
    private var constructorRef: Constructor<RevertUserDeletionRequest>? = null

    override fun toString(): String {
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("RevertUserDeletionRequest").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): RevertUserDeletionRequest {
        var userId: String? = null
        // Bit 0 starts set and is cleared once emailAddress is read. Any bit still set tells the
        // synthetic constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // The mask has only bit 0 cleared, so every field was read. The plain constructor can then
        // take the value as read, even a JSON null.
        if (mask0 == 0xfffffffe.toInt()) {
            return RevertUserDeletionRequest(
                userId = userId
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructorRef

            if (localConstructor == null) {
                // The reflective lookup runs once and is cached. Because the field is volatile,
                // two threads racing here can at most repeat the lookup.
                localConstructor = RevertUserDeletionRequest::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            return localConstructor.newInstance(
                userId, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RevertUserDeletionRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("emailAddress")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }
}
