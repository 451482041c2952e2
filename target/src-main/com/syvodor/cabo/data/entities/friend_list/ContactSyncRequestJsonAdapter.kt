package com.syvodor.cabo.data.entities.friend_list

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ContactSyncRequestJsonAdapter.kt
 * 
 * @description Moshi JsonAdapter for ContactSyncRequest entity
 * 
 * @dependencies
 *   - com.squareup.moshi.JsonAdapter
 *   - com.squareup.moshi.JsonReader
 *   - com.squareup.moshi.JsonWriter
 *   - com.squareup.moshi.Moshi
 */
class ContactSyncRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContactSyncRequest>() {
  /**
   * Index 0 must stay "contacts" to match the only branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contacts")

  private val nullableListOfContactAdapter: JsonAdapter<List<Contact>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Contact::class.java), emptySet(),
      "contacts")

  /**
   * Looked up on the first object without "contacts" and reused afterwards.
   */
  @Volatile
  private var constructorRef: Constructor<ContactSyncRequest>? = null

  /**
   * Capacity 40 equals the length of "GeneratedJsonAdapter(ContactSyncRequest)".
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ContactSyncRequest").append(')') }

  override fun fromJson(reader: JsonReader): ContactSyncRequest {
    var contacts: List<Contact>? = null
    // Bit 0 tracks "contacts". It is cleared when the key is present, even if its value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          contacts = nullableListOfContactAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000001.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means only bit 0 was cleared, so "contacts" was read. Otherwise the defaults
    // constructor supplies the default.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ContactSyncRequest(
          contacts
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?: ContactSyncRequest::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The arguments are the list, the mask with bit 0 still set to request the default, and a null
    // marker.
    return localConstructor.newInstance(
        contacts,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ContactSyncRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contacts")
    nullableListOfContactAdapter.toJson(writer, value_.contacts)
    writer.endObject()
  }
}
