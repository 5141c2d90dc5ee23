/*
 * Gson type token that keeps the List<MessagePartGson> element type for generic deserialization.
 */
package com.norribex.cemhealth.ui.main

import com.norribex.cemhealth.bean.MessagePartGson
import com.google.gson.reflect.TypeToken

internal class MessagePartListTypeToken : TypeToken<List<MessagePartGson>>()
