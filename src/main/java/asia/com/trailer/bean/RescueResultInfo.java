/*
 * Serializable bean naming one rescue outcome with an id, result text and a description; OrderInfo
 * refers to it for an order's result. Its accessors only store and return, with no checks, and all
 * fields start null.
 */
package asia.com.trailer.bean;

import java.io.Serializable;

public class RescueResultInfo implements Serializable{
    private static final long serialVersionUID = 6233089194989928026L;
    private Integer	id;
    private String	rescueResult;	//救援结果
    private String	intro;			//救援说明

    public RescueResultInfo() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getRescueResult() {
        return rescueResult;
    }

    public void setRescueResult(String rescueResult) {
        this.rescueResult = rescueResult;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }
}
