/*
 * Main-thread step of a text share: it sets the share callback, then sends the text as a text
 * object with no thumbnail.
 */
package app.social.wechat;

import com.tencent.mm.opensdk.modelmsg.WXTextObject;

public class ShareTextRunnable implements Runnable {

    public final ShareTextTask task;

    public ShareTextRunnable(ShareTextTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        WeChatApi.setShareCallback(task.owner, task.callback);

        // Empty text falls back to the title; for example, text "" with title "Hi" sends "Hi" as
        // the body.
        String data = task.text.length() > 0 ? task.text : task.title;
        WXTextObject textObj = new WXTextObject(data);
        WeChatApi.relayMediaMessage(task.owner, task.title, task.text, task.flag, null, textObj);
    }
}
