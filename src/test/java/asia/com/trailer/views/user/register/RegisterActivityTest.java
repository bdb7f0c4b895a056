/*
 * Tests the registration form. A complete form with a service checked registers the driver and
 * opens certificate upload with the phone number, after which the new account can log in. A second
 * test walks the validation toasts in the order the screen checks them, fixing one field after
 * each toast. It ends on the backend refusing a phone that is already registered.
 */
package asia.com.trailer.views.user.register;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import asia.com.trailer.AppTest;
import asia.com.trailer.R;
import asia.com.trailer.views.user.UploadCertificationActivity;
import asia.com.trailer.views.user.index.activity.IndexActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class RegisterActivityTest extends AppTest {

    /**
     * The order of these fields matches the order of values passed to fill() and the order in
     * which the screen checks them.
     */
    private static final int[] FIELDS = {R.id.etCompanyName, R.id.etCarNo, R.id.etUserName, R.id.etPhoneNo,
            R.id.etPassword, R.id.etPassword2};

    /**
     * Only as many fields as values given are filled; the rest stay empty.
     */
    private static RegisterActivity fill(String... values) {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        for (int i = 0; i < values.length; i++) {
            ((EditText) activity.findViewById(FIELDS[i])).setText(values[i]);
        }
        return activity;
    }

    private static void register(RegisterActivity activity) {
        click(activity, R.id.imgBtnRegister);
    }

    @Test
    public void aValidFormRegistersAndOpensTheCertificateUpload() throws Exception {
        RegisterActivity activity = fill("平安救援有限公司", "粤B12345", "王师傅", "13700000009", "abc123", "abc123");
        ((CheckBox) activity.findViewById(R.id.cbUnlock)).setChecked(true);
        register(activity);
        Intent next = nextStarted();
        assertEquals(UploadCertificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13700000009", next.getStringExtra("phoneNum"));
        // The new phone and password must log in and lead to the main tabs, which shows the
        // backend stored the registration.
        assertEquals(IndexActivity.class.getName(), logIn("13700000009", "abc123").getComponent().getClassName());
    }

    @Test
    public void eachCheckInItsOrderThenTheBackendsRefusal() throws Exception {
        // The plate has a lowercase letter and the phone starts with 2, so each should fail its
        // check once its turn comes.
        RegisterActivity activity = fill("", "京a12345", "", "23800000001", "", "");
        // valid[i] fixes field i right after toast i. The passwords "a" and "b" differ on purpose,
        // so the seventh toast reports the mismatch.
        String[] valid = {"公司", "京A12345", "张三", DRIVER_PHONE, "a", "b"};
        String[] toasts = {"请输入公司名称", "请输入正确车牌号码", "请输入姓名", "请输入正确的联系号码", "请输入密码",
                "请再次输入密码", "两次输入的密码不一致"};
        // For example, at i = 5 the second-password toast shows and that field becomes "b"; at i =
        // 6 the mismatch toast shows and, past the end of valid, nothing is set.
        for (int i = 0; i < toasts.length; i++) {
            register(activity);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            if (i < valid.length) {
                ((EditText) activity.findViewById(FIELDS[i])).setText(valid[i]);
            }
        }
        ((EditText) activity.findViewById(R.id.etPassword2)).setText("a");
        register(activity);
        assertEquals("请至少选择一项可执行服务", ShadowToast.getTextOfLatestToast());
        ((CheckBox) activity.findViewById(R.id.cbTrailer)).setChecked(true);
        register(activity);
        // DRIVER_PHONE is already taken, so the backend's refusal arrives as a toast and no screen
        // opens.
        waitUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
