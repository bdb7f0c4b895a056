/*
 * Serializable bean naming one rescue type with an id, type text and a description; OrderInfo,
 * PriceInfo and DriverRescue each reference it. Its accessors only store and return, with no
 * checks, and every field starts null.
 */
package asia.com.trailer.bean;

import java.io.Serializable;

public class RescueTypeInfo implements Serializable {
    private static final long serialVersionUID = 354281521805377611L;
    private Integer	id;			//救援类型编号
    private String	rescueType;	//救援类型
    private String	intro;		//救援介绍

    public RescueTypeInfo() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getRescueType() {
        return rescueType;
    }

    public void setRescueType(String rescueType) {
        this.rescueType = rescueType;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }
}
