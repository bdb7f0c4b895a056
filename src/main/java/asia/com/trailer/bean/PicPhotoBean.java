/*
 * Plain holder, not Serializable, that keeps the three arguments of an activity result so the
 * chosen photo can be handled later; all values are set once in the constructor and only read
 * afterwards.
 */
package asia.com.trailer.bean;

import android.content.Intent;

/**
 * 一张已选好的证件照片: 拍照或相册返回时的 requestCode, resultCode 和 data, 待确认后再上传.
 */
public class PicPhotoBean {
    private int requestCode;
    private int resultCode;
    private Intent data;

    public PicPhotoBean(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }
}
