package com.syvodor.cabo.data.entities.syvodor_api.token

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RefreshAccessTokenRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefreshAccessTokenRequest>() {
    /**
     * Key order here fixes the indexes matched in fromJson and the mask bits, so keep all three
     * aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("refreshToken", "clientId",
            "clientSecret", "userEmail", "grantType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "refreshToken")

    @Volatile
    private var constructorRef: Constructor<RefreshAccessTokenRequest>? = null

    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("RefreshAccessTokenRequest").append(')') }

    override fun fromJson(reader: JsonReader): RefreshAccessTokenRequest {
        var refreshToken: String? = null
        var clientId: String? = null
        var clientSecret: String? = null
        var userEmail: String? = null
        var grantType: String? = null
        // All bits start set; each key read clears its own bit, so set bits mark parameters that
        // fall back to their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    refreshToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    clientId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    clientSecret = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }
                3 -> {
                    userEmail = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                }
                4 -> {
                    grantType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped, so extra server fields don't fail parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All five keys seen clears the low five bits, leaving 0xffffffe0, so the primary
        // constructor can take every value as read.
        if (mask0 == 0xffffffe0.toInt()) {
            return RefreshAccessTokenRequest(
                refreshToken,
                clientId,
                clientSecret,
                userEmail,
                grantType,
            )
        } else {
            // The defaults-aware constructor is looked up by reflection only when some key was
            // missing, then kept for later calls.
            val localConstructor = this.constructorRef ?: RefreshAccessTokenRequest::class.java.getDeclaredConstructor(String::class.java, 
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                    }
            // A missing refreshToken and userEmail leave bits 0x01 and 0x08 set, so the mask is
            // 0xffffffe9. The trailing null fills the marker parameter.
            return localConstructor.newInstance(refreshToken, clientId, clientSecret,
                userEmail, grantType, mask0,
                null)
        }
    }

    /**
     * A null request throws rather than writing JSON null. Null fields are written or dropped
     * according to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: RefreshAccessTokenRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("refreshToken")
        nullableStringAdapter.toJson(writer, value_.refreshToken)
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
