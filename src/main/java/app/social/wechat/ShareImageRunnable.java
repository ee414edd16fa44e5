/*
 * Main-thread step of an image share: it points share responses at the task's callback and sends
 * the task's bitmap both as the image and as the thumbnail.
 */
package app.social.wechat;

import com.tencent.mm.opensdk.modelmsg.WXImageObject;

public class ShareImageRunnable implements Runnable {

    public final ShareImageTask task;

    public ShareImageRunnable(ShareImageTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        WeChatApi.setShareCallback(task.owner, task.callback);

        // The image object is built before relayMediaMessage is called, and that call recycles
        // this same bitmap after encoding the thumbnail.
        WXImageObject imageObj = new WXImageObject(task.bitmap);
        WeChatApi.relayMediaMessage(task.owner, task.title, task.description, task.flag, task.bitmap, imageObj);
    }
}
