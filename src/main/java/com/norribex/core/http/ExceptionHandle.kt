/*
 * Turns any Throwable from a network call into a Results.Failure that holds an Errors value, with
 * text read as a localized string through BaseApp.appContext. A single when picks the category by
 * exception type, so the first matching branch wins. Transport failures share one
 * network-unavailable message, parse failures share a data-error message, and server-reported
 * ApiException codes are looked up in ErrorApi.
 */
package com.norribex.core.http

import com.google.gson.stream.MalformedJsonException
import com.norribex.core.R
import com.norribex.core.base.BaseApp
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import java.net.ConnectException
import java.text.ParseException
import javax.net.ssl.SSLException
import org.json.JSONException
import retrofit2.HttpException
import com.norribex.health.ai.network.ApiException

object ExceptionHandle {

    fun handleException(e: Throwable): Results.Failure {

        val error = when (e) {

            is HttpException -> {
                Errors.NetworkError(desc = BaseApp.appContext.getString(R.string.NetworkUnavailable))
            }
            is JsonParseException,
            is JsonSyntaxException,
            is JSONException,
            is ParseException,
            is MalformedJsonException -> {
                Errors.ParseError(desc = BaseApp.appContext.getString(R.string.Data_Error))
            }
            is ConnectException -> {
                Errors.NetworkError(desc = BaseApp.appContext.getString(R.string.NetworkUnavailable))
            }
            is SSLException -> {
                Errors.SSLError(desc = BaseApp.appContext.getString(R.string.NetworkUnavailable))
            }
            is java.net.SocketTimeoutException -> {
                Errors.NetworkError(desc = BaseApp.appContext.getString(R.string.NetworkUnavailable))
            }
            is java.net.UnknownHostException -> {
                Errors.NetworkError(desc = BaseApp.appContext.getString(R.string.NetworkUnavailable))
            }
            is ApiException -> {
                // The code is kept in both cases. ErrorApi's localized message is used when the
                // code maps to a known entry; otherwise the exception's own message is used, or an
                // empty string if it has none.
                val errCode = e.errorCode
                val api = ErrorApi.valueOf2(errCode)
                val msg = api.getMessage(BaseApp.appContext)
                if (ErrorApi.Unknown_Error != api)
                    Errors.ApiError(errCode, msg)
                else
                    Errors.ApiError(errCode, e.message ?: "")
            }
            else -> {
                // Anything not matched above becomes a CustomError with the fixed code "1000".
                Errors.CustomError("1000", e.message.toString())
            }
        }

        return Results.Failure(error)
    }

}
