package app.common

import android.content.Context
import android.net.ConnectivityManager

/**
 * The device's connection, as a network type: [NETWORK_NONE] when offline.
 */
class NetworkMonitor {
    companion object {
        const val NETWORK_NONE = 1
        const val NETWORK_WIFI = 2
        const val NETWORK_MOBILE = 3

        @Suppress("DEPRECATION")
        fun getNetworkType(context: Context): Int {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = manager.activeNetworkInfo
            return when {
                info == null || !info.isConnected -> NETWORK_NONE
                info.type == ConnectivityManager.TYPE_WIFI -> NETWORK_WIFI
                else -> NETWORK_MOBILE
            }
        }
    }
}
