package com.syvodor.cabo.data.entities.register_user

import com.syvodor.cabo.data.entities.User
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of("User")

    private val nullableUserAdapter: JsonAdapter<User?> =
        moshi.adapter(User::class.java, emptySet(), "user")

    @Volatile
    private var constructorRef: Constructor<Data>? = null

    override fun toString(): String {
        return buildString(26) {
            append("GeneratedJsonAdapter(").append("Data").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Data {
        var user: User? = null
        // Each bit in mask0 marks a defaulted parameter that has not been read; bit 0 is user.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    user = nullableUserAdapter.fromJson(reader)
                    // The bit is cleared even when the value is a JSON null. This keeps an
                    // explicit null apart from a missing key.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // When user was read, the ordinary constructor runs. Otherwise the default-arguments
        // constructor supplies user from its default.
        if (mask0 == 0xfffffffe.toInt()) {
            return Data(
                user = user
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructorRef

            if (localConstructor == null) {
                // The synthetic constructor takes the field, the mask and a marker argument.
                localConstructor = Data::class.java.getDeclaredConstructor(User::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            return localConstructor.newInstance(
                user, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("User")
        nullableUserAdapter.toJson(writer, value_.user)
        writer.endObject()
    }
}
