/*
 * Carries one image share's arguments from WeChatApi.shareImage to a background thread, which
 * sleeps 100 ms and then posts a ShareImageRunnable to the main thread.
 */
package app.social.wechat;

import android.graphics.Bitmap;

import app.lib.core.base.util.MainThreadRunner;

public class ShareImageTask implements Runnable {

    public final WeChatApi owner;
    public final WeChatApi.ShareResultCallback callback;
    public final Bitmap bitmap;
    public final String title;
    public final String description;
    public final int flag;

    public ShareImageTask(WeChatApi owner, WeChatApi.ShareResultCallback callback, Bitmap bitmap, String title, String description, int flag) {
        this.owner = owner;
        this.callback = callback;
        this.bitmap = bitmap;
        this.title = title;
        this.description = description;
        this.flag = flag;
    }

    @Override
    public void run() {
        // If the sleep is interrupted, only a stack trace is printed; the share is dropped without
        // any call to the share callback.
        try {

            Thread.sleep(100);
            MainThreadRunner.run(new ShareImageRunnable(this));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
