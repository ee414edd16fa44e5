/*
 * Main-thread step of a mini program share: it first points share responses at the task's
 * callback. It then builds a release-type mini program object from the task's web page URL, user
 * name and path, and sends it with the thumbnail.
 */
package app.social.wechat;

import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

public class ShareMiniProgramRunnable implements Runnable {

    public final ShareMiniProgramTask task;

    public ShareMiniProgramRunnable(ShareMiniProgramTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        WeChatApi.setShareCallback(task.owner, task.callback);

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = task.webpageUrl;
        // The type is always release here, because the task carries no type of its own.
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgramObj.userName = task.userName;
        miniProgramObj.path = task.path;

        WeChatApi.relayMediaMessage(task.owner, task.title, task.description, task.flag, task.bitmap, miniProgramObj);
    }
}
