/*
 * Registration screen: checks the company, plate number, name, phone, passwords and chosen
 * services, then sends a parameter map to RegisterPresenter, which calls back registerSuccess or
 * registerFail. The presenter is injected and attached in initInjector. On success the phone
 * number is passed on to UploadCertificationActivity. This screen is not finished, so back returns
 * to it.
 */
package asia.com.trailer.views.user.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import asia.com.trailer.R;
import asia.com.trailer.baseMvp.BaseActivity;
import asia.com.trailer.utils.MD5Util;
import asia.com.trailer.views.user.UploadCertificationActivity;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity implements RegisterContract.MvpView {

    @Bind(R.id.etCompanyName)
    EditText etCompanyName;
    @Bind(R.id.etCarNo)
    EditText etCarNo;
    @Bind(R.id.etUserName)
    EditText etUserName;
    @Bind(R.id.etPhoneNo)
    EditText etPhoneNo;
    @Bind(R.id.etPassword)
    EditText etPassword;
    @Bind(R.id.etPassword2)
    EditText etPassword2;
    @Bind(R.id.cbTrailer)
    CheckBox cbTrailer;
    @Bind(R.id.cbElectric)
    CheckBox cbElectric;
    @Bind(R.id.cbChangeTire)
    CheckBox cbChangeTire;
    @Bind(R.id.cbQuickRepair)
    CheckBox cbQuickRepair;
    @Bind(R.id.cbUnlock)
    CheckBox cbUnlock;

    @Inject
    RegisterPresenter registerPresenter;

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
        // inject must run first, because registerPresenter is null until then.
        registerPresenter.attachView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @OnClick(R.id.imgBtnRegister)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBtnRegister: {
                setRegisterData();
            }
            break;
        }
    }

    /**
     * 获取服务类型
     */
    private String getServiceType(List serviceType) {
        StringBuilder selectedServiceType = new StringBuilder();
        // Every non-null entry is followed by a comma, so the last code keeps one too: [1000003,
        // 1000004] becomes "1000003,1000004," and an empty list gives an empty string.
        for (int i = 0; i < serviceType.size(); i ++){
            if (serviceType.get(i) != null){
                selectedServiceType.append(serviceType.get(i) + ",");
            }
        }
        return selectedServiceType.toString();
    }

    /**
     * 判断车牌号
     */
    public boolean isCarnumberNO(String carnumber) {
        String carnumRegex = "[\u4e00-\u9fa5]{1}[A-Z]{1}[A-Z_0-9]{5}";
        if (TextUtils.isEmpty(carnumber)) return false;
        return carnumber.matches(carnumRegex);
    }

    /**
     * 注册监听
     */
    @Override
    public void setRegisterData() {
        String companyName = etCompanyName.getText().toString();
        String carNo = etCarNo.getText().toString();
        String userName = etUserName.getText().toString();
        String password = etPassword.getText().toString();
        String password2 = etPassword2.getText().toString();
        String phoneNum = etPhoneNo.getText().toString();
        List serviceType = new ArrayList();

        // Codes are added in check-box order, not numeric order, so with electric and trailer both
        // checked the list is [1000003, 1000001].
        if (cbTrailer.isChecked()) serviceType.add(Integer.valueOf(1000003));
        if (cbElectric.isChecked()) serviceType.add(Integer.valueOf(1000001));
        if (cbChangeTire.isChecked()) serviceType.add(Integer.valueOf(1000002));
        if (cbQuickRepair.isChecked()) serviceType.add(Integer.valueOf(1000004));
        if (cbUnlock.isChecked()) serviceType.add(Integer.valueOf(1000005));

        // Checks run in this order and only the first failure is reported; the request is sent
        // only when every check passes.
        if (TextUtils.isEmpty(companyName)) {
            Toast.makeText(this, "请输入公司名称", Toast.LENGTH_SHORT).show();
               
        } else if (!isCarnumberNO(carNo)) {
            Toast.makeText(this, "请输入正确车牌号码", Toast.LENGTH_SHORT).show();
               
        } else if (TextUtils.isEmpty(userName)) {
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
               
        } else if (TextUtils.isEmpty(phoneNum) || !etPhoneNo.getText().toString().matches("1[0-9]{10}")) {
            Toast.makeText(this, "请输入正确的联系号码", Toast.LENGTH_SHORT).show();
               
        } else if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
               
        } else if (TextUtils.isEmpty(password2)) {
            Toast.makeText(this, "请再次输入密码", Toast.LENGTH_SHORT).show();
               
        } else if (!password.equals(password2)) {
            Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
               
        } else if (serviceType.size() == 0) {
            Toast.makeText(this, "请至少选择一项可执行服务", Toast.LENGTH_SHORT).show();
               
        } else {
            HashMap map = new HashMap();
            // Only the MD5 hash of password is sent; password2 serves only the equality check
            // above.
            String encryptedPassword = MD5Util.encryptByMD5(password);
            map.put("companyName", companyName);
            map.put("carNo", carNo);
            map.put("userName", userName);
            map.put("password", encryptedPassword);
            map.put("phoneNum", phoneNum);
            // The selected codes travel as one comma-joined string rather than as a list.
            map.put("selectedServiceType", getServiceType(serviceType));
            registerPresenter.register(map);
           
        }
    }

    /**
     * 注册成功
     */
    @Override
    public void registerSuccess() {
        Intent intent = new Intent(this, UploadCertificationActivity.class);
        Bundle bundle = new Bundle();
        // The number is read from the field when the callback runs, so it is whatever the field
        // holds when the response arrives.
        bundle.putString("phoneNum", etPhoneNo.getText().toString());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 注册失败
     */
    @Override
    public void registerFail(String errMessage) {
        Toast.makeText(this, errMessage, Toast.LENGTH_SHORT).show();
    }
}
