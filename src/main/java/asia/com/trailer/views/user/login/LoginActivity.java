/*
 * Login screen: reads an account and password, hashes the password and hands a parameter map to
 * LoginPresenter, which calls back loginSuccess or loginFail. The presenter is injected and
 * attached in initInjector, so it is ready before either button can be pressed. A successful login
 * marks the cache as logged in, opens IndexActivity and closes this screen. Two back presses
 * within two seconds close every tracked activity and end the process.
 */
package asia.com.trailer.views.user.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import asia.com.trailer.R;
import asia.com.trailer.baseMvp.BaseActivity;
import asia.com.trailer.utils.MD5Util;
import asia.com.trailer.utils.cacheUtils.TrailerCacheUtil;
import asia.com.trailer.views.user.index.activity.IndexActivity;
import asia.com.trailer.views.user.register.RegisterActivity;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.android.pushservice.PushManager;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity implements LoginContract.MvpView {

    @Bind(R.id.etUserAccount)
    EditText etUserAccount;
    @Bind(R.id.etUserPassword)
    EditText etUserPassword;

    @Inject
    LoginPresenter loginPresenter;

    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always show it.
     */
    private long exitTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
        // Injection must come first, since loginPresenter is null until inject fills it.
        loginPresenter.attachView(this);
    }

    @Override
    public void initData() {
        PushManager.startWork(this, 0, "YOUR_BAIDU_PUSH_API_KEY");
    }

    @OnClick({R.id.btnLogon, R.id.btnRegister})
    public void onclick(View v) {
        switch (v.getId()) {
//            登录
            case R.id.btnLogon: {
                login();
            }
            break;
//            注册
            case R.id.btnRegister: {
                startActivity(new Intent(this, RegisterActivity.class));
            }
            break;
        }
    }

    @Override
    public void login() {
        String phoneNum = etUserAccount.getText().toString();
        String password = MD5Util.encryptByMD5(etUserPassword.getText().toString());

        if (!TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(password)) {
            HashMap map = new HashMap();
            // LoginPresenter reads phoneNum and password back from this map after a successful
            // response, so these key names must stay in step with it.
            map.put("phoneNum", phoneNum);
            map.put("password", password);
            map.put("channelId", TrailerCacheUtil.getChannelId());
            map.put("regId", MiPushClient.getRegId(this));

            loginPresenter.login(map);
        } else {
            Toast.makeText(this, "请输入完整信息", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void loginSuccess() {
        TrailerCacheUtil.setIsLogin("true");
        startActivity(new Intent(this, IndexActivity.class));
        finish();
    }

    @Override
    public void loginFail(String errMessage) {
        Toast.makeText(this, errMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // Example: with exitTime 10000, a press at 11500 gives 1500, so the app exits; a press at
        // 12500 gives 2500, so the hint shows again and exitTime becomes 12500.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序",
                    Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            for (Activity a : sAllActivitys){
                a.finish();
            }
            sAllActivitys.clear();
            System.exit(0);
        }
    }

}
