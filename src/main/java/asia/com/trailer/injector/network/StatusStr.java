/*
 * Holds string codes for rescue type, order progress and driver status that the app compares with
 * server values and cached state. The driver statuses appear twice: as numeric codes and as
 * two-letter codes, with no mapping between the two forms here.
 */
package asia.com.trailer.injector.network;

public class StatusStr {
    /**
     * This value is display text rather than a code, so matching depends on the exact characters.
     */
    public static final  String RESCUETYPETUOCHE = "拖车";  //救援类型拖车
    /**
     * These five values follow one rescue through its steps in the order listed here, from setting
     * out to finishing.
     */
    public static final String ORDERSTATUSGORES = "QWJYXC";//车去救援点
    public static final String ORDERSTATUSARRRES = "DDJYXC";//到达救援点
    public static final String ORDERSTATUSGODES = "QWMDD";//车去目的地
    public static final String ORDERSTATUSARRDES = "DDMDD";//到达目的地
    public static final String ORDERSTATUSOVER = "JYWC";//救援完成
    public static final String DRIVERSTATUSRWZ = "1000000";//任务中
    public static final String DRIVERSTATUSZT = "1000002";//休息中
    public static final String DRIVERSTATUSLX = "1000003";//离线
    public static final String DRIVERSTATUSKX = "1000001";//空闲中

    /**
     * These four values describe the same driver states as the numeric codes above.
     */
    public static final String DRIVERSTATUSRWZCH = "RWZ";//任务中
    public static final String DRIVERSTATUSZTCH = "ZT";//休息中
    public static final String DRIVERSTATUSLXCH = "LX";//离线
    public static final String DRIVERSTATUSKXCH = "KX";//空闲中
    public static final String ORDERSTATUSQRDD = "SJQRDD";//司机确认订单
    public static final String ORDERSTATUSUNRECEIVE = "WJD";//未接单
    public static final String ORDERSTATUSRECEIVE = "JD";//接单
}
