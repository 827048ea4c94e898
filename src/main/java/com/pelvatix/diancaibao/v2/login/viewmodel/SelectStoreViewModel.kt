/*
 * Registers this device with a server whose address and port the user typed. confirm normalises
 * the address and runs validate. On success it builds a service config, starts the shared service
 * through App, then executes a device registration use case. DeviceRegObserver turns the use
 * case's lifecycle into isLoading and isSuccess values and routes errors to ErrorUtil. The use
 * case is created after the service is initialised and is disposed in onCleared only if it was
 * ever made.
 */
package com.pelvatix.diancaibao.v2.login.viewmodel

import android.os.Build
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelvatix.diancaibao.v2.R
import com.pelvatix.diancaibao.v2.app.App
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil
import com.pelvatix.diancaibao.v2.misc.DeviceInfoUtil
import com.pelvatix.mendianbao.common.ui.util.ToastUtil
import com.pelvatix.mendianbao.mdbcore.core.MdbConfig
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.saas.base.DeviceRegUseCase
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.devicereg.DeviceRegParams

import java.util.regex.Pattern

import okhttp3.HttpUrl

class SelectStoreViewModel : ViewModel() {

    val isLoading = MutableLiveData<Boolean>()

    val isSuccess = MutableLiveData<Boolean>()

    companion object {
        private const val HTTP_PROTOCOL = "http://"
        private const val HTTPS_PROTOCOL = "https://"
        private val LOG_TAG = SelectStoreViewModel::class.java.simpleName
    }

    private lateinit var useCase: DeviceRegUseCase

    fun confirm(serverIp: String, port: String) {
        val deviceName = DeviceInfoUtil.getDeviceName()
        val webServer = if (serverIp.startsWith(HTTP_PROTOCOL) || serverIp.startsWith(HTTPS_PROTOCOL)) serverIp else HTTP_PROTOCOL + serverIp
        val host = serverIp.removePrefix(HTTPS_PROTOCOL).removePrefix(HTTP_PROTOCOL)
        if (validate(deviceName, webServer, port)) {
            val deviceHeader = App.getDeviceHeader()
            // parseInt cannot fail here, because validate has already parsed the same port string.
            val builderConfig = MdbConfig.Builder()
                    .appKey("YOUR_APP_KEY")
                    .server(webServer)
                    .serverIp(host)
                    .port(Integer.parseInt(port))
                    .serviceType(MdbConfig.SERVICE_TYPE_SAAS)
                    .deviceType(3)
            val config = builderConfig
                    .deviceKey("AndroidDCB_${deviceHeader.uid}")
                    .deviceName(deviceName)
                    .webSocketAddress("ws://$host:$port")
                    .deviceHeader(deviceHeader)
                    .build()
            // The service must be initialised before getMdbService is asked to create the use
            // case.
            App.initMdbService(config)
            // Created only on the first confirm that passes validation; later calls reuse the same
            // instance.
            if (!::useCase.isInitialized) {
                useCase = App.getMdbService().create(DeviceRegUseCase::class.java)
            }
            val paramsBuilder = DeviceRegParams.Builder()
                    .deviceType("3")
            val params = paramsBuilder
                    .deviceName(config.deviceKey)
                    .deviceKey(config.deviceKey)
                    .shellCurrVersionNo("2.6.8")
                    .runtimeEnvScreenSize(deviceHeader.screen)
                    .runtimeEnvPCName(Build.MODEL)
                    .build()
            useCase.execute(DeviceRegObserver(), params)
        }
    }

    private inner class DeviceRegObserver : DefaultObserver<Boolean>() {

        override fun onStart() {
            super.onStart()
            isLoading.value = true
        }

        /**
         * No onNext override exists, so the emitted Boolean is ignored and completion alone marks
         * success.
         */
        override fun onComplete() {
            super.onComplete()
            isLoading.value = false
            isSuccess.value = true
        }

        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            isLoading.value = false
            ErrorUtil.handle(App.getContext(), throwable)
        }
    }

    private fun validate(deviceName: String, server: String, port: String): Boolean {
        if (TextUtils.isEmpty(deviceName)) {
            ToastUtil.showWithoutIconToast(App.getContext(), R.string.msg_login_missing_device_name)
            return false
        }
        if (TextUtils.isEmpty(server)) {
            ToastUtil.showWithoutIconToast(App.getContext(), R.string.msg_login_missing_server)
            return false
        }
        if (TextUtils.isEmpty(port)) {
            ToastUtil.showWithoutIconToast(App.getContext(), R.string.msg_login_invalid_port)
            return false
        }
        if (validateRepeat(server)) {
            ToastUtil.showWithoutIconToast(App.getContext(), R.string.msg_login_missing_server)
            return false
        }
        try {
            val iPort = Integer.parseInt(port)
            // Both 0 and 65535 are accepted; a non-numeric or overflowing string lands in the
            // catch below.
            if (iPort < 0 || iPort > 65535) {
                ToastUtil.showWithoutIconToast(App.getContext(), R.string.msg_login_invalid_port)
                return false
            }
        } catch (e: NumberFormatException) {
            ToastUtil.showWithoutIconToast(App.getContext(), R.string.msg_login_invalid_port)
            return false
        }
        if (HttpUrl.parse(server) == null) {
            ToastUtil.showWithoutIconToast(App.getContext(), R.string.msg_login_invalid_server)
            return false
        }
        return true
    }

    // True when the server address holds more than one ':'
    private fun validateRepeat(server: String): Boolean {
        val matcher = Pattern.compile(":").matcher(server)
        var count = 0
        while (matcher.find()) {
            count++
        }
        return count > 1
    }

    override fun onCleared() {
        super.onCleared()
        // Reading a lateinit property before it is assigned throws, so dispose runs only after a
        // confirm has created the use case.
        if (::useCase.isInitialized) {
            useCase.dispose()
        }
    }
}
