/*
 * Runs the account screens under Robolectric through AppTestBase's helpers: typing into fields,
 * clicking, and waiting for toasts or for screens to finish. The results are checked against the
 * stub server's Store and the shopInfo session. Verification codes are read from store().codes for
 * the phone that requested one.
 */
package com.example.administrator.wechatstorevip;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.wechatstorevip.activity.loginandregit.LoginMiMaActivity;
import com.example.administrator.wechatstorevip.activity.loginandregit.NewPasswordOneActivity;
import com.example.administrator.wechatstorevip.activity.loginandregit.NewPasswordTwoActivity;
import com.example.administrator.wechatstorevip.activity.loginandregit.NewRegitActivity;
import com.example.administrator.wechatstorevip.activity.some.MainActivity;
import com.example.administrator.wechatstorevip.utils.AppUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs: first start, register, log in, forgotten and changed password, expired token. */
public class AccountTest extends AppTestBase {

    /** The title of the last CommonUtils dialog shown. */
    private static String dialogTitle() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Reads the title view in the dialog's own layout, not the AlertDialog title.
        return ((TextView) d.findViewById(R.id.title)).getText().toString();
    }

    private String nextStarted(Activity a) {
        // The Intent that the activity passed to startActivity, as recorded by its shadow.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstStartWithoutLoginOpensLogin() {
        MainActivity main = start(MainActivity.class);
        // With no stored login, the main screen finishes itself and opens the password login.
        assertTrue(main.isFinishing());
        assertEquals(LoginMiMaActivity.class.getName(), nextStarted(main));
    }

    @Test
    public void registerThenLogInToMainScreen() throws Exception {
        LoginMiMaActivity login = start(LoginMiMaActivity.class);
        click(login, R.id.tv_login_reg);
        NewRegitActivity reg = (NewRegitActivity) startNext(login);

        type(reg, R.id.auto_phone_num, "13811112222");
        click(reg, R.id.tv_agin_spend);
        waitForToast("验证码已发送");
        String code = store().codes.get("13811112222");
        // Right after sending, the button shows a 59 s countdown and is disabled, so a second code
        // cannot be requested at once.
        assertEquals("重新发送(59s)", text(reg, R.id.tv_agin_spend));
        assertFalse(reg.findViewById(R.id.tv_agin_spend).isEnabled());

        type(reg, R.id.auto_yanzheng_code, code);
        type(reg, R.id.auto_pass_word, "abc123");
        click(reg, R.id.btn_login);
        // Registration finishes its own screen; the next steps reuse the login screen that was
        // started first.
        waitFor(reg::isFinishing);
        assertEquals("注册成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNotNull(store().byAccount("13811112222"));

        type(login, R.id.auto_phone_num, "13811112222");
        type(login, R.id.auto_pass_word, "abc123");
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(login));
        assertTrue(AppUtils.isLogin(context()));
        assertEquals("13811112222", AppUtils.getLoginName(context()));
        // A new account is stored with vip level "0".
        assertEquals("0", AppUtils.getUserVip(context()));
    }

    @Test
    public void registerChecksItsFields() {
        NewRegitActivity reg = start(NewRegitActivity.class);
        type(reg, R.id.auto_phone_num, "13811113333");
        click(reg, R.id.btn_login);
        // Registering with only a phone number is refused by a local check, shown as the 输入错误
        // dialog.
        assertEquals("输入错误", dialogTitle());

        click(reg, R.id.tv_agin_spend);
        waitForToast("验证码已发送");
        // Picks a code that is certain to differ from the one sent: 111111 if the real code is
        // 000000, otherwise 000000.
        type(reg, R.id.auto_yanzheng_code, "000000".equals(store().codes.get("13811113333")) ? "111111" : "000000");
        type(reg, R.id.auto_pass_word, "abc123");
        click(reg, R.id.btn_login);
        assertEquals("验证码错误", dialogTitle());
        // A wrong code creates no account.
        assertNull(store().byAccount("13811113333"));
    }

    @Test
    public void loginRefusesWrongPasswordAndShortPhone() {
        synchronized (store()) {
            // Seeds the account directly in the store while holding its lock.
            store().addUser("13822223333", "right1");
        }
        LoginMiMaActivity login = start(LoginMiMaActivity.class);
        type(login, R.id.auto_phone_num, "13822223333");
        type(login, R.id.auto_pass_word, "wrong1");
        click(login, R.id.btn_login);
        waitForToast("账号或密码错误");
        assertFalse(login.isFinishing());

        // Ten digits instead of eleven are refused locally with a dialog, and none of the failed
        // attempts leaves a session.
        type(login, R.id.auto_phone_num, "1382222333");
        click(login, R.id.btn_login);
        assertEquals("手机号码错误", dialogTitle());
        assertFalse(AppUtils.isLogin(context()));
    }

    @Test
    public void forgottenPasswordIsReplaced() {
        synchronized (store()) {
            store().addUser("13833334444", "old111");
        }
        NewPasswordOneActivity forgot = start(NewPasswordOneActivity.class);
        type(forgot, R.id.email, "13833334444");
        click(forgot, R.id.ll_agin_spend);
        waitForToast("验证码已发送");
        assertFalse(forgot.findViewById(R.id.ll_agin_spend).isEnabled());
        type(forgot, R.id.edit_code, store().codes.get("13833334444"));
        type(forgot, R.id.pass_word, "new222");
        click(forgot, R.id.login);
        waitFor(forgot::isFinishing);

        // The store's record changes: the old password is then refused and the new one logs in.
        assertEquals("new222", store().byAccount("13833334444").password);
        LoginMiMaActivity login = start(LoginMiMaActivity.class);
        type(login, R.id.auto_phone_num, "13833334444");
        type(login, R.id.auto_pass_word, "old111");
        click(login, R.id.btn_login);
        waitForToast("账号或密码错误");
        type(login, R.id.auto_pass_word, "new222");
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
    }

    @Test
    public void changedPasswordLogsIn() {
        Store.User u = loginAs("13844445555");
        NewPasswordTwoActivity change = start(NewPasswordTwoActivity.class);
        click(change, R.id.login);
        // Submitting with both fields empty shows its message in the dialog's tv_select view.
        assertEquals("密码不能为空", ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_select)).getText().toString());
        type(change, R.id.pswd1, "123456");
        type(change, R.id.pwd2, "654321");
        click(change, R.id.login);
        waitFor(change::isFinishing);
        // u is the store's own record, so the changed password shows up in it.
        assertEquals("654321", u.password);

        NewPasswordTwoActivity wrong = start(NewPasswordTwoActivity.class);
        type(wrong, R.id.pswd1, "123456");
        type(wrong, R.id.pwd2, "777777");
        // After the change, 123456 is no longer the current password, so the server refuses and
        // the record stays 654321.
        click(wrong, R.id.login);
        waitForToast("原密码错误");
        assertEquals("654321", u.password);
    }

    @Test
    public void expiredTokenOpensLogin() {
        loginAs("13855556666");
        // Replaces the token with one the server does not know, so the next request is answered as
        // expired.
        context().getSharedPreferences("shopInfo", Context.MODE_PRIVATE).edit()
                .putString("token_id", "unknown").commit();
        NewPasswordTwoActivity change = start(NewPasswordTwoActivity.class);
        type(change, R.id.pswd1, "123456");
        type(change, R.id.pwd2, "654321");
        click(change, R.id.login);
        waitFor(change::isFinishing);
        // The expired answer leads to the login screen and leaves no session behind.
        assertEquals(LoginMiMaActivity.class.getName(), nextStarted(change));
        assertFalse(AppUtils.isLogin(context()));
        assertEquals(View.GONE, start(LoginMiMaActivity.class).findViewById(R.id.forget_back).getVisibility());
    }
}
