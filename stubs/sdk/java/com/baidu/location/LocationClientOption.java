// Stand-in for the Baidu location SDK's LocationClientOption. The one mode the app asks for,
// Hight_Accuracy (also the default), takes GPS (if opened) and network fixes.
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    int mScanSpan;
    boolean mIsNeedAddress;
    boolean mOpenGps;

    // Hight_Accuracy is the only mode
    public void setLocationMode(LocationMode mode) {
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
