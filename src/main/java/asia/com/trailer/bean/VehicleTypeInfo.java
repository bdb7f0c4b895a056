/*
 * Serializable bean for one vehicle type, linking a brand and a PriceInfo with a type name;
 * OrderInfo references it for each order. Its accessors only store and return, and the no-argument
 * constructor leaves every field null.
 */
package asia.com.trailer.bean;

import java.io.Serializable;

public class VehicleTypeInfo implements Serializable {
    private static final long serialVersionUID = -6309691908586660706L;
    private Integer id;
    /**
     * An order's price is reached through here: getVehicleTypeInfo().getPriceInfo() throws
     * NullPointerException when the order's vehicle type is unset.
     */
    private PriceInfo priceInfo;//价格
    private VehicleBrandInfo vehicleBrandInfo;//品牌
    private String type;//车型

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public PriceInfo getPriceInfo() {
        return priceInfo;
    }

    public void setPriceInfo(PriceInfo priceInfo) {
        this.priceInfo = priceInfo;
    }

    public VehicleBrandInfo getVehicleBrandInfo() {
        return vehicleBrandInfo;
    }

    public void setVehicleBrandInfo(VehicleBrandInfo vehicleBrandInfo) {
        this.vehicleBrandInfo = vehicleBrandInfo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public VehicleTypeInfo() {
    }


}
