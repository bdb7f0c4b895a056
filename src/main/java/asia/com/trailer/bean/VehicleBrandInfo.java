/*
 * Serializable placeholder with no fields; only its serialVersionUID is declared.
 */
package asia.com.trailer.bean;

import java.io.Serializable;

/**
 * 车辆品牌; 应用不读其内容, 故无字段.
 */
public class VehicleBrandInfo implements Serializable {
    private static final long serialVersionUID = 2307869829091231771L;
}
