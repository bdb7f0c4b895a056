/*
 * Serializable price record tied to one rescue type, holding a name, an initial price and a
 * per-kilometre unit price as boxed Doubles. It only stores these values: no fare is computed
 * here, and any field may be null until it is set.
 */
package asia.com.trailer.bean;

import java.io.Serializable;

public class PriceInfo implements Serializable {
    private static final long serialVersionUID = -3230847452018765549L;
    private Integer	id;		//售价编号
    private RescueTypeInfo rescueTypeInfo;//救援类型
    /**
     * Boxed, so an unset price reads null; unboxing it in arithmetic without a null check throws
     * NullPointerException.
     */
    private Double initPrice;//初始价格
    private Double unitPrice;//每公里单价
    private String priceName;//售价名称

    public PriceInfo() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public RescueTypeInfo getRescueTypeInfo() {
        return rescueTypeInfo;
    }

    public void setRescueTypeInfo(RescueTypeInfo rescueTypeInfo) {
        this.rescueTypeInfo = rescueTypeInfo;
    }

    public Double getInitPrice() {
        return initPrice;
    }

    public void setInitPrice(Double initPrice) {
        this.initPrice = initPrice;
    }

    public Double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getPriceName() {
        return priceName;
    }

    public void setPriceName(String priceName) {
        this.priceName = priceName;
    }


}
