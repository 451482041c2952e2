package com.syvodor.cabo.data.entities.register_user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RegisterUserResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegisterUserResponse>() {
    /**
     * Index order must match the when branches in fromJson: Message is 0, Data is 1 and Code is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Message", "Data", "Code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "message")

    /**
     * Data is decoded by whatever adapter moshi supplies for that type, and a JSON null gives null
     * here.
     */
    private val nullableDataAdapter: JsonAdapter<Data?> = moshi.adapter(Data::class.java,
        emptySet(), "data")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "code")

    /**
     * Volatile and cached so the reflective lookup runs once per adapter instance in the common
     * case.
     */
    @Volatile
    private var constructorRef: Constructor<RegisterUserResponse>? = null

    /**
     * The capacity 42 equals 21 + 20 + 1, the lengths of the appended strings.
     */
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("RegisterUserResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): RegisterUserResponse {
        var message: String? = null
        var `data`: Data? = null
        var code: Int? = null
        // Starts as all ones. Each key read clears its bit, whatever its value, and the bits still
        // set select defaults.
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
                    `data` = nullableDataAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000002).inv()
                }
                2 -> {
                    code = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000004).inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is reached only when all three keys were read. With just "Code" present the
        // mask is 0xfffffffb.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RegisterUserResponse(
                message = message,
                `data` = `data`,
                code = code
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RegisterUserResponse> =
                this.constructorRef ?: RegisterUserResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    Data::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(
                message,
                `data`,
                code,
                mask0,
                null
            )
        }
    }

	override fun toJson(writer: JsonWriter, value_: RegisterUserResponse?) {
		 // Non-null only. Use nullSafe() to allow null.
		 if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Message")
        nullableStringAdapter.toJson(writer, value_.message)

		writer.name("Data")
        nullableDataAdapter.toJson(writer, value_.`data`)

		writer.name("Code")
        nullableIntAdapter.toJson(writer, value_.code)

		writer.endObject()
	}
}
