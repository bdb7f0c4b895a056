/*
 * Declares int request and result code constants, plus the attach, init and detach calls a
 * presenter offers to an IView.
 */
package asia.com.trailer.baseMvp;

import android.support.annotation.NonNull;

public interface IPresenter {

    public int REQUEST_NOTHING = 0x1;
    public int RESULT_NOTHING = 0x1;

    public int RESULT_DATA = 0x2;
    public int RESULT_PICTURE = 0x3;

    public int RESULT_DATA_QQ = 0x4;
    public int RESULT_DATA_EVERNOTE = 0x5;
    public int RESULT_DATA_USER = 0x6;

    void attachView(@NonNull IView mvpView);

    void initPresenter();

    void detachView();
}
