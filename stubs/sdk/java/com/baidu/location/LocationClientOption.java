// Stand-in for the Baidu location SDK's LocationClientOption. The mode picks the Android providers:
// Hight_Accuracy GPS (if opened) and network, Battery_Saving network, Device_Sensors GPS (if opened).
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }

    LocationMode mMode = LocationMode.Hight_Accuracy;
    int mScanSpan;
    boolean mIsNeedAddress;
    boolean mOpenGps;

    public void setLocationMode(LocationMode mode) {
        mMode = mode;
    }

    // the stand-in hands on the provider's coordinates unconverted
    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
        mScanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        mIsNeedAddress = isNeedAddress;
    }

    public void setOpenGps(boolean openGps) {
        mOpenGps = openGps;
    }
}
