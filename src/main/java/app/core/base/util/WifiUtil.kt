package app.core.base.util

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.provider.Settings

/** Wi-Fi switch. */
object WifiUtil {
    /** Turns Wi-Fi on, or opens the Wi-Fi settings where the system does not let the app do it. */
    fun openWifi(newTask: Boolean) {
        val context = AppContext.get()
        val manager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        @Suppress("DEPRECATION")
        if (manager.setWifiEnabled(true)) return
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
