/*
 * Serializable, read-only bean pairing an order status code with the name shown for it, both set
 * only by deserialisation.
 */
package asia.com.trailer.bean;

import java.io.Serializable;

/**
 * 订单状态: status 为状态码 (WJD, JD, SJQRDD, QWJYXC, DDJYXC, QWMDD, DDMDD, JYWC), statusName 为其中文名称.
 */
public class StatusInfo implements Serializable {
    private static final long serialVersionUID = -2027368467632809821L;
    private String status;//状态码
    private String statusName;//状态名称

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }
}
