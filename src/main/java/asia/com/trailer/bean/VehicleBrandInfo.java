package asia.com.trailer.bean;

import java.io.Serializable;

/**
 * 车辆品牌, 只带编号.
 */
public class VehicleBrandInfo implements Serializable {
    private static final long serialVersionUID = 2307869829091231771L;
    private Integer id;//品牌编号

    public VehicleBrandInfo() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
