/*
 * Sets the given mediator to true on every status change it observes, whatever that status is.
 */
package com.vellafen.module.wifi.ui.wifiList

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import app.core.data.wifi.model.WifiStatus

internal class ListLoadedObserver(private val liveData: MediatorLiveData<Boolean>) : Observer<WifiStatus> {
    override fun onChanged(t: WifiStatus?) {
        liveData.value = true
    }
}
