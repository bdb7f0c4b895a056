/*
 * Shows the disclaimer screen. initInjector injects the presenter and attaches this activity to
 * it. initData then sets the title and asks the presenter to fetch the text, and the presenter
 * later calls back into showDisclaimer. initData depends on the presenter that initInjector fills
 * in.
 */
package asia.com.trailer.views.mine.myDisclaimer;

import android.widget.TextView;

import asia.com.trailer.R;
import asia.com.trailer.baseMvp.BaseActivity;

import butterknife.Bind;

import javax.inject.Inject;

/**
 * Detail: 免责条款
 */
public class MyDisclaimerActivity extends BaseActivity implements MyDisclaimerContract.MvpView {


    @Bind(R.id.tvDisclaimer)
    TextView tvDisclaimer;
    @Bind(R.id.tvTitle)
    TextView tvTitle;

    @Inject
    MyDisclaimerPresenter myDisclaimerPresenter;


    @Override
    public void initInjector() {
        // Injection must come before attachView, because myDisclaimerPresenter is null until the
        // component fills it.
        mActivityComponent.inject(MyDisclaimerActivity.this);
        myDisclaimerPresenter.attachView(MyDisclaimerActivity.this);

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mydisclaimer;
    }

    @Override
    public void initData() {
        tvTitle.setText("免责条款");
        myDisclaimerPresenter.getDisclaimer();
    }

    @Override
    public void showToast(String msg) {


    }

    @Override
    public void showDisclaimer(String disclaimer) {
        // Each "|" in the server text becomes a line break, so "a|b" is shown on two lines.
        tvDisclaimer.setText(disclaimer.replace("|","\n"));
    }
}
