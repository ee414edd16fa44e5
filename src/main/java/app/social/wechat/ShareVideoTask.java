/*
 * Holds one video share's arguments. WeChatApi.shareVideo starts it on a new thread, which waits
 * 100 ms and then posts a ShareVideoRunnable to the main thread, where the message is built and
 * sent.
 */
package app.social.wechat;

import android.graphics.Bitmap;

import app.lib.core.base.util.MainThreadRunner;

public class ShareVideoTask implements Runnable {

    public final WeChatApi owner;
    public final WeChatApi.ShareResultCallback callback;
    public final String videoUrl;
    public final String title;
    public final String description;
    public final int flag;
    public final Bitmap bitmap;

    public ShareVideoTask(WeChatApi owner, WeChatApi.ShareResultCallback callback, String videoUrl, String title, String description, int flag, Bitmap bitmap) {
        this.owner = owner;
        this.callback = callback;
        this.videoUrl = videoUrl;
        this.title = title;
        this.description = description;
        this.flag = flag;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // Interrupting the sleep prints the stack trace and drops the share, and the callback is
        // not told.
        try {

            Thread.sleep(100);
            MainThreadRunner.run(new ShareVideoRunnable(this));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
