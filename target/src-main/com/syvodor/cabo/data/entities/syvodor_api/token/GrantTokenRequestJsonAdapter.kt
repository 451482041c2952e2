package com.syvodor.cabo.data.entities.syvodor_api.token

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GrantTokenRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GrantTokenRequest>() {
    public override fun toString(): String = "GeneratedJsonAdapter(${"GrantTokenRequest"})"

    /**
     * The index order here must match the when branches in fromJson; any other name selects -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("clientId",
            "clientSecret",
            "userEmail",
            "grantType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "clientId")

    /**
     * Looked up lazily and cached. Concurrent first calls may each resolve it, which only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GrantTokenRequest>? = null

    override fun fromJson(reader: JsonReader): GrantTokenRequest {
        var clientId: String? = null
        var clientSecret: String? = null
        var userEmail: String? = null
        var grantType: String? = null
        // Bit i is cleared when property i is read. Set bits tell the synthetic constructor to use
        // that parameter's default. For example, reading only clientId and grantType gives -1 and
        // ~1 and ~8 = -10.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed and ignored rather than failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is stored as null and still counts as present.
                    clientId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1).inv()
                }
                1 -> {
                    clientSecret = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    userEmail = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    grantType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
            }
        }
        reader.endObject()
        // All four properties were present: call the primary constructor directly
        return if (mask0 == -16) {
            GrantTokenRequest(clientId = clientId, clientSecret = clientSecret, userEmail =
                    userEmail, grantType = grantType)
        } else {
            // The defaults constructor takes the four fields, then the missing-bits mask, then a
            // null marker.
            val localConstructor: Constructor<GrantTokenRequest> = this.constructorRef ?:
                    GrantTokenRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(clientId, clientSecret, userEmail, grantType, mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GrantTokenRequest?) {
        // Only non-null instances are accepted here.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("clientId")
        nullableStringAdapter.toJson(writer, value_.clientId)
        writer.name("clientSecret")
        nullableStringAdapter.toJson(writer, value_.clientSecret)
        writer.name("userEmail")
        nullableStringAdapter.toJson(writer, value_.userEmail)
        writer.name("grantType")
        nullableStringAdapter.toJson(writer, value_.grantType)
        writer.endObject()
    }
}
