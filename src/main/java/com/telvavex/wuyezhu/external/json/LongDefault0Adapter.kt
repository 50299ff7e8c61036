/*
 * Gson adapter for Long: an empty string or the text "null" reads as 0, other unparseable text
 * raises JsonSyntaxException, and writing wraps the value in a JsonPrimitive.
 */
package com.telvavex.wuyezhu.external.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.JsonSyntaxException
import java.lang.reflect.Type

class LongDefault0Adapter : JsonSerializer<Long?>, JsonDeserializer<Long?> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Long {
        try {
            if (json!!.asString == "" || json.asString == "null") {
                // The literal 0 is returned as 0L to match the Long return type.
                return 0
            }
        } catch (ignore: Exception) {
        }
        // Example: "9000000000" parses here although it would overflow an Int; "9x" becomes
        // JsonSyntaxException.
        return try {
            json!!.asLong
        } catch (e: NumberFormatException) {
            throw JsonSyntaxException(e)
        }
    }

    override fun serialize(
        src: Long?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(src)
    }
}
