package asia.com.trailer.bean;

import java.io.Serializable;

/**
 * 后台操作员, 只带编号.
 */
public class SysadminInfo implements Serializable {
    private static final long serialVersionUID = -4043519512558479488L;
    private Integer id;//操作员编号

    public SysadminInfo() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
