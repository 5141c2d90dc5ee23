/*
 * Maps any Throwable onto the Errors hierarchy: parse, connectivity, SSL, timeout and API
 * exceptions get dedicated subtypes, and anything else becomes CustomError carrying its message.
 */
package com.norribex.health.ai.network

import com.google.gson.stream.MalformedJsonException
import com.norribex.health.ai.enums.Errors
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import org.json.JSONException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import javax.net.ssl.SSLException

object ErrorMapper {

    fun toError(e: Throwable): Errors {
        // Branches are tested top to bottom, so the first matching type wins; timeouts share
        // NetworkError with connection failures.
        return when(e){
            is JsonParseException,
            is JsonSyntaxException,
            is JSONException,
            is ParseException,
            is MalformedJsonException -> {
                Errors.ParseError()
            }

            is ConnectException,
            is UnknownHostException -> {
                Errors.NetworkError()
            }

            is SSLException-> {
                Errors.SSLError()
            }

            is SocketTimeoutException-> {
                Errors.NetworkError()
            }

            is ApiException -> {
                // A null message yields an empty desc.
                Errors.ApiError(e.errorCode, e.message ?: "")
            }

            else ->{
                // Nullable toString means a null message becomes the text "null", not an empty
                // description.
                Errors.CustomError(desc = e.message.toString())
            }
        }
    }
}
