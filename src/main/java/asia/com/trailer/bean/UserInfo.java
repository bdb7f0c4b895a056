/*
 * Serializable bean holding only the user's customer, left null when the JSON omits it.
 */
package asia.com.trailer.bean;

import java.io.Serializable;

/**
 * 下单的救援用户.
 */
public class UserInfo implements Serializable {
    private static final long serialVersionUID = -1346479414258801595L;
    private PartnerInfo partnerInfo;//用户所属的客户

    public PartnerInfo getPartnerInfo() {
        return partnerInfo;
    }
}
