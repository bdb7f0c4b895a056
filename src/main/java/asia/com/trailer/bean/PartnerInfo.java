/*
 * Serializable bean holding only the customer's name, reached through UserInfo.getPartnerInfo.
 */
package asia.com.trailer.bean;

import java.io.Serializable;

/**
 * 救援用户所属的客户.
 */
public class PartnerInfo implements Serializable {
    private static final long serialVersionUID = -39521184444497351L;
    private String custName;//客户名称

    public String getCustName() {
        return custName;
    }
}
