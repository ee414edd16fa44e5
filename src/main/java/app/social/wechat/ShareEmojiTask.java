/*
 * Holds one emoji share's arguments. WeChatApi.shareEmoji runs it on a new thread, which sleeps
 * 100 ms and then posts a ShareEmojiRunnable to the main thread; that runnable reads these fields
 * to build and send the message.
 */
package app.social.wechat;

import android.graphics.Bitmap;

import app.lib.core.base.util.MainThreadRunner;

public class ShareEmojiTask implements Runnable {

    public final WeChatApi owner;
    public final WeChatApi.ShareResultCallback callback;
    public final String emojiPath;
    public final String title;
    public final String description;
    public final int flag;
    public final Bitmap bitmap;

    public ShareEmojiTask(WeChatApi owner, WeChatApi.ShareResultCallback callback, String emojiPath, String title, String description, int flag, Bitmap bitmap) {
        this.owner = owner;
        this.callback = callback;
        this.emojiPath = emojiPath;
        this.title = title;
        this.description = description;
        this.flag = flag;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // An interrupt during the sleep drops the share, so nothing is sent and the share callback
        // hears nothing about this request.
        try {

            Thread.sleep(100);
            MainThreadRunner.run(new ShareEmojiRunnable(this));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
