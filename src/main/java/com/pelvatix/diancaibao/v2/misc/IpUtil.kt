/*
 * Finds a non-loopback IPv4 address for this device by walking every network interface and its
 * addresses, skipping IPv6 entries and 127.0.0.1. It returns null when no such address exists or
 * when enumeration throws SocketException, which is logged.
 */
package com.pelvatix.diancaibao.v2.misc

import android.util.Log

import java.net.Inet6Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException

object IpUtil {

    fun getHostIP(): String? {
        var hostIp: String? = null
        try {
            val nis = NetworkInterface.getNetworkInterfaces()
            var ia: InetAddress?
            while (nis.hasMoreElements()) {
                val ni = nis.nextElement()
                val ias = ni.inetAddresses
                while (ias.hasMoreElements()) {
                    ia = ias.nextElement()
                    if (ia is Inet6Address) {
                        continue  // skip ipv6
                    }
                    val ip = ia!!.hostAddress
                    if ("127.0.0.1" != ip) {
                        hostIp = ia.hostAddress
                        // The break leaves only the inner loop while the outer loop goes on, so a
                        // later interface can replace hostIp.
                        break
                    }
                }
            }
        } catch (e: SocketException) {
            Log.i("yao", "SocketException")
            e.printStackTrace()
        }
        return hostIp
    }
}
