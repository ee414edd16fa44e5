/*
 * Builds the absolute path of wallpaper.mp4 inside the app's external Pictures files directory,
 * through one shared instance that holds no state.
 */
package app.effect;

import android.os.Environment;

import java.io.File;

import app.base.core.common.util.device.AppContextHolder;

public final class WallpaperFiles {
    public static final WallpaperFiles instance = new WallpaperFiles();

    public final String getWallpaperPath() {
        File externalFilesDir = AppContextHolder.Companion.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        String absolutePath = null;
        if (externalFilesDir != null) {
            absolutePath = externalFilesDir.getAbsolutePath();
        }
        // If getExternalFilesDir returned null, absolutePath is still null here, and File(null,
        // name) behaves like File(name). The result is then wallpaper.mp4 resolved against the
        // working directory.
        return new File(absolutePath, "wallpaper.mp4").getAbsolutePath();
    }
}
