/*
 * Reports whether the device has an active connection over Wi-Fi, cellular or Ethernet, reading
 * the system service through the connectivityManager property.
 */
package tfe.mobilesoft.alphabet.burmese.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

fun Context.isNetworkAvailable(): Boolean {
    val conManager = connectivityManager
    // API 23 and later check the active network's transport capabilities; older versions fall back
    // to the NetworkInfo type.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // No active network or no capabilities returns false, as does a network using only some
        // other transport, such as Bluetooth.
        val network = conManager.activeNetwork ?: return false
        val actNw = conManager.getNetworkCapabilities(network) ?: return false
        return when {
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    } else {
        val nwInfo = conManager.activeNetworkInfo ?: return false
        return when (nwInfo.type) {
            ConnectivityManager.TYPE_WIFI -> true
            ConnectivityManager.TYPE_MOBILE -> true
            ConnectivityManager.TYPE_ETHERNET -> true
            else -> false
        }
    }
}

/**
 * Looked up again on each access.
 */
val Context.connectivityManager: ConnectivityManager
    get() = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
