package asia.com.trailer.bean;

import java.io.Serializable;

/**
 * 订单的负责司机, 只带编号.
 */
public class DriverInfo implements Serializable {
    private static final long serialVersionUID = 2076136267717654767L;
    private Integer id;//司机编号

    public DriverInfo() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
