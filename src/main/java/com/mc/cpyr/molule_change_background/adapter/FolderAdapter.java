/*
 * Binds each album to a row of the folder drop-down. It also keeps a listener that
 * FolderPopupWindow reads and calls when the popup is dismissed.
 */
package com.mc.cpyr.molule_change_background.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mc.cpyr.molule_change_background.R;
import com.mc.cpyr.molule_change_background.adapter.listener.FolderAdapterListener;
import com.mc.cpyr.molule_change_background.bean.ImageFolder;

import java.util.List;

/** The albums of the folder drop-down, each with its photo count. */
public class FolderAdapter extends BaseQuickAdapter<ImageFolder, BaseViewHolder> {
    /**
     * Stays null until set; FolderPopupWindow's dismiss handler checks for null before calling
     * animateHide.
     */
    private FolderAdapterListener folderAdapterListener;

    public FolderAdapter(List<ImageFolder> folders) {
        super(R.layout.change_bg_item_folder, folders);
    }

    public void setFolderAdapterListener(FolderAdapterListener listener) {
        this.folderAdapterListener = listener;
    }

    public FolderAdapterListener getFolderAdapterListener() {
        return folderAdapterListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, ImageFolder item) {
        // The count is the size of the folder's image list at bind time, e.g. "Camera (12)";
        // photos added to a folder later show up only after the row is bound again.
        holder.setText(R.id.folder_name, item.getName() + " (" + item.getImages().size() + ")");
    }
}
