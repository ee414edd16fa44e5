/*
 * Full-width drop-down that lists the albums and reports a tapped one to the selection listener.
 * The constructor wires everything: the adapter on a copy of the folder list, and a vertical
 * RecyclerView on white as content. Being focusable and outside-touchable lets a tap elsewhere
 * close it. On dismiss it sets the activity window's alpha back to 1 and calls the adapter's
 * listener, so a caller that dims the window before showing the popup gets it restored on each
 * dismiss.
 */
package com.mc.cpyr.molule_change_background.ui.popup;

import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.molule_change_background.R;
import com.mc.cpyr.molule_change_background.adapter.FolderAdapter;
import com.mc.cpyr.molule_change_background.bean.ImageFolder;

import java.util.ArrayList;
import java.util.List;

import android.widget.PopupWindow;

/**
 * Folder drop-down of the photo picker. A tap on a folder goes to the FolderSelectListener; on
 * dismiss the window brightness is restored and the adapter's listener is told.
 */
public class FolderPopupWindow extends PopupWindow {
    private final FolderAdapter folderAdapter;
    /**
     * Set after construction; taps made while it is null are ignored.
     */
    private FolderSelectListener folderSelectListener;

    public interface FolderSelectListener {
        void onFolderSelected(ImageFolder imageFolder);
    }

    public FolderPopupWindow(FragmentActivity activity, List<ImageFolder> folders) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The adapter gets its own copy, so later changes to the caller's list do not reach the
        // rows.
        folderAdapter = new FolderAdapter(new ArrayList<>(folders));
        folderAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (folderSelectListener != null) {
                // position is the tapped row's index in the adapter, e.g. the third album gives
                // position 2.
                folderSelectListener.onFolderSelected(folderAdapter.getItem(position));
            }
        });
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(folderAdapter);
        list.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
        setContentView(list);
        // Focus lets the popup take key events, and with outside touch a tap outside it dismisses
        // it.
        setFocusable(true);
        setOutsideTouchable(true);
        setOnDismissListener(() -> {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            // Alpha 1.0 is full opacity, undoing any dimming applied before the popup was shown.
            params.alpha = 1.0f;
            activity.getWindow().setAttributes(params);
            if (folderAdapter.getFolderAdapterListener() != null) {
                folderAdapter.getFolderAdapterListener().animateHide();
            }
        });
    }

    public FolderAdapter getFolderAdapter() {
        return folderAdapter;
    }

    public void setFolderSelectListener(FolderSelectListener listener) {
        this.folderSelectListener = listener;
    }
}
