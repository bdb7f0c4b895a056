/*
 * Pairs the message list view with its presenter: the presenter loads through getMessageList and
 * hands back either the list through showMessage or error text through showToast.
 */
package asia.com.trailer.views.mine.messageFragment;

import asia.com.trailer.baseMvp.IPresenter;
import asia.com.trailer.baseMvp.IView;
import asia.com.trailer.bean.VMsgShow;

import java.util.List;

public interface MessageFragmentContract {
    interface MvpView extends IView {
        void showToast(String s);

        void showMessage(List<VMsgShow> msgList);

        void jumpToMessageDetail();
    }

    interface MvpPresenter extends IPresenter {
        void getMessageList();
    }
}
