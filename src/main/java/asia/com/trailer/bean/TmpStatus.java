/*
 * Non-serializable holder that pairs an OrderInfo with separate string values for distance, rescue
 * type, driver status, order status and order id, plus one boolean flag. The strings are not kept
 * in step with orderInfo, so each must be set on its own.
 */
package asia.com.trailer.bean;

public class TmpStatus {
	private String distatnce;
	private OrderInfo orderInfo;
	private String resuceTpye;
	private String driverStatus;
	private String orderStatus;
	private String oderId;
	/**
	 * Starts false, so isGetOrder returns false until setGetOrder(true) is called.
	 */
	private  boolean isGetOrder=false;

	public OrderInfo getOrderInfo() {
		return orderInfo;
	}

	public void setOrderInfo(OrderInfo orderInfo) {
		this.orderInfo = orderInfo;
	}

	public String getResuceTpye() {
		return resuceTpye;
	}

	public void setResuceTpye(String resuceTpye) {
		this.resuceTpye = resuceTpye;
	}

	public String getDistatnce() {
		return distatnce;
	}

	public void setDistatnce(String distatnce) {
		this.distatnce = distatnce;
	}

	public boolean isGetOrder() {
		return isGetOrder;
	}

	public void setGetOrder(boolean getOrder) {
		isGetOrder = getOrder;
	}

	public String getDriverStatus() {
		return driverStatus;
	}

	public void setDriverStatus(String driverStatus) {
		this.driverStatus = driverStatus;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getOderId() {
		return oderId;
	}

	public void setOderId(String oderId) {
		this.oderId = oderId;
	}
}
