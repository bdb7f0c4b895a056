/*
 * Reply read from JSON whose transData is plain text, exposed only through getters.
 */
package asia.com.trailer.injector.network;

/**
 * 后台回复: status 1 为成功, transData 为文字.
 */
public class TransMsgString {
    private int status;
    private String transData;

    public int getStatus() {
        return status;
    }

    public String getTransData() {
        return transData;
    }
}
