/*
 * Holds one ad event or error: name, value, code and message are fixed when it is built, and the
 * source's sid, agent, type and id are filled in afterwards through setDetails.
 */
package ad.splash.data;

/**
 * An event or error of one ad source, handed to ADManager.
 */
public class AdEvent {
    public final String name;
    public final String value;
    public final String code;
    public final String msg;
    public String sid;
    public String agent;
    public String type;
    public int id;

    public AdEvent(String name, String value, String code, String msg) {
        this.name = name;
        this.value = value;
        this.code = code;
        this.msg = msg;
    }

    /**
     * Until this runs, sid, agent and type stay null and id stays 0, and toString prints those
     * values.
     */
    public void setDetails(String sid, String agent, String type, int id) {
        this.sid = sid;
        this.agent = agent;
        this.type = type;
        this.id = id;
    }

    @Override
    public String toString() {
        return "AdEvent(" + code + ", " + msg + ", sid=" + sid + ", agent=" + agent + ", type=" + type + ", id=" + id + ")";
    }
}
