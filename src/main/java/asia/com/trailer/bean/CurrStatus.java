/*
 * Serializable, read-only bean for the driver's status, parsed from the transData JSON of the
 * getDriverStatus reply.
 */
package asia.com.trailer.bean;

import java.io.Serializable;

/**
 * 司机当前状态: driverStatus 为状态码 (1000000 任务中, 1000001 空闲, 1000002 休息, 1000003 离线),
 * 任务中时 orderId 为当前订单.
 */
public class CurrStatus implements Serializable {
    private static final long serialVersionUID = -1154201498386454444L;
    private String driverStatus;//司机状态码
    private String orderId;//当前订单编号

    public String getDriverStatus() {
        return driverStatus;
    }

    public String getOrderId() {
        return orderId;
    }
}
