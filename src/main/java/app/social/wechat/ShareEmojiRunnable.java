/*
 * Main-thread step of an emoji share: it points share responses at the task's callback. It then
 * wraps the task's emoji file path in an emoji object and sends it with the task's text, scene
 * flag and thumbnail.
 */
package app.social.wechat;

import com.tencent.mm.opensdk.modelmsg.WXEmojiObject;

public class ShareEmojiRunnable implements Runnable {

    public final ShareEmojiTask task;

    public ShareEmojiRunnable(ShareEmojiTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        WeChatApi.setShareCallback(task.owner, task.callback);

        WXEmojiObject emojiObject = new WXEmojiObject();
        emojiObject.emojiPath = task.emojiPath;

        WeChatApi.relayMediaMessage(task.owner, task.title, task.description, task.flag, task.bitmap, emojiObject);
    }
}
