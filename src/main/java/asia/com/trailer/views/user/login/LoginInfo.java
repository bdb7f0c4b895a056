/*
 * Serializable holder for the login token, user id, last login time and phone number. All fields
 * are set in the constructor, and only loginDate can change afterwards, through its setter.
 */
package asia.com.trailer.views.user.login;

import java.io.Serializable;

/**
 * 登录信息, 存于缓存. userId 为司机编号 (登录回复 "account:token" 的 account), 之后的请求都带上它.
 */
public class LoginInfo implements Serializable {
    /**
     * The fixed serialVersionUID lets a stored copy be read back after the class is rebuilt, as
     * long as the fields stay compatible.
     */
    private static final long serialVersionUID = 4815286349870152731L;
    private String loginToken;//登录令牌
    private String userId;//司机编号
    private String loginDate;//上次登录时间 yyyy-MM-dd HH:mm:ss
    private String phoneNum;//手机号

    public LoginInfo(String loginToken, String userId, String loginDate, String phoneNum) {
        this.loginToken = loginToken;
        this.userId = userId;
        this.loginDate = loginDate;
        this.phoneNum = phoneNum;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public String getUserId() {
        return userId;
    }

    public String getLoginDate() {
        return loginDate;
    }

    public void setLoginDate(String loginDate) {
        this.loginDate = loginDate;
    }

    public String getPhoneNum() {
        return phoneNum;
    }
}
