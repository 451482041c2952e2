package com.syvodor.cabo.data.entities.friend_list

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of("User")

    private val nullableListOfContactSyncFriendAdapter: JsonAdapter<List<ContactSyncFriend>?> =
        moshi.adapter<List<ContactSyncFriend>?>(
            Types.newParameterizedType(List::class.java, ContactSyncFriend::class.java),
            emptySet(),
            "user",
        )

    @Volatile private var constructorRef: Constructor<Data>? = null

    override fun toString(): String =
        buildString(26) {
            append("GeneratedJsonAdapter(").append("Data").append(')')
        }

    override fun fromJson(reader: JsonReader): Data {
        var user: List<ContactSyncFriend>? = null

        // Bit 0 is cleared once "User" is read, including an explicit JSON null.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // User
                    user = nullableListOfContactSyncFriendAdapter.fromJson(reader)

                    mask0 = mask0 and 1.inv()
                }

                -1 -> {
                    // Unknown keys and their values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 1.inv() means the key was present, so the primary constructor is used.
        if (mask0 == 1.inv()) {
            return Data(
                user = user,
            )
        } else {
            // A missing key leaves bit 0 set, so the defaults constructor applies the null
            // default; the lookup is cached after the first time.
            val localConstructor: Constructor<Data> =
                this.constructorRef ?: Data::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                user,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Data?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("User")
        nullableListOfContactSyncFriendAdapter.toJson(writer, value_.user)
        writer.endObject()
    }
}
