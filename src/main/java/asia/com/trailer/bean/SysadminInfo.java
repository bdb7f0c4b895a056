/*
 * Serializable placeholder with no fields; only its serialVersionUID is declared.
 */
package asia.com.trailer.bean;

import java.io.Serializable;

/**
 * 后台操作员; 应用不读其内容, 故无字段.
 */
public class SysadminInfo implements Serializable {
    private static final long serialVersionUID = -4043519512558479488L;
}
