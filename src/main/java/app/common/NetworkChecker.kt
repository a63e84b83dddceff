/*
 * Reports whether the current default network has been validated by the system as able to reach
 * the internet, and treats every failure as not connected.
 */
package app.common

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkChecker {

    /**
     * 检查网络是否已连接
     *
     * @param context 应用或 Activity 的上下文
     * @return true 表示网络已连接，false 表示未连接或网络不可用
     */
    fun isNetworkConnected(context: Context): Boolean {
        return try {
            // A SecurityException, for example from a missing network-state permission, is caught
            // below and reported as false.
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = cm.activeNetwork
            val capabilities = cm.getNetworkCapabilities(activeNetwork)
            // A link that is up but not validated returns false; with no active network the
            // capabilities are null and the elvis also yields false.
            capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
