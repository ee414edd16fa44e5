/*
 * Holds the arguments of one mini program share. WeChatApi.shareMiniProgram runs it on a new
 * thread, which sleeps 100 ms and then posts a ShareMiniProgramRunnable to the main thread to
 * build and send the message.
 */
package app.social.wechat;

import android.graphics.Bitmap;

import app.lib.core.base.util.MainThreadRunner;

public class ShareMiniProgramTask implements Runnable {

    public final WeChatApi owner;
    public final WeChatApi.ShareResultCallback callback;
    /**
     * webpageUrl, userName and path are copied straight into the mini program object by
     * ShareMiniProgramRunnable.
     */
    public final String webpageUrl;
    public final String userName;
    public final String path;
    public final String title;
    public final String description;
    public final int flag;
    public final Bitmap bitmap;

    public ShareMiniProgramTask(WeChatApi owner, WeChatApi.ShareResultCallback callback, String webpageUrl, String userName, String path, String title, String description, int flag, Bitmap bitmap) {
        this.owner = owner;
        this.callback = callback;
        this.webpageUrl = webpageUrl;
        this.userName = userName;
        this.path = path;
        this.title = title;
        this.description = description;
        this.flag = flag;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // An interrupted sleep ends the thread with only a stack trace, so the share is not sent
        // and no callback runs.
        try {

            Thread.sleep(100);
            MainThreadRunner.run(new ShareMiniProgramRunnable(this));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
