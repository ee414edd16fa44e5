package app.welcome.startup;

import android.app.WallpaperManager;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import java.io.File;

import app.effect.WallpaperFiles;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The wallpaper step: when the app's video wallpaper file is there, the system live-wallpaper
 * chooser is offered and onDone runs when it returns; otherwise onDone runs at once.
 */
public final class WallpaperHelper {
    public static final WallpaperHelper INSTANCE = new WallpaperHelper();

    public final void show(FragmentActivity activity, Function0<Unit> onDone) {
        Intent chooser = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
        if (!new File(WallpaperFiles.instance.getWallpaperPath()).isFile()
                || chooser.resolveActivity(activity.getPackageManager()) == null) {
            onDone.invoke();
            return;
        }
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("wallpaper",
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    onDone.invoke();
                });
        launcher[0].launch(chooser);
    }
}
