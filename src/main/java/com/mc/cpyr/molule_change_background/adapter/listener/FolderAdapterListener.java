package com.mc.cpyr.molule_change_background.adapter.listener;

/** Told when the folder list goes away. */
public interface FolderAdapterListener {
    void animateHide();
}
