/*
 * startScan registers one receiver per context, and its Wi-Fi, network and location broadcasts all
 * call load, which refreshes the status and the list together. A scan is requested only when
 * Wi-Fi, location and fine location permission are all present. connect, forget and disconnect
 * change the system's networks without reloading the list themselves.
 */
package app.core.data.wifi.model

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.MutableLiveData
import app.core.base.util.AppContext
import app.wifi.data.model.wifi.WifiInfo

/**
 * Wi-Fi state and networks from Android's WifiManager and location settings: the status, the
 * scanned networks (connected first, then by signal), and connecting to or forgetting a network.
 */
class WifiRepository {
    val statusData = MutableLiveData<WifiStatus>()
    val wifiListData = MutableLiveData<List<WifiInfo>>()
    private var registeredOn: Context? = null

    private val context: Context get() = AppContext.get()
    private val wifiManager: WifiManager
        get() = context.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /** Starts a scan and shows the results at hand; later changes arrive by broadcast. */
    fun startScan() {
        if (registeredOn != context) {
            registeredOn = context
            val filter = IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION).apply {
                addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
                addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
            }
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    load()
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
            } else {
                context.registerReceiver(receiver, filter)
            }
        }
        // Scan results arrive later through SCAN_RESULTS_AVAILABLE_ACTION, whose broadcast runs
        // load again.
        if (load()) wifiManager.startScan()
    }

    /**
     * Uses setValue, so it must run on the main thread, where onReceive runs by default. Returns
     * true only when Wi-Fi, location and permission are all on; otherwise the list is emptied.
     */
    private fun load(): Boolean {
        val permission = ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val location = LocationManagerCompat.isLocationEnabled(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        val status = WifiStatus(wifiManager.isWifiEnabled, location, permission)
        val ready = status.isWifiEnabled && location && permission
        statusData.value = status
        wifiListData.value = if (ready) scanList() else emptyList()
        return ready
    }

    private fun scanList(): List<WifiInfo> {
        // The connected SSID comes back wrapped in quotes while scan SSIDs do not, so the quotes
        // are trimmed before comparing; saved SSIDs get the same trim.
        val current = wifiManager.connectionInfo?.ssid?.trim('"')
        val saved = savedNetworks().map { it.SSID.trim('"') }.toSet()
        // Empty SSIDs are dropped, and distinctBy keeps the first result for each SSID. A network
        // heard from several access points therefore shows once, with that first result's level.
        return wifiManager.scanResults.filter { it.SSID.isNotEmpty() }.distinctBy { it.SSID }.map {
            // For example, capabilities "[WPA2-PSK-CCMP][ESS]" contain PSK and count as secured,
            // while "[ESS]" alone is open.
            val secured = listOf("WEP", "PSK", "EAP", "SAE").any { s -> it.capabilities.contains(s) }
            // After mapping, the connected network sorts first and the rest follow by level
            // descending, e.g. -40 before -70 dBm.
            WifiInfo(it.SSID, it.level, if (secured) WifiInfo.SECURITY_SECURED else WifiInfo.SECURITY_OPEN,
                it.SSID == current, it.SSID in saved)
        }.sortedWith(compareByDescending<WifiInfo> { it.isConnected }.thenByDescending { it.level })
    }

    private fun savedNetworks(): List<WifiConfiguration> = wifiManager.configuredNetworks.orEmpty()

    /**
     * Configurations store the SSID in quotes, so the plain name is wrapped before matching; the
     * result is null when none matches.
     */
    private fun saved(info: WifiInfo) = savedNetworks().firstOrNull { it.SSID == "\"${info.ssid}\"" }

    /** Connects to the network: its saved configuration when no password is given, else a new one. */
    fun connect(info: WifiInfo, password: String): Boolean {
        val saved = saved(info)
        // A saved network with an empty password reuses its id. Otherwise any saved entry is
        // removed first, so the new configuration replaces it instead of adding a duplicate.
        val id = if (saved != null && password.isEmpty()) saved.networkId else {
            saved?.let { wifiManager.removeNetwork(it.networkId) }
            wifiManager.addNetwork(WifiConfiguration().apply {
                SSID = "\"${info.ssid}\""
                if (info.securityType == WifiInfo.SECURITY_OPEN) {
                    allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                } else {
                    preSharedKey = "\"$password\""
                }
            })
        }
        // addNetwork gives -1 on failure; then nothing is enabled and false is returned.
        return id != -1 && wifiManager.enableNetwork(id, true)
    }

    /** Removes the network's saved configuration. */
    fun forget(info: WifiInfo) {
        saved(info)?.let { wifiManager.removeNetwork(it.networkId) }
        wifiManager.saveConfiguration()
    }

    fun disconnect() {
        wifiManager.disconnect()
    }

    companion object {
        @JvmStatic
        val instance: WifiRepository by lazy { WifiRepository() }
    }
}
