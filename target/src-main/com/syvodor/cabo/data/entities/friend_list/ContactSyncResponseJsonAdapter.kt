package com.syvodor.cabo.data.entities.friend_list

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContactSyncResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContactSyncResponse>() {
    /**
     * Index order here is what selectName returns below: 0 Message, 1 Code, 2 Data.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Message", "Code", "Data")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "message",
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "code")

    private val nullableDataAdapter: JsonAdapter<Data?> =
        moshi.adapter<Data?>(Data::class.java, emptySet(), "users")

    @Volatile private var constructorRef: Constructor<ContactSyncResponse>? = null

    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(").append("ContactSyncResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): ContactSyncResponse {
        var message: String? = null

        var code: Int? = null

        var users: Data? = null

        // Each bit starts set and is cleared once its key is read, even when the value is JSON
        // null: bit 0 Message, bit 1 Code, bit 2 Data.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Message
                    message = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    // Code
                    code = nullableIntAdapter.fromJson(reader)

                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    // Data
                    users = nullableDataAdapter.fromJson(reader)

                    mask0 = mask0 and 4.inv()
                }

                -1 -> {
                    // Unknown keys are skipped with their values instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three bits cleared means every key was present, so no defaults are needed.
        if (mask0 == 7.inv()) {
            return ContactSyncResponse(
                message = message,
                code = code,
                users = users,
            )
        } else {
            // Otherwise the synthetic defaults constructor fills each property whose bit is still
            // set; it is looked up reflectively once and cached.
            val localConstructor: Constructor<ContactSyncResponse> =
                this.constructorRef ?: ContactSyncResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    Integer::class.java,
                    Data::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                message,
                code,
                users,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ContactSyncResponse?,
    ) {
        // Null input throws; callers must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("Code")
        nullableIntAdapter.toJson(writer, value_.code)
        writer.name("Data")
        nullableDataAdapter.toJson(writer, value_.users)
        writer.endObject()
    }
}
