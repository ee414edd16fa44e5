/*
 * Carries one web page share from WeChatApi.shareWebpage to a background thread, which sleeps 100
 * ms before posting a ShareWebpageRunnable to the main thread.
 */
package app.social.wechat;

import android.graphics.Bitmap;

import app.lib.core.base.util.MainThreadRunner;

public class ShareWebpageTask implements Runnable {

    public final WeChatApi owner;
    public final WeChatApi.ShareResultCallback callback;
    public final String webpageUrl;
    public final String title;
    public final String description;
    public final int flag;
    /**
     * The thumbnail; sendMediaMessage recycles it once it is encoded, so the caller cannot draw it
     * after sharing.
     */
    public final Bitmap bitmap;

    public ShareWebpageTask(WeChatApi owner, WeChatApi.ShareResultCallback callback, String webpageUrl, String title, String description, int flag, Bitmap bitmap) {
        this.owner = owner;
        this.callback = callback;
        this.webpageUrl = webpageUrl;
        this.title = title;
        this.description = description;
        this.flag = flag;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // An interrupt during the sleep drops the share, and no share result is reported for it.
        try {

            Thread.sleep(100);
            MainThreadRunner.run(new ShareWebpageRunnable(this));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
