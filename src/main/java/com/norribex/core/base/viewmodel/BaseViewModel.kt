/*
 * Supplies a base ViewModel whose helpers launch work in viewModelScope and report loading,
 * failure and toast signals through the SingleLiveEvent objects in Events. The launch helpers post
 * showDialog when asked, run the caller's work through runCatchingRequest, runRequest, a try block
 * or a Flow, and post dismissDialog when it ends. Each try-based helper turns a thrown error into
 * a Results.Failure with ExceptionHandle.handleException and rethrows CancellationException, so
 * clearing the ViewModel stops work without reporting an error. launchWithErrorToast,
 * launchWithCallbacks and launchRequest also pass Errors.ApiError codes to handleTokenError, which
 * refreshes the token, logs out or sets a refresh flag.
 */
package com.norribex.core.base.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.viewModelScope
import com.norribex.core.base.SingleLiveEvent
import com.norribex.core.http.ErrorApi
import com.norribex.core.http.Errors
import com.norribex.core.http.ExceptionHandle
import com.norribex.core.http.IBaseResponse
import com.norribex.core.http.Results
import com.norribex.core.tools.TokenTool
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The context is cast to Application, so passing any other Context throws ClassCastException at
 * construction.
 */
open class BaseViewModel(
    context: Context
) : AndroidViewModel(context as Application), LifecycleObserver {

    /**
     * Created on first access, so a ViewModel that never signals the view creates no events.
     */
    val events by lazy { Events() }

    /**
     * Jobs belong to viewModelScope, which runs on the main dispatcher and is cancelled when the
     * ViewModel is cleared.
     */
    fun launchInScope(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch {
        block()
    }

    fun launchGo(
        block: suspend CoroutineScope.() -> Unit,
        error: suspend CoroutineScope.(Results.Failure) -> Unit,
        complete: suspend CoroutineScope.() -> Unit = {},
        isShowDialog: Boolean = true
    ) {
        launchInScope {
            if (isShowDialog) events.showDialog.postValue(null)
            // An exception thrown by block reaches error as a Failure; the finishing lambda then
            // posts dismissDialog before calling complete, whether or not a dialog was shown.
            runCatchingRequest(block, error) {
                events.dismissDialog.postValue(null)
                complete()
            }
        }
    }

    fun <T> launchOnlyResult(
        block: suspend CoroutineScope.() -> IBaseResponse<T>,
        success: (T) -> Unit,
        error: suspend (Results.Failure) -> Unit = { events.toastEvent.postValue(it.error.message) },
        complete: () -> Unit = {},
        isShowDialog: Boolean = true
    ) {
        launchInScope {
            if (isShowDialog) events.showDialog.postValue(null)
            // block's response goes to handleResponse, which throws on a non-success response;
            // runRequest catches that and any exception from success, so both reach error.
            runRequest<T>(
                // the request itself runs on the IO dispatcher
                { withContext(Dispatchers.IO) { block() } },
                { handleResponse(it) { data -> success(data) } },
                { error(it) },
                {
                    // Runs from runRequest's finally, so it follows success, error, or
                    // cancellation.
                    events.dismissDialog.postValue(null)
                    complete()
                }
            )
        }
    }

    /**
     * Loads on the IO dispatcher and hands the result to collector. A failed result, or an error
     * thrown while loading, is shown as a toast unless isShowErrorToast is false; a thrown error
     * also goes to errorHandler. The loading dialog is dismissed at the end.
     */
    fun <T> launchWithErrorToast(
        dataLoader: suspend CoroutineScope.() -> Results<T>,
        errorHandler: suspend CoroutineScope.(Results.Failure) -> Unit,
        collector: suspend CoroutineScope.(Results<T>) -> Unit,
        isShowErrorToast: Boolean = true,
        isShowDialog: Boolean = false
    ): Job = launchInScope {
        // isShowDialog defaults to false here, unlike launchGo and launchOnlyResult.
        if (isShowDialog) events.showDialog.postValue(null)
        runCatchingRequest({
            val results = withContext(Dispatchers.IO) { dataLoader() }
            // A returned Failure still goes to collector, not errorHandler; errorHandler only sees
            // thrown errors.
            if (results is Results.Failure) handleTokenError(results)
            if (isShowErrorToast && results is Results.Failure) events.toastEvent.postValue(results.error.message)
            collector(results)
        }, {
            // Also receives exceptions thrown by collector itself, because collector runs inside
            // the same try.
            handleTokenError(it)
            if (isShowErrorToast) events.toastEvent.postValue(it.error.message)
            errorHandler(it)
        }, { events.dismissDialog.postValue(null) })
    }

    /**
     * Runs block; a thrown error or a returned Results.Failure goes to error, any other result to
     * complete. Both callbacks get the scope first.
     */
    fun <T> launchWithCallbacks(
        block: suspend CoroutineScope.() -> T,
        error: suspend (CoroutineScope, Results.Failure) -> Unit,
        complete: suspend (CoroutineScope, T) -> Unit,
        isShowDialog: Boolean = true,
        isShowErrorToast: Boolean = true
    ): Job = launchInScope {
        if (isShowDialog) events.showDialog.postValue(null)
        runCatchingRequest({
            // block runs on viewModelScope's dispatcher; unlike launchWithErrorToast, nothing here
            // moves it to IO.
            val result = block()
            if (result is Results.Failure) {
                handleTokenError(result)
                if (isShowErrorToast) events.toastEvent.postValue(result.error.message)
                error(this, result)
            } else complete(this, result)
        }, {
            handleTokenError(it)
            if (isShowErrorToast) events.toastEvent.postValue(it.error.message)
            error(this, it)
        }, { events.dismissDialog.postValue(null) })
    }

    /**
     * Runs a repository call that returns Results: a thrown exception goes to error, a returned
     * Results (success or failure) to result; isShowErrorToast also toasts a failure's message.
     */
    fun <T> launchRequest(
        block: suspend CoroutineScope.() -> Results<T>,
        error: suspend CoroutineScope.() -> Unit,
        result: suspend CoroutineScope.(Results<T>) -> Unit,
        isShowDialog: Boolean = false,
        isShowErrorToast: Boolean = false
    ): Job = launchInScope {
        if (isShowDialog) events.showDialog.postValue(null)
        // The try is an expression: a thrown error yields null, which is what sends control to
        // error() below.
        val results = try {
            block()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Throwable) {
            // A thrown error gets token handling but no toast, even with isShowErrorToast, and
            // error() receives no Failure.
            handleTokenError(ExceptionHandle.handleException(e))
            null
        } finally {
            // The dismiss is posted before result or error runs, and only when a dialog was
            // requested.
            if (isShowDialog) events.dismissDialog.postValue(null)
        }
        if (results is Results.Failure) handleTokenError(results)
        if (isShowErrorToast && results is Results.Failure) events.toastEvent.postValue(results.error.message)
        if (results == null) error() else result(results)
    }

    /**
     * Cold flow: block runs once per collection and its single value is emitted.
     */
    fun <T> launchFlow(block: suspend () -> T): Flow<T> = flow {
        emit(block())
    }

    fun <T> launchFlow(
        block: suspend () -> T,
        error: suspend CoroutineScope.(Results.Failure) -> Unit,
        complete: suspend CoroutineScope.(T) -> Unit,
        isShowDialog: Boolean = true,
        isShowErrorToast: Boolean = true
    ) {
        viewModelScope.launch {
            // flowOn moves only block to IO; onStart, onEach and catch run in the launched
            // coroutine on viewModelScope's dispatcher.
            launchFlow(block)
                .flowOn(Dispatchers.IO)
                .onStart { if (isShowDialog) events.showDialog.postValue(null) }
                .onEach { complete(it) }
                .catch { LaunchFlowErrorHandler(this@BaseViewModel, error, this@launch, isShowErrorToast)(this, it) }
                .onCompletion { if (isShowDialog) events.dismissDialog.postValue(null) }
                .collect()
        }
    }

    suspend fun <T> runRequest(
        block: suspend CoroutineScope.() -> IBaseResponse<T>,
        success: suspend CoroutineScope.(IBaseResponse<T>) -> Unit,
        error: suspend CoroutineScope.(Results.Failure) -> Unit,
        complete: suspend CoroutineScope.() -> Unit
    ) {
        // coroutineScope supplies the CoroutineScope receiver the callbacks need and waits for any
        // children they start.
        coroutineScope {
            try {
                success(block())
            } catch (e: kotlinx.coroutines.CancellationException) {
                // Rethrown so cancellation is not reported as a request error.
                throw e
            } catch (e: Throwable) {
                error(ExceptionHandle.handleException(e))
            } finally {
                // complete runs on success, failure and cancellation alike.
                complete()
            }
        }
    }

    suspend fun runCatchingRequest(
        block: suspend CoroutineScope.() -> Unit,
        error: suspend CoroutineScope.(Results.Failure) -> Unit,
        complete: suspend CoroutineScope.() -> Unit
    ) {
        // Same structure as runRequest, but block returns nothing and has no success step.
        coroutineScope {
            try {
                block()
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Throwable) {
                error(ExceptionHandle.handleException(e))
            } finally {
                complete()
            }
        }
    }

    suspend fun <T> handleResponse(
        response: IBaseResponse<T>,
        success: suspend CoroutineScope.(T) -> Unit
    ) {
        coroutineScope {
            if (response.isSuccess()) {
                // Hands the payload to success only on a success response; success is not called
                // otherwise.
                success(response.data())
            } else {
                // The server message becomes the exception message, which handleException turns
                // into the Failure the caller toasts.
                throw IllegalStateException(response.msg())
            }
        }
    }

    /** A request that failed on its token goes on to handleTokenError, as LaunchFlowErrorHandler hands it. */
    private fun handleTokenError(failure: Results.Failure) = (failure.error as? Errors.ApiError)?.let { handleTokenError(it.code) }

    fun handleTokenError(code: String?) {
        // Codes matching none of the branches, including null, are ignored.
        when (code) {
            // An expired token starts a refresh, while a missing or null token logs the user out.
            ErrorApi.TOKEN_TIMEOUT.code -> TokenTool.startRefresh(getApplication<Application>())
            ErrorApi.TOKEN_NOT_EXITS.code, ErrorApi.TOKEN_NULL.code -> TokenTool.logout(getApplication<Application>())
            ErrorApi.TOKEN_ERROR.code -> TokenTool.postRefreshFlag()
        }
    }

    inner class Events {

        /**
         * Each event is posted with null, so observers react to the post itself, not its value.
         */
        val showDialog by lazy { SingleLiveEvent<String>() }
        val dismissDialog by lazy { SingleLiveEvent<String>() }
        val toastEvent by lazy { SingleLiveEvent<String>() }

        // The same events under the names the views and helpers read.
        val showLoadingMessage get() = showDialog
        /**
         * Every alias returns the same instance, so a post to one is seen by observers of all
         * names for it.
         */
        val dismissLoadingEvent get() = dismissDialog
        val dismiss get() = dismissDialog
        val toastMessage get() = toastEvent
        val showToast get() = toastEvent
        val errorToast get() = toastEvent
        /**
         * analysisLoading and analysisResult are the show and dismiss dialog events and carry no
         * data of their own.
         */
        val analysisLoading get() = showDialog
        val analysisResult get() = dismissDialog

    }
}
