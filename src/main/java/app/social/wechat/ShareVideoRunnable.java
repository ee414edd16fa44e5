/*
 * Main-thread step of a video share: it makes the task's callback the share callback, wraps the
 * video URL in a video object and sends it with the task's text, scene and thumbnail.
 */
package app.social.wechat;

import com.tencent.mm.opensdk.modelmsg.WXVideoObject;

public class ShareVideoRunnable implements Runnable {

    public final ShareVideoTask task;

    public ShareVideoRunnable(ShareVideoTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        WeChatApi.setShareCallback(task.owner, task.callback);


        WXVideoObject video = new WXVideoObject();
        video.videoUrl = task.videoUrl;

        WeChatApi.relayMediaMessage(task.owner, task.title, task.description, task.flag, task.bitmap, video);
    }
}
