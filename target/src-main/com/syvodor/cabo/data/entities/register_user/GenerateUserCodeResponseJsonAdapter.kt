package com.syvodor.cabo.data.entities.register_user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GenerateUserCodeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GenerateUserCodeResponse>() {
    /**
     * The order of these names sets the indices that selectName returns, and the branches 0, 1 and
     * 2 below depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Message", "Data", "Code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "message")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "code")

    /**
     * Looked up once by reflection and then cached. Volatile makes the stored reference visible to
     * other threads.
     */
    @Volatile
    private var constructorRef: Constructor<GenerateUserCodeResponse>? = null

    /**
     * The capacity 46 is the 21 + 24 + 1 characters of the three appended pieces.
     */
    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("GenerateUserCodeResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): GenerateUserCodeResponse {
        var message: String? = null
        var `data`: String? = null
        var code: Int? = null
        // Each set bit marks a parameter whose key was absent and so takes its default. Reading a
        // key clears its bit, even when the JSON value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000001).inv()
                }
                1 -> {
                    `data` = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000002).inv()
                }
                2 -> {
                    code = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000004).inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means bits 0 to 2 are all cleared. With only "Message" present the mask is
        // 0xfffffffe, so Data and Code fall back to their defaults.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return GenerateUserCodeResponse(
                message = message,
                `data` = `data`,
                code = code
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<GenerateUserCodeResponse> =
                this.constructorRef ?: GenerateUserCodeResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The mask tells the defaults constructor which arguments to replace, and the trailing
            // null fills the marker slot.
            return localConstructor.newInstance(
                message,
                `data`,
                code,
                mask0,
                null
            )
        }
    }

	override fun toJson(writer: JsonWriter, value_: GenerateUserCodeResponse?) {
		 // A null value is rejected here, so callers wrap the adapter with nullSafe() to write it.
		 if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Message")
        nullableStringAdapter.toJson(writer, value_.message)

		writer.name("Data")
        nullableStringAdapter.toJson(writer, value_.`data`)

		writer.name("Code")
        nullableIntAdapter.toJson(writer, value_.code)

		writer.endObject()
	}
}
