/*
 * Lists the logged-in user's messages and opens a detail screen for the one tapped. initInjector
 * injects the presenter and attaches this fragment as its view, and initData asks the presenter to
 * load. The presenter answers through showMessage, which builds a QuickAdapter over the list. A
 * click on a row starts MessageInfoActivity with that row's title, text and time as extras.
 */
package asia.com.trailer.views.mine.messageFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import asia.com.trailer.R;
import asia.com.trailer.baseMvp.BaseFragment;
import asia.com.trailer.bean.VMsgShow;
import asia.com.trailer.views.mine.MessageInfoActivity;

import butterknife.Bind;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;

import java.util.List;

import javax.inject.Inject;

public class MessageFragment extends BaseFragment implements MessageFragmentContract.MvpView {
    @Inject
    MessageFragmentPresenter messageFragmentPresenter;
    @Bind(R.id.lvMyMessage)
    ListView lvMyMessage;
    QuickAdapter mAdapter;

    @Override
    public void initInjector() {
        // Injection must come before attachView, since the presenter field stays null until
        // fragmentComponent fills it.
        fragmentComponent.inject(this);
        messageFragmentPresenter.attachView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initData() {
        messageFragmentPresenter.getMessageList();
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showMessage(List<VMsgShow> msgList) {
        // A fresh adapter is created on every call, so each delivered list replaces the rows shown
        // before.
        mAdapter = new QuickAdapter<VMsgShow>(getContext(), R.layout.lv_item_message, msgList) {
            @Override
            protected void convert(BaseAdapterHelper helper, VMsgShow item) {
                helper.setText(R.id.tvMessageTitle, item.getId().getTitle());
                helper.setText(R.id.tvMessage, item.getId().getMsgInfo());
                helper.setText(R.id.tvMessageTime, item.getId().getMsgTime());


                // convert runs again whenever a row view is reused, so the click listener is
                // replaced and carries the intent for the item now shown.
                final Intent intent = new Intent(getActivity(), MessageInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("msgTitle", item.getId().getTitle());
                bundle.putString("msgInfo", item.getId().getMsgInfo());
                bundle.putString("msgTime", item.getId().getMsgTime());
                intent.putExtras(bundle);
                helper.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(intent);
                    }
                });
            }
        };

        lvMyMessage.setAdapter(mAdapter);
    }

    @Override
    public void jumpToMessageDetail() {


    }
}
