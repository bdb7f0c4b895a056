/*
 * Serializable bean that pairs one DriverInfo with one RescueTypeInfo under its own id. It has
 * only getters and setters with no validation, and every field starts null.
 */
package asia.com.trailer.bean;

import java.io.Serializable;

public class DriverRescue implements Serializable {
    /**
     * Explicit serial version id; a stream carrying a different value fails to deserialize.
     */
    private static final long serialVersionUID = 973497492045003318L;
    //司机和故障类型的对应关系
    private Integer id;// 编号
    private DriverInfo driverInfo;//关联的司机
    private RescueTypeInfo rescueTypeInfo;//救援类型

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

    public DriverInfo getDriverInfo() {
        return driverInfo;
    }

    public void setDriverInfo(DriverInfo driverInfo) {
        this.driverInfo = driverInfo;
    }
}
