/*
 * Serializable placeholder with no fields; only its serialVersionUID is declared.
 */
package asia.com.trailer.bean;

import java.io.Serializable;

/**
 * 订单的负责司机; 应用不读其内容, 故无字段.
 */
public class DriverInfo implements Serializable {
    private static final long serialVersionUID = 2076136267717654767L;
}
