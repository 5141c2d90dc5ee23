/*
 * Holds the state for the family screens. Each public method starts a request through
 * familyRepository inside launchWithErrorToast, passing it a loader, an error handler and a
 * collector. A Results.Success reply is emitted on the main dispatcher into one replay-1 shared
 * flow per operation. The error handler emits a fallback value (false, an empty list or null) into
 * that same flow. Other Results values reach the collector but emit nothing. currentFamilyState is
 * also updated by changeFamilyRemark, which rewrites its nickname once the server accepts a
 * change.
 */
package com.norribex.cemhealth.ui.family

import android.content.Context
import com.norribex.cemhealth.bean.FamilyBean
import com.norribex.cemhealth.bean.FamilyDetailBean
import com.norribex.cemhealth.bean.FamilyMessageBean
import com.norribex.core.base.viewmodel.BaseViewModel
import com.norribex.core.http.Results
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.withContext

@HiltViewModel
class FamilyViewModel @Inject constructor(@ApplicationContext context: Context) : BaseViewModel(context) {

    /**
     * Field-injected after the constructor runs, so it must not be read during construction; each
     * method below reads it only inside its dataLoader lambda.
     */
    @Inject
    lateinit var familyRepository: FamilyRepository

    /**
     * Each private flow keeps replay = 1, so a screen that starts collecting after a request has
     * finished still gets the last value. The public SharedFlow views hide emit from observers.
     */
    private val _familyMessageState = MutableSharedFlow<List<FamilyMessageBean>>(replay = 1)
    val familyMessageFlow: SharedFlow<List<FamilyMessageBean>> = _familyMessageState

    private val _familyListState = MutableSharedFlow<List<FamilyBean>>(replay = 1)
    val familyListFlow: SharedFlow<List<FamilyBean>> = _familyListState

    /**
     * Nullable so the error handler can clear the detail; observers must treat null as a failed
     * load.
     */
    private val _familyDetailState = MutableSharedFlow<FamilyDetailBean?>(replay = 1)
    val familyDetailFlow: SharedFlow<FamilyDetailBean?> = _familyDetailState

    /**
     * Written by both addFamilyByPhone and addFamilyByQrCode, so a collector cannot tell which add
     * path produced a given true or false.
     */
    private val _addFamilyResultState = MutableSharedFlow<Boolean>(replay = 1)
    val addFamilyResultFlow: SharedFlow<Boolean> = _addFamilyResultState

    private val _handleRequestResultState = MutableSharedFlow<Boolean>(replay = 1)
    val handleRequestResultFlow: SharedFlow<Boolean> = _handleRequestResultState

    private val _changeRemarkResultState = MutableSharedFlow<Boolean>(replay = 1)
    val changeRemarkResultFlow: SharedFlow<Boolean> = _changeRemarkResultState

    private val _deleteFamilyResultState = MutableSharedFlow<Boolean>(replay = 1)
    val deleteFamilyResultFlow: SharedFlow<Boolean> = _deleteFamilyResultState

    /**
     * Public and mutable. It holds a default FamilyBean until a caller sets the selected family,
     * and changeFamilyRemark replaces it after a successful rename.
     */
    val currentFamilyState = MutableStateFlow<FamilyBean>(FamilyBean())

    /**
     * On success it emits the server's Boolean, and only if that is true it swaps in a copy of
     * currentFamilyState with nickName as the name. A false reply emits false and leaves the
     * current family untouched.
     */
    fun changeFamilyRemark(userId: String, nickName: String) {
        launchWithErrorToast(
            dataLoader = { familyRepository.changeFamilyRemark(userId, nickName) },
            errorHandler = {
                _changeRemarkResultState.emit(false)
            },
            collector = { resultData ->
                if (resultData is Results.Success) {
                    withContext(Dispatchers.Main) {
                        _changeRemarkResultState.emit(resultData.data)

                        if (resultData.data) {
                            val oldFamily = currentFamilyState.value
                            // Rebuilds the bean positionally as (account, headImgUrl, nickName,
                            // userId), copying every field but the name from the old value, so
                            // reordering the constructor's parameters would scramble it. The
                            // userId kept is the old family's, not the method argument.
                            currentFamilyState.emit(
                                FamilyBean(
                                    oldFamily.account,
                                    oldFamily.headImgUrl,
                                    nickName,
                                    oldFamily.userId
                                )
                            )
                        }
                    }
                }
            })
    }

    fun deleteFamily(userId: String) {
        launchWithErrorToast(
            dataLoader = { familyRepository.deleteFamily(userId) },
            errorHandler = {
                _deleteFamilyResultState.emit(false)
            },
            collector = { resultData ->
                if (resultData is Results.Success) {
                    withContext(Dispatchers.Main) {
                        _deleteFamilyResultState.emit(resultData.data)
                    }
                }
            })
    }

    /**
     * Failure emits an empty list, so a collector sees the same value for a failed load as for a
     * user with no family members.
     */
    fun getFamilyList() {
        launchWithErrorToast(
            dataLoader = { familyRepository.getFamilyList() },
            errorHandler = {
                _familyListState.emit(emptyList())
            },
            collector = { resultData ->
                if (resultData is Results.Success) {
                    withContext(Dispatchers.Main) {
                        _familyListState.emit(resultData.data)
                    }
                }
            })
    }


    /**
     * beginTime and endTime go to the repository unchanged; their order and units are not checked
     * here.
     */
    fun getFamilyDetail(userId: String, beginTime: Long, endTime: Long) {
        launchWithErrorToast(
            dataLoader = { familyRepository.getFamilyDetail(userId, beginTime, endTime) },
            errorHandler = {
                _familyDetailState.emit(null)
            },
            collector = { resultData ->
                if (resultData is Results.Success) {
                    withContext(Dispatchers.Main) {
                        _familyDetailState.emit(resultData.data)
                    }
                }
            })
    }

    fun addFamilyByPhone(account: String) {
        launchWithErrorToast(
            dataLoader = { familyRepository.addFamilyByPhone(account) },
            errorHandler = {
                _addFamilyResultState.emit(false)
            },
            collector = { resultData ->
                if (resultData is Results.Success) {
                    withContext(Dispatchers.Main) {
                        _addFamilyResultState.emit(resultData.data)
                    }
                }
            })
    }

    /**
     * approve is passed as-is, and only the Boolean outcome is published on
     * handleRequestResultFlow.
     */
    fun handleFamilyRequest(userId: String, approve: Int) {
        launchWithErrorToast(
            dataLoader = { familyRepository.handleFamilyRequest(userId, approve) },
            errorHandler = {
                _handleRequestResultState.emit(false)
            },
            collector = { resultData ->
                if (resultData is Results.Success) {
                    withContext(Dispatchers.Main) {
                        _handleRequestResultState.emit(resultData.data)
                    }
                }
            })
    }

    fun addFamilyByQrCode(userId: String) {
        launchWithErrorToast(
            dataLoader = { familyRepository.addFamilyByQrCode(userId) },
            errorHandler = {
                _addFamilyResultState.emit(false)
            },
            collector = { resultData ->
                if (resultData is Results.Success) {
                    withContext(Dispatchers.Main) {
                        _addFamilyResultState.emit(resultData.data)
                    }
                }
            })
    }

    /**
     * Emits the message list on success and an empty list on failure, the same pattern as
     * getFamilyList.
     */
    fun getFamilyMessageList() {
        launchWithErrorToast(
            dataLoader = { familyRepository.getFamilyMessageList() },
            errorHandler = {
                _familyMessageState.emit(emptyList())
            },
            collector = { resultData ->
                if (resultData is Results.Success) {
                    withContext(Dispatchers.Main) {
                        _familyMessageState.emit(resultData.data)
                    }
                }
            })
    }
}
