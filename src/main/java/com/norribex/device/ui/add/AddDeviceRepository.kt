/*
 * Sends an add-device request to the server and turns the response into a Results success or
 * failure, while the local data source does the device storage. saveDevice and getUserDevices only
 * reach the local side, so saving the record is a separate step the caller runs with the result
 * bean from addDevice.
 */
package com.norribex.device.ui.add

import com.norribex.core.bean.AddDeviceBean
import com.norribex.core.bean.AddDeviceResultBean
import com.norribex.core.http.ErrorApi
import com.norribex.core.http.Errors
import com.norribex.core.http.ExceptionHandle
import com.norribex.core.http.Results
import com.norribex.dblibrary.bean.DeviceBean
import javax.inject.Inject
import com.norribex.core.base.repository.BaseRepositoryBoth

class AddDeviceRepository @Inject constructor(
    addDeviceRemoteDataSource: AddDeviceRemoteDataSource, addDeviceLocalDataSource: AddDeviceLocalDataSource
) : BaseRepositoryBoth<AddDeviceRemoteDataSource,AddDeviceLocalDataSource>(addDeviceRemoteDataSource,addDeviceLocalDataSource) {

    suspend fun addDevice(deviceData: AddDeviceBean): Results<AddDeviceResultBean> {
        // The remote call runs before the try, so the catch covers only reading and mapping the
        // response.
        val bean = remoteDataSource.addDevice(deviceData)
        return try {
            val code = bean.code()
            val msg = bean.msg()
            if (bean.isSuccess()) {
                if (bean.data() == null){
                    // No payload: build an empty result through the last public constructor
                    val constructor = AddDeviceResultBean::class.java.constructors
                    // newInstance is called with no arguments, so the chosen constructor must take
                    // none, otherwise it throws and the catch passes the error to ExceptionHandle.
                    val instance = constructor[constructor.size - 1].newInstance() as AddDeviceResultBean
                    Results.success(instance)
                }else{
                    Results.success(bean.data()!!)
                }
            }else {
                // The server's code is kept in the ApiError, and its message comes from
                // ErrorApi.valueOf2 rather than from msg.
                val errorMsg= ErrorApi.valueOf2(code)
                Results.failure(Errors.ApiError(code, errorMsg.message))
            }
        } catch (e: Exception) {
            // Whatever ExceptionHandle builds from the exception is returned as this method's
            // result.
            ExceptionHandle.handleException(e)
        }
    }

    suspend fun getUserDevices(userId:String): List<DeviceBean> {
        return localDataSource.loadUserDevices(userId)
    }

    suspend fun saveDevice(userId:String,deviceData: AddDeviceBean, bean: AddDeviceResultBean){
        localDataSource.addDeviceRecord(userId,deviceData,bean)
    }

}
