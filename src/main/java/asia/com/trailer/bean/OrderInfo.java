/*
 * Serializable record of one rescue order. It refers to its rescue type, result, driver, order
 * way, user, vehicle type, status and charge way, plus two SysadminInfo roles: the operator in
 * charge and the last editor. Places come in pairs of a text area and a coordinate string.
 * Distances are Integer kilometres and money is Double, each kept as a predicted and a final
 * value. Every field is boxed or a reference, so null means not set; the accessors only store and
 * return, and nothing here checks or derives one field from another.
 */
package asia.com.trailer.bean;

import java.io.Serializable;

public class OrderInfo implements Serializable {
	/**
	 * Explicit serial version id; on reading, a serialized order whose stream value differs is
	 * rejected.
	 */
	private static final long serialVersionUID = 155110265592110223L;
	private Integer id;
	private RescueTypeInfo rescueTypeInfo;//救援类型
    private RescueResultInfo rescueResultInfo;//救援结果
    private DriverInfo driverInfo;//负责司机
    private OrderWayInfo orderWayInfo;//接单方式
    /**
     * Two fields share the SysadminInfo type and are told apart only by name, so
     * setSysadminInfoByOrderAdmin and setSysadminInfoByEditor must not be swapped.
     */
    private SysadminInfo sysadminInfoByOrderAdmin;//负责订单的操作员
    private UserInfo userInfo;//下单的救援用户
    private VehicleTypeInfo vehicleTypeInfo;//车型
    private SysadminInfo sysadminInfoByEditor;//修改者
    private StatusInfo statusInfo;//状态
    private String rescueArea;//救援地点
    /**
     * Coordinates are held as one unparsed string, and no format is checked here; the same holds
     * for desctnCsys.
     */
    private String rescueCsys;//救援地点坐标
    private String desctnArea;//目的地点
    private String desctnCsys;//目的地点经纬度
    private String contact;//联系人
    private String contactTel;//联系电话
    private String licensePlate;//车辆牌照
    private String faultDesc;//故障描述
    private ChargeWayInfo chargeWay;//收费方式
    /**
     * Kept as free text, separate from chargeWay; nothing here ties the two together.
     */
    private String chargeStatus;//收费状态
    private String receiptNum;//发票单号
    /**
     * Predicted and actual kilometres are independent fields, so setting distance leaves
     * preDistance unchanged.
     */
    private Integer preDistance;//预计公里数
    private Integer distance;//实际公里数
    /**
     * Both costs are boxed, so an unpriced order reads null, not 0.0; unboxing them without a
     * check throws NullPointerException.
     */
    private Double predictCost;//预计费用
    private Double cost; //最终费用
    /**
     * Times are stored as strings, so no ordering between orderTime, editTime and endTime is
     * enforced.
     */
    private String orderTime;//下单时间
    /**
     * Advance payment amount, stored apart from cost and predictCost; neither of them includes it
     * here.
     */
    private Double trailStake;//垫付款
    private String endTime;//结单时间
    private String editTime;//修改时间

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
	public RescueResultInfo getRescueResultInfo() {
		return rescueResultInfo;
	}
	public void setRescueResultInfo(RescueResultInfo rescueResultInfo) {
		this.rescueResultInfo = rescueResultInfo;
	}
	public DriverInfo getDriverInfo() {
		return driverInfo;
	}
	public void setDriverInfo(DriverInfo driverInfo) {
		this.driverInfo = driverInfo;
	}
	public OrderWayInfo getOrderWayInfo() {
		return orderWayInfo;
	}
	public void setOrderWayInfo(OrderWayInfo orderWayInfo) {
		this.orderWayInfo = orderWayInfo;
	}
	public SysadminInfo getSysadminInfoByOrderAdmin() {
		return sysadminInfoByOrderAdmin;
	}
	public void setSysadminInfoByOrderAdmin(SysadminInfo sysadminInfoByOrderAdmin) {
		this.sysadminInfoByOrderAdmin = sysadminInfoByOrderAdmin;
	}
	public UserInfo getUserInfo() {
		return userInfo;
	}
	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}
	/**
	 * The vehicle type links on to a PriceInfo with initial and per-kilometre prices, but no cost
	 * is computed from it in this class.
	 */
	public VehicleTypeInfo getVehicleTypeInfo() {
		return vehicleTypeInfo;
	}
	public void setVehicleTypeInfo(VehicleTypeInfo vehicleTypeInfo) {
		this.vehicleTypeInfo = vehicleTypeInfo;
	}
	public SysadminInfo getSysadminInfoByEditor() {
		return sysadminInfoByEditor;
	}
	public void setSysadminInfoByEditor(SysadminInfo sysadminInfoByEditor) {
		this.sysadminInfoByEditor = sysadminInfoByEditor;
	}
	public StatusInfo getStatusInfo() {
		return statusInfo;
	}
	public void setStatusInfo(StatusInfo statusInfo) {
		this.statusInfo = statusInfo;
	}
	public String getRescueArea() {
		return rescueArea;
	}
	public void setRescueArea(String rescueArea) {
		this.rescueArea = rescueArea;
	}
	public String getRescueCsys() {
		return rescueCsys;
	}
	public void setRescueCsys(String rescueCsys) {
		this.rescueCsys = rescueCsys;
	}
	public String getDesctnArea() {
		return desctnArea;
	}
	public void setDesctnArea(String desctnArea) {
		this.desctnArea = desctnArea;
	}
	public String getDesctnCsys() {
		return desctnCsys;
	}
	public void setDesctnCsys(String desctnCsys) {
		this.desctnCsys = desctnCsys;
	}
	public String getContact() {
		return contact;
	}
	public void setContact(String contact) {
		this.contact = contact;
	}
	public String getContactTel() {
		return contactTel;
	}
	public void setContactTel(String contactTel) {
		this.contactTel = contactTel;
	}
	public String getLicensePlate() {
		return licensePlate;
	}
	public void setLicensePlate(String licensePlate) {
		this.licensePlate = licensePlate;
	}
	public String getFaultDesc() {
		return faultDesc;
	}
	public void setFaultDesc(String faultDesc) {
		this.faultDesc = faultDesc;
	}
	/**
	 * Returns the charge way object, whose getChargeTypeInfo in turn reaches the charge type.
	 */
	public ChargeWayInfo getChargeWay() {
		return chargeWay;
	}
	public void setChargeWay(ChargeWayInfo chargeWay) {
		this.chargeWay = chargeWay;
	}
	public String getChargeStatus() {
		return chargeStatus;
	}
	public void setChargeStatus(String chargeStatus) {
		this.chargeStatus = chargeStatus;
	}
	public String getReceiptNum() {
		return receiptNum;
	}
	public void setReceiptNum(String receiptNum) {
		this.receiptNum = receiptNum;
	}
	public Integer getPreDistance() {
		return preDistance;
	}
	public void setPreDistance(Integer preDistance) {
		this.preDistance = preDistance;
	}
	public Integer getDistance() {
		return distance;
	}
	public void setDistance(Integer distance) {
		this.distance = distance;
	}
	public Double getPredictCost() {
		return predictCost;
	}
	public void setPredictCost(Double predictCost) {
		this.predictCost = predictCost;
	}
	public Double getCost() {
		return cost;
	}
	public void setCost(Double cost) {
		this.cost = cost;
	}
	public String getOrderTime() {
		return orderTime;
	}
	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public Double getTrailStake() {
		return trailStake;
	}

	public void setTrailStake(Double trailStake) {
		this.trailStake = trailStake;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getEditTime() {
		return editTime;
	}

	public void setEditTime(String editTime) {
		this.editTime = editTime;
	}

	/**
	 * Only constructor; it sets nothing, so a new order has every field null until the setters
	 * fill it.
	 */
	public OrderInfo() {
	}

}
