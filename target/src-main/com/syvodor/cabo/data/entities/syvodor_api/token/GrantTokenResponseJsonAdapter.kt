package com.syvodor.cabo.data.entities.syvodor_api.token

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GrantTokenResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GrantTokenResponse>() {
    public override fun toString(): String = "GeneratedJsonAdapter(${"GrantTokenResponse"})"

    /**
     * The index order here must match the when branches in fromJson; any other name selects -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("grantToken",
            "expiresInSeconds", "isRequestSuccessful", "errorReason")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "grantToken")

    /**
     * The boxed type lets a JSON null map to a null Int instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "expiresInSeconds")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(),
            "isRequestSuccessful")

    /**
     * Cached after the first lookup. A race only repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GrantTokenResponse>? = null

    override fun fromJson(reader: JsonReader): GrantTokenResponse {
        var grantToken: String? = null
        var expiresInSeconds: Int? = null
        var isRequestSuccessful: Boolean? = null
        var errorReason: String? = null
        // Bit i is cleared when property i is read, and -16 means bits 0 to 3 are all clear. For
        // example, if errorReason is absent, mask0 is -1 and ~1 and ~2 and ~4 = -8, so its empty
        // default applies.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present null throws because the property is non-null. Only an absent key
                    // falls back to the default.
                    grantToken = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("grantToken", "grantToken", reader)
                    mask0 = mask0 and (1).inv()
                }
                1 -> {
                    expiresInSeconds = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    isRequestSuccessful = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    errorReason = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("errorReason", "errorReason", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
            }
        }
        reader.endObject()
        // All four properties were present: call the primary constructor directly
        return if (mask0 == -16) {
            // The !! cannot fail: mask -16 means both strings were assigned, and their branches
            // reject null.
            GrantTokenResponse(grantToken!!, expiresInSeconds, isRequestSuccessful,
                    errorReason!!)
        } else {
            // The defaults constructor takes the four fields, then the mask, then a null marker.
            val localConstructor: Constructor<GrantTokenResponse> = this.constructorRef ?:
                    GrantTokenResponse::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaObjectType, Boolean::class.javaObjectType,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(grantToken, expiresInSeconds, isRequestSuccessful,
                    errorReason, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GrantTokenResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("grantToken")
        stringAdapter.toJson(writer, value_.grantToken)
        writer.name("expiresInSeconds")
        nullableIntAdapter.toJson(writer, value_.expiresInSeconds)
        writer.name("isRequestSuccessful")
        nullableBooleanAdapter.toJson(writer, value_.isRequestSuccessful)
        writer.name("errorReason")
        stringAdapter.toJson(writer, value_.errorReason)
        writer.endObject()
    }
}
