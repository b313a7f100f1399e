/* Part of the backend stand-in (see StubServer): accounts and the 我的 tab's load. */
package stubserver;

import static stubserver.Json.fail;
import static stubserver.Json.list;
import static stubserver.Json.obj;
import static stubserver.Json.ok;

public final class AccountApi {
    private AccountApi() {
    }

    static void register(StubServer s) {
        s.on("sendCode", r -> {
            String tel = r.p("user_tel");
            if (!tel.matches("\\d{11}")) {
                return fail("手机号码错误");
            }
            String code = String.valueOf(100000 + (int) (Math.random() * 900000));
            r.store.codes.put(tel, code);
            return ok("验证码已发送", obj("code", code));
        });
        s.on("regist", r -> {
            String account = r.p("user_account");
            if (account.isEmpty() || r.p("user_password").isEmpty()) {
                return fail("请填写手机号和密码");
            }
            if (r.store.byAccount(account) != null) {
                return fail("该手机号已注册");
            }
            Store.User u = r.store.addUser(account, r.p("user_password"));
            return ok("注册成功", obj("tgUser", list(Rows.user(r.store, u))));
        });
        s.on("login", r -> {
            Store.User u = r.store.byAccount(r.p("user_account"));
            if (u == null || !u.password.equals(r.p("user_password"))) {
                return fail("账号或密码错误");
            }
            u.token = r.store.newToken();
            return ok("登录成功", obj("tgUser", list(Rows.user(r.store, u))));
        });
        s.on("forgetPassword", r -> {
            Store.User u = r.store.byAccount(r.p("user_account"));
            if (u == null) {
                return fail("该手机号未注册");
            }
            if (r.p("user_password").isEmpty()) {
                return fail("请输入新密码");
            }
            u.password = r.p("user_password");
            return ok("密码已重置", obj());
        });
        s.on("updatePassword", r -> {
            Store.User u = r.user();
            if (!u.password.equals(r.p("user_password"))) {
                return fail("原密码错误");
            }
            u.password = r.p("new_password");
            return ok("密码修改成功", obj());
        });
        s.on("findMine", r -> {
            Store.User u = r.user();
            return ok(obj("PIC", r.store.url(u.pic), "YN", u.vip == 1 ? "Y" : "N",
                    "tgUser", obj("USER_ID", u.id, "USER_ACCOUNT", u.account, "USER_TEL", u.account,
                            "USER_NAME", u.name, "USER_REAL_NAME", u.realName, "USER_ZHIFUBAO", u.zhifubao,
                            "USER_PIC", r.store.url(u.pic), "USER_BALANCE", String.valueOf(u.balance),
                            "USER_VIP", String.valueOf(u.vip), "USER_BY_USER", u.inviterId,
                            "SAVE_TIME", Store.time(u.saveTime))));
        });
    }
}
