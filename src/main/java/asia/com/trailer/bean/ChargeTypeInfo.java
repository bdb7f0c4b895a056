/*
 * Serializable bean with one field, the charge type's name, set by deserialisation and read
 * through its getter.
 */
package asia.com.trailer.bean;

import java.io.Serializable;

/**
 * 收费类型, 如 "一口价" 或 "按公里计费".
 */
public class ChargeTypeInfo implements Serializable {
    private static final long serialVersionUID = 1557131995196336500L;
    private String typeName;//收费类型名称

    public String getTypeName() {
        return typeName;
    }
}
