/*
 * Sends a KDS call request to a device whose address comes from the request params, and reports as
 * a Boolean stream whether the device accepted it; KDSCallingUseCase exposes this through the
 * MdbUseCase pipeline.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.kds

import com.pelvatix.mendianbao.mdbcore.core.Context
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase
import com.pelvatix.mendianbao.mdbdata.net.service.kdsapi.client.KdsApiClient
import com.pelvatix.mendianbao.mdbdata.net.service.kdsapi.entity.KdsParams
import io.reactivex.Observable

class KDSCallingUseCase(context: Context) : MdbUseCase<Boolean, KdsParams>(context) {
    /**
     * Adds no logic of its own, so the use case behaves exactly like calling kds directly.
     */
    override fun buildUseCaseObservable(params: KdsParams): Observable<Boolean> {
        return kds(params)
    }
}

fun kds(kdsParams: KdsParams): Observable<Boolean> {
    // The base URL is plain HTTP on the device's IP and port, ending with a trailing slash.
    val url = "http://${kdsParams.deviceIp}:${kdsParams.devicePort}/"
    // A new client is built on every call, so each request goes to the device named in its own
    // params.
    val service = KdsApiClient(KdsApiClient.Config(url)).kdsApiService
    // Each response becomes true or false from isRequestSuccess; upstream failures pass through as
    // stream errors rather than as false.
    return service.kds(kdsParams)
            .map { it.isRequestSuccess() }
            .toObservable()
}

private fun getVisitorCode(saasOrderKey: String = ""): String {
    return try {
        if (saasOrderKey.isEmpty()) {
            val time = System.currentTimeMillis().toString()
            time.substring(time.length - 4, time.length)
        } else {
            if (saasOrderKey.length > 4)
                saasOrderKey.substring(saasOrderKey.length - 4, saasOrderKey.length)
            else saasOrderKey
        }
    } catch (e: Exception) {
        (1000 + (Math.random() * 9000).toInt()).toString()
    }

}
