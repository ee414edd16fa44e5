/*
 * Carries one text share from WeChatApi.shareText to a background thread, which sleeps 100 ms and
 * then posts a ShareTextRunnable to the main thread.
 */
package app.social.wechat;

import app.lib.core.base.util.MainThreadRunner;

public class ShareTextTask implements Runnable {

    public final WeChatApi owner;
    public final WeChatApi.ShareResultCallback callback;
    /**
     * Filled from shareText's description argument; ShareTextRunnable sends it both as the body
     * and as the message description.
     */
    public final String text;
    public final String title;
    public final int flag;

    public ShareTextTask(WeChatApi owner, WeChatApi.ShareResultCallback callback, String text, String title, int flag) {
        this.owner = owner;
        this.callback = callback;
        this.text = text;
        this.title = title;
        this.flag = flag;
    }

    @Override
    public void run() {
        // An interrupt during the sleep drops the share without telling the callback.
        try {

            Thread.sleep(100);
            MainThreadRunner.run(new ShareTextRunnable(this));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
