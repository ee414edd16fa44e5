package com.mc.cpyr.molule_change_background.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** State of the background editor: the photo picked for it. */
public class EditViewModel extends ViewModel {
    private final MutableLiveData<String> selectFaceImage = new MutableLiveData<>();

    public MutableLiveData<String> getSelectFaceImage() {
        return selectFaceImage;
    }
}
