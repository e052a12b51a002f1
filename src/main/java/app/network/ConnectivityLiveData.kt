package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData

/**
 * Whether the device is online, for the screens that reload when the connection comes back.
 * init takes the current state and follows the default network from then on; later calls only
 * refresh the current state.
 */
object ConnectivityLiveData : LiveData<Boolean>() {

    private var connectivityManager: ConnectivityManager? = null

    fun init(context: Context) {
        val manager = connectivityManager
            ?: (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).also {
                connectivityManager = it
                it.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        postValue(true)
                    }

                    override fun onLost(network: Network) {
                        postValue(false)
                    }
                })
            }
        @Suppress("DEPRECATION")
        value = manager.activeNetworkInfo?.isConnected == true
    }
}
