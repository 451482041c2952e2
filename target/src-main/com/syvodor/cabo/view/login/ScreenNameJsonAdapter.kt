package com.syvodor.cabo.view.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kotlin.collections.emptySet

/**
 * Reads and writes an object keyed FirstName, ScreenName and ImageName.
 */
class ScreenNameJsonAdapter(moshi: Moshi) : JsonAdapter<ScreenName>() {
  private val options: JsonReader.Options = JsonReader.Options.of("FirstName", "ScreenName",
      "ImageName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  @Volatile
  private var constructorRef: Constructor<ScreenName>? = null

  override fun toJson(writer: JsonWriter, value: ScreenName?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("FirstName")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("ScreenName")
    stringAdapter.toJson(writer, value.screenName)
    writer.name("ImageName")
    stringAdapter.toJson(writer, value.imageName)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): ScreenName? {
    var firstName: String? = null
    var screenName: String? = null
    var imageName: String? = null
    // Each cleared bit marks a property read from the JSON; missing ones fall back to their defaults
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null for any key throws, and unknown keys are skipped with their values.
      when (reader.selectName(options)) {
        0 -> {
          firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
              "FirstName", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          screenName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("screenName",
              "ScreenName", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          imageName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageName",
              "ImageName", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When all three keys are read, bits 0 to 2 are cleared, so -1 becomes 0xfffffff8 and the
    // plain constructor runs.
    return if (mask0 == 0xfffffff8.toInt()) {
      ScreenName(firstName as String, screenName as String, imageName as String)
    } else {
      // Otherwise the defaults constructor takes the mask and fills each still-set property with
      // "". For example, only FirstName present gives 0xfffffffe, leaving screenName and imageName
      // empty. The reflective lookup is cached, and concurrent first calls may each perform it.
      val localConstructor: Constructor<ScreenName> = this.constructorRef ?:
              ScreenName::class.java.getDeclaredConstructor(String::class.java,
                  String::class.java, String::class.java, Int::class.javaPrimitiveType,
                  Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(firstName, screenName, imageName, mask0, null)
    }
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ScreenName").append(')') }
}
