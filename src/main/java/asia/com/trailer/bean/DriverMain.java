/*
 * Serializable, read-only bean parsed from the transData JSON of the getDriverInfo reply; its
 * getters feed the home screen.
 */
package asia.com.trailer.bean;

import java.io.Serializable;

/**
 * 首页的司机信息和救援统计.
 */
public class DriverMain implements Serializable {
    private static final long serialVersionUID = 3754044476242204159L;
    private String name;//司机姓名
    private String company;//所属公司
    /**
     * The three counts are independent fields; nothing here ties successes plus failures to the
     * rescue count.
     */
    private int rescueTime;//救援次数
    private int successTime;//成功次数
    private int failTime;//失败次数
    private float attitude;//服务态度评分

    public String getName() {
        return name;
    }

    public String getCompany() {
        return company;
    }

    public int getRescueTime() {
        return rescueTime;
    }

    public int getSuccessTime() {
        return successTime;
    }

    public int getFailTime() {
        return failTime;
    }

    public float getAttitude() {
        return attitude;
    }
}
