package asia.com.trailer.views.user.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Toast;

import asia.com.trailer.R;
import asia.com.trailer.baseMvp.BaseActivity;
import asia.com.trailer.utils.cacheUtils.TrailerCacheUtil;
import asia.com.trailer.views.user.firstLaunchDisclaimer.DisclaimerActivity;
import asia.com.trailer.views.user.index.activity.IndexActivity;
import asia.com.trailer.views.user.login.LoginActivity;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity implements SplashContract.MvpView{

    @Inject
    SplashPresenter splashPresenter;
    AlphaAnimation alphaAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view=View.inflate(this, R.layout.activity_splash,null);
        setContentView(view);

         alphaAnimation= new AlphaAnimation(0.5f, 1.0f);
        alphaAnimation.setDuration(800);
        view.startAnimation(alphaAnimation);

        splashPresenter.checkNetwork();

    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
        splashPresenter.attachView(this);
    }

    @Override
    public void jumpToClaim() {
        TrailerCacheUtil.setNotFirstLaunch("true");
        startActivity(new Intent(this, DisclaimerActivity.class));
        finish();
    }

    @Override
    public void jumpToLogin() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void jumpToIndex() {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(SplashActivity.this, IndexActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void networkError() {
        Toast.makeText(getApplicationContext(),getText(R.string.network_error),Toast.LENGTH_LONG).show();
        alphaAnimation.cancel();
    }

    @Override
    public void netWorkOK() {
        // 回复晚于动画结束时不会再有 onAnimationEnd
        if (alphaAnimation.hasEnded()) {
            splashPresenter.checkJump();
            return;
        }
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                splashPresenter.checkJump();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
