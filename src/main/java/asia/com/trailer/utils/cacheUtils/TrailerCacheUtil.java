/*
 * Wraps the app's disk cache in static getters and setters for login state, password, order state,
 * driver status, a channel id and several coordinate strings, all stored under fixed keys. Flags
 * are stored as the text "true" or "false" and read back by comparing with "true", so any other
 * value or a missing key counts as false. initCache seeds defaults, clearCache drops the login and
 * order entries, and initDriverStatus resets only the order state. setCurrLoc also posts the new
 * address on RxBus.
 */
package asia.com.trailer.utils.cacheUtils;

import asia.com.trailer.baseMvp.TrailerApp;
import asia.com.trailer.bean.RxEventUpdateAddress;
import asia.com.trailer.injector.RxBus;
import asia.com.trailer.injector.network.StatusStr;
import asia.com.trailer.views.user.login.LoginInfo;

public class TrailerCacheUtil {
    /**
     * Copied from TrailerApp once, when this class is first loaded, so TrailerApp must have set
     * its helper before any method here runs; a later reassignment there is not seen here.
     */
    public static DiskLruCacheHelper diskLruCacheHelper = TrailerApp.diskLruCacheHelper;


    /**
     * Seeds defaults: logged out, no order handled, the placeholder channel "noChannelId" and
     * status DRIVERSTATUSKX. Whatever was stored under these keys is overwritten.
     */
    public static void initCache() {
        setIsLogin("false");
        setIsOrderHandled("false");
        diskLruCacheHelper.put("channelId", "noChannelId");
        setUserStatus(StatusStr.DRIVERSTATUSKX);
    }

    /**
     * Removes login, password and order keys but keeps channelId, the coordinates and
     * currLocation. Afterwards isLogin() and isOrderHandled() read false because their keys are
     * gone.
     */
    public static void clearCache() {
        diskLruCacheHelper.remove("isLogin");
        diskLruCacheHelper.remove("LoginInfo");
        diskLruCacheHelper.remove("isOrderHandled");
        diskLruCacheHelper.remove("orderId");
        diskLruCacheHelper.remove("Password");
        setUserStatus(StatusStr.DRIVERSTATUSKX);
    }

    /**
     * Unlike clearCache, this keeps the login data and writes the order id "noOrder" instead of
     * removing it; resDistance is removed.
     */
    public static void initDriverStatus() {
        setIsOrderHandled("false");
        setOrderId("noOrder");
        setUserStatus(StatusStr.DRIVERSTATUSKX);
        diskLruCacheHelper.remove("resDistance");
    }


    public static boolean notFirstLaunch() {
        // A missing key reads as false, so a fresh install counts as a first launch until
        // setNotFirstLaunch("true") is stored.
        return "true".equals(diskLruCacheHelper.getAsString("notFirstLaunch"));
    }

    public static void setNotFirstLaunch(String notFirstLaunch) {
        diskLruCacheHelper.put("notFirstLaunch", notFirstLaunch);
    }

    public static boolean isLogin() {
        // Only the exact string "true" counts; for example "TRUE" or "1" read as logged out.
        return diskLruCacheHelper.getAsString("isLogin") == null ? false : "true".equals(diskLruCacheHelper.getAsString("isLogin"));
    }

    public static void setIsLogin(String isLogin) {
        diskLruCacheHelper.put("isLogin", isLogin);
    }

    public static void setLoginInfo(LoginInfo loginInfo) {
        diskLruCacheHelper.put("LoginInfo", loginInfo);
    }

    public static LoginInfo getLoginInfo() {
        // The cast assumes the cached object is the LoginInfo stored by setLoginInfo; any other
        // serialized type throws ClassCastException.
        return (LoginInfo) diskLruCacheHelper.getAsSerializable("LoginInfo");
    }

    public static void setPassword(String password) {
        diskLruCacheHelper.put("Password", password);
    }

    public static String getPassword() {
        return diskLruCacheHelper.getAsString("Password");
    }

    public static void setChannelId(String channelId) {
        diskLruCacheHelper.put("channelId", channelId);
    }

    public static String getChannelId() {
        return diskLruCacheHelper.getAsString("channelId");
    }

    public static void setDesLatlngX(String desLatlngX) {
        diskLruCacheHelper.put("deslatlngatLngX", desLatlngX);
    }

    public static void setDesLatlngY(String desLatlngY) {
        diskLruCacheHelper.put("deslatlngatLngY", desLatlngY);
    }

    public static void setResLatlngX(String resLatlngX) {
        diskLruCacheHelper.put("reslatlngatLngX", resLatlngX);
    }

    public static String getResLatlngX() {
        return diskLruCacheHelper.getAsString("reslatlngatLngX");
    }

    public static void setResLatlngY(String resLatlngY) {
        diskLruCacheHelper.put("reslatlngatLngY", resLatlngY);
    }

    public static String getResLatlngY() {
        return diskLruCacheHelper.getAsString("reslatlngatLngY");
    }

    public static void setCurrLatlngX(String currLatlngX) {
        diskLruCacheHelper.put("currlatlngatLngX", currLatlngX);
    }

    public static String getCurrLatlngX() {
        return diskLruCacheHelper.getAsString("currlatlngatLngX");
    }

    public static void setCurrLatlngY(String currLatlngY) {
        diskLruCacheHelper.put("currlatlngatLngY", currLatlngY);
    }

    public static String getCurrLatlngY() {
        return diskLruCacheHelper.getAsString("currlatlngatLngY");
    }

    public static void setCurrLoc(String currLocation) {
        diskLruCacheHelper.put("currLocation", currLocation);
        // The post comes after the write, so a subscriber that calls getCurrLoc() on this event
        // reads the new value.
        RxBus.getDefault().post(new RxEventUpdateAddress(currLocation));
    }

    public static String getCurrLoc() {
        // A missing address reads as a single space, so callers never get null here.
        return diskLruCacheHelper.getAsString("currLocation") == null ? " " : diskLruCacheHelper.getAsString("currLocation");
    }

    public static void setResDistance(String resDistance) {
        diskLruCacheHelper.put("resDistance", resDistance);
    }

    public static String getResDistance() {
        return diskLruCacheHelper.getAsString("resDistance");
    }

    public static boolean isOrderHandled() {
        return diskLruCacheHelper.getAsString("isOrderHandled") == null ? false : "true".equals(diskLruCacheHelper.getAsString("isOrderHandled"));
    }

    public static void setIsOrderHandled(String isOrderHandled) {
        diskLruCacheHelper.put("isOrderHandled", isOrderHandled);
    }

    public static void setOrderId(String orderId) {
        diskLruCacheHelper.put("orderId", orderId);
    }

    public static String getOrderId() {
        // Reads "noOrder" after initDriverStatus, but after clearCache the key has been removed
        // entirely.
        return diskLruCacheHelper.getAsString("orderId");
    }

    public static void setUserStatus(String userStatus) {
        diskLruCacheHelper.put("userStatus", userStatus);
    }

    public static String getUserStatus() {
        // A missing status reads as a single space; initCache, clearCache and initDriverStatus all
        // reset it to DRIVERSTATUSKX.
        return diskLruCacheHelper.getAsString("userStatus") == null ? " " : diskLruCacheHelper.getAsString("userStatus");
    }

}
