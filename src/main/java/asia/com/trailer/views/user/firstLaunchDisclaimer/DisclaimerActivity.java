/*
 * First-launch disclaimer screen. initData sets the title and asks DisclaimerPresenter for the
 * disclaimer text, which arrives through showDisclaimer. Tapping agree goes to the login screen
 * and closes this one.
 */
package asia.com.trailer.views.user.firstLaunchDisclaimer;

import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import asia.com.trailer.R;
import asia.com.trailer.baseMvp.BaseActivity;
import asia.com.trailer.views.user.login.LoginActivity;

import butterknife.Bind;
import butterknife.OnClick;

import javax.inject.Inject;

/**
 * 首次启动免责条款: the driver agrees, then logs in.
 */
public class DisclaimerActivity extends BaseActivity implements DisclaimerContract.MvpView {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvDisclaimer)
    TextView tvDisclaimer;

    @Inject
    DisclaimerPresenter disclaimerPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_disclaimer;
    }

    @Override
    public void initInjector() {
        // attachView is called on the field that inject has just filled, so this order must stay.
        mActivityComponent.inject(this);
        disclaimerPresenter.attachView(this);
    }

    @Override
    public void initData() {
        tvTitle.setText("免责条款");
        disclaimerPresenter.getDisclaimer();
    }

    @OnClick(R.id.btnAgree)
    public void onclick() {
        gotoLogin();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Every "|" becomes a line break, so "A|B|C" shows as three lines.
     */
    @Override
    public void showDisclaimer(String disclaimer) {
        // 服务端以"|"作为换行
        tvDisclaimer.setText(disclaimer.replace("|", "\n"));
    }

    @Override
    public void gotoLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        // finish removes this screen from the back stack, so pressing Back on the login screen
        // does not return here.
        finish();
    }
}
