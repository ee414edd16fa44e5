package com.mc.cpyr.molule_change_background.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mc.cpyr.molule_change_background.ui.viewmodel.EditViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.base.core.common.util.device.DeviceCheck;

@RunWith(RobolectricTestRunner.class)
public class GalleryDialogFragmentTest {
    private static final String PERMISSION = "android.permission.READ_MEDIA_IMAGES";

    /** MediaStore with three photos in two albums. */
    public static class Media extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"/sdcard/DCIM/a.jpg", "a.jpg", "Camera"});
            cursor.addRow(new Object[]{"/sdcard/Pictures/b.jpg", "b.jpg", "Screenshots"});
            cursor.addRow(new Object[]{"/sdcard/DCIM/c.jpg", "c.jpg", "Camera"});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private Application app;
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        DeviceCheck.Companion.init(app);
        ARouter.openLog();
        ARouter.init(app);
        Robolectric.setupContentProvider(Media.class, "media");
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private void waitForPhotos(GalleryDialogFragment fragment, int count) throws InterruptedException {
        for (int i = 0; i < 200 && fragment.binding.photoList.getAdapter().getItemCount() != count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(count, fragment.binding.photoList.getAdapter().getItemCount());
    }

    private GalleryDialogFragment addAsPage() {
        GalleryDialogFragment fragment = new GalleryDialogFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment)
                .addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg != null && l.msg.contains(text));
    }

    @Test
    public void photosShowAFolderCanBeChosenAndAPhotoOpensTheEditor() throws InterruptedException {
        shadowOf(app).grantPermissions(PERMISSION);
        GalleryDialogFragment fragment = addAsPage();
        waitForPhotos(fragment, 3);

        fragment.binding.folderSelector.performClick();
        assertTrue(fragment.popupWindow.isShowing());
        assertEquals(0.7f, activity.getWindow().getAttributes().alpha, 0.001f);
        BaseQuickAdapter<?, ?> folders = fragment.popupWindow.getFolderAdapter();
        assertEquals(2, folders.getItemCount());
        folders.getOnItemClickListener().onItemClick(folders, fragment.binding.title, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Screenshots", fragment.binding.title.getText().toString());
        assertFalse(fragment.popupWindow.isShowing());
        assertEquals(1.0f, activity.getWindow().getAttributes().alpha, 0.001f);
        assertEquals(1, fragment.binding.photoList.getAdapter().getItemCount());

        fragment.binding.photoList.getChildAt(0).performClick();
        assertTrue(logged("Z_backgroud_photo_page_photo_click"));
        assertTrue(logged("[/change/background/edit]"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void asADialogThePhotoGoesBackToTheEditor() throws InterruptedException {
        shadowOf(app).grantPermissions(PERMISSION);
        GalleryDialogFragment fragment = GalleryDialogFragment.Companion.newInstance("face");
        fragment.show(activity.getSupportFragmentManager(), "gallery");
        shadowOf(Looper.getMainLooper()).idle();
        waitForPhotos(fragment, 3);

        fragment.binding.photoList.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditViewModel edit = new ViewModelProvider(activity).get(EditViewModel.class);
        assertEquals("/sdcard/Pictures/b.jpg", edit.getSelectFaceImage().getValue());
        assertFalse(fragment.isAdded());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backLeavesThePageAndADeniedPermissionShowsNoPhotos() {
        GalleryDialogFragment fragment = addAsPage();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(PERMISSION, request.requestedPermissions[0]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("没有权限，无法显示图片", ShadowToast.getTextOfLatestToast());
        assertNull(fragment.getGalleryViewModel().getImages().getValue());

        fragment.binding.back.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("Z_backgroud_photo_page_return"));
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertNull(shown);
    }
}
