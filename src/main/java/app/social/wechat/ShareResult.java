package app.social.wechat;

/** Outcome of a share: status 0 failed, 1 shared, 2 cancelled, with a message for the user. */
public class ShareResult {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
