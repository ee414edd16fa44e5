/*
 * Runs the photo gallery against a fake MediaStore provider, both as a page opened from the home
 * entry and as a dialog shown on the main activity. From the home, openFromHome taps the entry,
 * builds the PageActivity started for it and finds the fragment by its route tag. Choosing a photo
 * then routes to the editor and finishes the page, so the home shows again. As a dialog, the
 * chosen photo's path goes to the activity-scoped EditViewModel and the dialog closes. Photos load
 * off the main thread, so waitForPhotos polls until the expected count appears.
 */
package com.mc.cpyr.molule_change_background.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mc.cpyr.molule_change_background.ui.viewmodel.EditViewModel;
import com.module.tools.ext.PageActivity;
import com.vellafen.vest.blue13wifi.ui.HomeFragment;
import com.vellafen.vest.blue13wifi.ui.HomeFragmentTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.lfandroidhhj.gmctsalloy.MainActivity;
import cn.lfandroidhhj.gmctsalloy.R;

@RunWith(RobolectricTestRunner.class)
public class GalleryDialogFragmentTest {
    /**
     * The runtime permission the page requests to read images. The tests either grant it up front
     * or deny it through the request result.
     */
    private static final String PERMISSION = "android.permission.READ_MEDIA_IMAGES";
    private static final String ROUTE = "/change/background/gallery";

    /** MediaStore with three photos in two albums. */
    public static class Media extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes whatever columns the caller asks for, so the gallery must query
            // exactly three or addRow throws. The values act as path, file name and album, as the
            // chosen title and path below show.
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

    private MainActivity main;
    private PageActivity page;

    @Before
    public void setUp() {
        ARouter.openLog();
        // Registered under the authority media, which MediaStore content URIs use, before the
        // activity starts querying.
        Robolectric.setupContentProvider(Media.class, "media");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private GalleryDialogFragment openFromHome() {
        HomeFragmentTest.tapEntry(main, ROUTE);
        // Builds the activity the tap started, using its intent, since Robolectric does not launch
        // started activities by itself.
        page = Robolectric.buildActivity(PageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Commits the page's fragment transaction so the fragment can be found by tag.
        shadowOf(Looper.getMainLooper()).idle();
        return (GalleryDialogFragment) page.getSupportFragmentManager().findFragmentByTag(ROUTE);
    }

    private void waitForPhotos(GalleryDialogFragment fragment, int count) throws InterruptedException {
        // Polls up to 200 times with 10 ms sleeps, about two seconds, idling the main looper so
        // results from the query thread are delivered. One more second then settles the list
        // before the count is asserted.
        for (int i = 0; i < 200 && fragment.binding.photoList.getAdapter().getItemCount() != count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(count, fragment.binding.photoList.getAdapter().getItemCount());
    }

    private static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg != null && l.msg.contains(text));
    }

    private void assertHomeShownAgain() {
        // Choosing a photo or going back finishes only the page activity, so the main activity
        // below it still holds the home page.
        assertTrue(page.isFinishing());
        assertFalse(main.isFinishing());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof HomeFragment);
    }

    @Test
    public void fromTheHomePhotosFillTheWindowAFolderCanBeChosenAndAPhotoReturnsHome() throws InterruptedException {
        shadowOf(main.getApplication()).grantPermissions(PERMISSION);
        GalleryDialogFragment fragment = openFromHome();
        waitForPhotos(fragment, 3);
        View content = page.findViewById(android.R.id.content);
        // The fragment's view sits directly in the page's content view and fills it, and the
        // content is as wide as the whole window.
        assertSame(content, fragment.requireView().getParent());
        assertEquals(content.getWidth(), fragment.requireView().getWidth());
        assertEquals(content.getHeight(), fragment.requireView().getHeight());
        assertEquals(page.getWindow().getDecorView().getWidth(), content.getWidth());

        fragment.binding.folderSelector.performClick();
        assertTrue(fragment.popupWindow.isShowing());
        // Opening the folder popup dims the window to alpha 0.7; closing it restores 1.0.
        assertEquals(0.7f, page.getWindow().getAttributes().alpha, 0.001f);
        BaseQuickAdapter<?, ?> folders = fragment.popupWindow.getFolderAdapter();
        // Two entries match the two albums; the one at index 1 is Screenshots, which holds only
        // b.jpg.
        assertEquals(2, folders.getItemCount());
        // Calls the adapter's click listener directly, with an arbitrary view, as a tap would.
        folders.getOnItemClickListener().onItemClick(folders, fragment.binding.title, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Screenshots", fragment.binding.title.getText().toString());
        assertFalse(fragment.popupWindow.isShowing());
        assertEquals(1.0f, page.getWindow().getAttributes().alpha, 0.001f);
        assertEquals(1, fragment.binding.photoList.getAdapter().getItemCount());

        fragment.binding.photoList.getChildAt(0).performClick();
        assertTrue(logged("Z_backgroud_photo_page_photo_click"));
        assertTrue(logged("[/change/background/edit]"));
        assertHomeShownAgain();
    }

    @Test
    public void asADialogThePhotoGoesBackToTheEditor() throws InterruptedException {
        shadowOf(main.getApplication()).grantPermissions(PERMISSION);
        // Created directly and shown on the main activity rather than reached through the route.
        GalleryDialogFragment fragment = GalleryDialogFragment.Companion.newInstance("face");
        fragment.show(main.getSupportFragmentManager(), "gallery");
        shadowOf(Looper.getMainLooper()).idle();
        waitForPhotos(fragment, 3);

        // Child 1 is b.jpg, since the three photos appear in cursor order.
        fragment.binding.photoList.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditViewModel edit = new ViewModelProvider(main).get(EditViewModel.class);
        assertEquals("/sdcard/Pictures/b.jpg", edit.getSelectFaceImage().getValue());
        assertFalse(fragment.isAdded());
        assertFalse(main.isFinishing());
    }

    @Test
    public void backReturnsHomeAndADeniedPermissionShowsNoPhotos() {
        GalleryDialogFragment fragment = openFromHome();
        // No permission was granted, so opening the page asks for it; the request is answered as
        // denied.
        ShadowActivity.PermissionsRequest request = shadowOf(page).getLastRequestedPermission();
        assertEquals(PERMISSION, request.requestedPermissions[0]);
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("没有权限，无法显示图片", ShadowToast.getTextOfLatestToast());
        // After the denial the images are never loaded, which leaves the value null rather than
        // empty.
        assertNull(fragment.getGalleryViewModel().getImages().getValue());

        fragment.binding.back.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Back is tracked and, like choosing a photo, returns to the home.
        assertTrue(logged("Z_backgroud_photo_page_return"));
        assertHomeShownAgain();
    }
}
