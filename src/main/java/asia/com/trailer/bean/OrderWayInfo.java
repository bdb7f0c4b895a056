/*
 * Serializable bean for one order-taking way: an id, the way's name in orderMay and a description.
 * Its plain accessors do no checks, and the no-argument constructor leaves all three fields null.
 */
package asia.com.trailer.bean;

import java.io.Serializable;

public class OrderWayInfo implements Serializable {
    private static final long serialVersionUID = -5664696574259616686L;
    private Integer id;
    private String	orderMay;	//接单方式
    private String	intro;		//接单说明

    public OrderWayInfo() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getOrderMay() {
        return orderMay;
    }

    public void setOrderMay(String orderMay) {
        this.orderMay = orderMay;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }
}
