/*
 * Serializable wrapper whose only state is a VMsgShowId holding the message's time, title, text
 * and receiver.
 */
package asia.com.trailer.bean;

import java.io.Serializable;

public class VMsgShow implements Serializable {
    private static final long serialVersionUID = 9149098191679691219L;
    private VMsgShowId id;

    public VMsgShow() {
    }

    public VMsgShowId getId() {
        return id;
    }

    public void setId(VMsgShowId id) {
        this.id = id;
    }



}
