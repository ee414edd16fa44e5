/*
 * Loads the device's photos off the main thread and publishes both the flat list and the albums.
 * query reads each image's path, display name and album name, newest first. It adds each photo to
 * the flat list and to its album, creating the album the first time it appears, then posts both
 * lists. getImages and getSelectedImages return the same LiveData, so posting a folder's photos to
 * selectedImages replaces what observers of images show.
 */
package com.mc.cpyr.molule_change_background.ui.viewmodel;

import android.database.Cursor;
import android.provider.MediaStore;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mc.cpyr.molule_change_background.bean.ImageBean;
import com.mc.cpyr.molule_change_background.bean.ImageFolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lib.framework.core.android.app.util.AppHolder;

/**
 * The device's photos from MediaStore, newest first, and their albums. images is the list on
 * screen: all photos after loading, a folder's photos once one is selected (selectedImages).
 */
public class GalleryViewModel extends ViewModel {
    private final MutableLiveData<List<ImageBean>> selectedImages = new MutableLiveData<>();
    private final MutableLiveData<List<ImageFolder>> folders = new MutableLiveData<>();

    public LiveData<List<ImageBean>> getImages() {
        return selectedImages;
    }

    public MutableLiveData<List<ImageBean>> getSelectedImages() {
        return selectedImages;
    }

    public LiveData<List<ImageFolder>> getFolders() {
        return folders;
    }

    public void loadImages() {
        // Each call starts a new thread, which keeps the content-resolver read off the main
        // thread.
        new Thread(this::query, "gallery-load").start();
    }

    private void query() {
        List<ImageBean> images = new ArrayList<>();
        // LinkedHashMap keeps albums in first-seen order, and rows come newest first, so the album
        // holding the newest photo comes first.
        Map<String, ImageFolder> byName = new LinkedHashMap<>();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        // try-with-resources closes the cursor when the loop ends; a null cursor is skipped on
        // close.
        try (Cursor cursor = AppHolder.getApp().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // A null cursor ends the loop at once, and the empty lists are still posted.
            while (cursor != null && cursor.moveToNext()) {
                // Column indexes follow the projection: 0 is the path, 1 the display name, 2 the
                // album name.
                ImageBean image = new ImageBean(cursor.getString(0), cursor.getString(1));
                images.add(image);
                String bucket = cursor.getString(2);
                // Photos with a null album name share one folder under a null key, which
                // LinkedHashMap accepts.
                ImageFolder folder = byName.get(bucket);
                if (folder == null) {
                    folder = new ImageFolder(bucket);
                    byName.put(bucket, folder);
                }
                folder.getImages().add(image);
            }
        }
        // postValue delivers on the main thread; the flat list is posted before the folders.
        selectedImages.postValue(images);
        folders.postValue(new ArrayList<>(byName.values()));
    }
}
