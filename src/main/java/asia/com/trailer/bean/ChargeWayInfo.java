/*
 * Serializable bean for one charge way: an id, the ChargeTypeInfo it belongs to, a name and a
 * description. The plain getters and setters only store and return values, with no checks, so any
 * field may be null.
 */
package asia.com.trailer.bean;

import java.io.Serializable;

public class ChargeWayInfo implements Serializable{
    /**
     * Explicit serial version id; when read back, a serialized stream carrying a different value
     * is rejected with InvalidClassException.
     */
    private static final long serialVersionUID = 1075754680213965571L;
    private Integer id;
    private ChargeTypeInfo chargeTypeInfo;//收费类型
    private String	wayName;	//收费方式名称
    private String	intro;		//收费方式说明

    public ChargeWayInfo() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public ChargeTypeInfo getChargeTypeInfo() {
        return chargeTypeInfo;
    }

    public void setChargeTypeInfo(ChargeTypeInfo chargeTypeInfo) {
        this.chargeTypeInfo = chargeTypeInfo;
    }

    public String getWayName() {
        return wayName;
    }

    public void setWayName(String wayName) {
        this.wayName = wayName;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }
}
