/*
 * Fragment of the "mine" tab, whose five views lead to order history, the disclaimer, help,
 * exiting the app and logging out. Clicks arrive in onclick, which dispatches by view id. Order
 * history, disclaimer and help start an activity or show a dialog directly, while exit and logout
 * go through a presenter. The logout dialog's confirm button calls
 * MyFragmentPresenter.changeDriverStatus, and gotoLogin and showToast are the MvpView callbacks
 * the presenter can answer through. initInjector must run before any click, because it fills
 * myFragmentPresenter and attaches this view to it.
 */
package asia.com.trailer.views.mine.myFragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import asia.com.trailer.R;
import asia.com.trailer.baseMvp.BaseFragment;
import asia.com.trailer.views.mine.myDisclaimer.MyDisclaimerActivity;
import asia.com.trailer.views.order.orderHistory.OrderHistoryActivity;
import asia.com.trailer.views.user.index.activity.IndexActivity;
import asia.com.trailer.views.user.login.LoginActivity;

import butterknife.OnClick;

import javax.inject.Inject;

/**
 * 我的: order history, disclaimer, help, exit and logout.
 */
public class MyFragment extends BaseFragment implements MyFragmentContract.MvpView {

    @Inject
    MyFragmentPresenter myFragmentPresenter;

    @Override
    public void initInjector() {
        fragmentComponent.inject(this);
        // Injection has to come first, because attachView is called on the field that inject has
        // just filled.
        myFragmentPresenter.attachView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.tvOrderHistory, R.id.tvMyDisclaimer, R.id.tvHelp, R.id.btnExit, R.id.btnLogout})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.tvOrderHistory:
                gotoOrderHis();
                break;
            case R.id.tvMyDisclaimer:
                gotoDiclaimer();
                break;
            case R.id.tvHelp:
                gotoHelp();
                break;
            case R.id.btnExit:
                // 退出程序: the hosting IndexActivity's presenter checks the status first
                ((IndexActivity) getActivity()).indexActivityPresenter.closeApp();
                break;
            case R.id.btnLogout:
                showLogoutDialog();
                break;
        }
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void gotoDiclaimer() {
        startActivity(new Intent(getActivity(), MyDisclaimerActivity.class));
    }

    @Override
    public void gotoLogin() {
        // The presenter has already cleared the cache.
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    @Override
    public void gotoOrderHis() {
        startActivity(new Intent(getActivity(), OrderHistoryActivity.class));
    }

    @Override
    public void showLogoutDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle("退出登录")
                .setMessage("确定要退出登录吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only a confirmed dialog reaches the presenter. The negative button has
                        // no listener and simply dismisses the dialog.
                        myFragmentPresenter.changeDriverStatus();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void gotoHelp() {
        // Help is a fixed message dialog with no presenter call.
        new AlertDialog.Builder(getActivity())
                .setTitle("帮助")
                .setMessage("1. 接到派单后请及时确认订单；\n"
                        + "2. 在“当前状态”中按救援进度依次点击按钮更新订单状态；\n"
                        + "3. 救援完成后填写费用、上传照片并提交订单；\n"
                        + "4. 任务中不能暂停服务或退出登录。")
                .setPositiveButton("知道了", null)
                .show();
    }
}
