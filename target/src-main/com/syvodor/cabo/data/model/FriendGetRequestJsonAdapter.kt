package com.syvodor.cabo.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FriendGetRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FriendGetRequest>() {
    /**
     * Index 0 is token and index 1 is userID. The key names are case-sensitive.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "userID")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "userID")

    @Volatile
    private var constructorRef: Constructor<FriendGetRequest>? = null


    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("FriendGetRequest").append(')') }
    override fun fromJson(reader: JsonReader): FriendGetRequest = with(reader) {
        var token: String? = null
        var userID: String? = null
        // Bit 0 tracks token and bit 1 tracks userID. A bit still set after the loop means that
        // key was absent.
        var mask0 = -1
        beginObject()
        while (hasNext()) {
            when (selectName(options)) { -1 -> {
                /** Unknown name, skip it.*/
                    skipName()
                    skipValue()
                }
                /** Found name, parse value*/
                0 -> {
                    token = stringAdapter.fromJson(reader)
                    /** Nonnull does not allow null*/
                    token = token ?: throw Util.unexpectedNull("token", "token", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    userID = nullableStringAdapter.fromJson(reader)
                    // A JSON null here is kept as null rather than replaced by the "" default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        endObject()
        // 0xfffffffc means both keys appeared. token is non-null here because a null would already
        // have thrown.
        if (mask0 == 0xfffffffc.toInt()) {
            /** All parameters with defaults are set, invoke the constructor directly */
            return FriendGetRequest(
                token = token as String,
                userID = userID
            )
        }
        /** Reflectively invoke the synthetic defaults constructor */
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<FriendGetRequest> = this@FriendGetRequestJsonAdapter.constructorRef ?:
            FriendGetRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this@FriendGetRequestJsonAdapter.constructorRef = it }
        // For {"userID":"a"}, mask0 is 0xfffffffd, so bit 0 is set and the null token is replaced
        // by "".
        return localConstructor.newInstance(
            token,
            userID,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: FriendGetRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("userID")
        nullableStringAdapter.toJson(writer, value.userID)
        writer.endObject()
    }

}
