/*
 * Main-thread step of a web page share: it makes the task's callback receive share responses,
 * wraps the page URL in a web page object and sends it with title, description, scene and
 * thumbnail.
 */
package app.social.wechat;

import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

public class ShareWebpageRunnable implements Runnable {

    public final ShareWebpageTask task;

    public ShareWebpageRunnable(ShareWebpageTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        WeChatApi.setShareCallback(task.owner, task.callback);

        WXWebpageObject webPageObject = new WXWebpageObject(task.webpageUrl);
        WeChatApi.relayMediaMessage(task.owner, task.title, task.description, task.flag, task.bitmap, webPageObject);
    }
}
