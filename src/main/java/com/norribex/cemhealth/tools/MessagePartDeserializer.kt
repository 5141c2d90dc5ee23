/*
 * Lets Gson build the right MessagePartGson subtype by reading the object's "type" field and
 * delegating to the matching concrete class.
 */
package com.norribex.cemhealth.tools

import com.norribex.cemhealth.bean.FilePartGson
import com.norribex.cemhealth.bean.ImagePartGson
import com.norribex.cemhealth.bean.MessagePartGson
import com.norribex.cemhealth.bean.TextPartGson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class MessagePartDeserializer : JsonDeserializer<MessagePartGson> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): MessagePartGson {

        val jsonObject = json.asJsonObject
        // The element must be a JSON object with a string "type". The match is exact, so "Text"
        // counts as unknown.
        val type = jsonObject.get("type").asString

        // Delegating through context keeps Gson's configuration in effect for the chosen class.
        return when (type) {
            "text" -> context.deserialize(jsonObject, TextPartGson::class.java)
            "image" -> context.deserialize(jsonObject, ImagePartGson::class.java)
            "file" -> context.deserialize(jsonObject, FilePartGson::class.java)
            else -> throw JsonParseException("Unknown message part type")
        }
    }
}
