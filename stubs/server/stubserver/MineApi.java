/* Part of the backend stand-in (see StubServer): the 我的 tab screens: personal data, money, records, favourites, settings. */
package stubserver;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static stubserver.Json.fail;
import static stubserver.Json.obj;
import static stubserver.Json.ok;

public final class MineApi {
    private MineApi() {
    }

    /** What a VIP membership costs (trade 3). */
    static final double VIP_FEE = 198;

    static void register(StubServer s) {
        s.on("findPersonalInfo", r -> {
            Store.User u = r.user();
            return ok(obj("PIC", r.store.url(u.pic), "tgUser", obj("USER_ID", u.id, "USER_ACCOUNT", u.account,
                    "USER_TEL", u.account, "USER_NAME", u.name, "USER_SEX", "", "USER_BDT", "", "USER_JOB", "",
                    "USER_ADDR", "", "USER_WEIXIN", "", "USER_REAL_NAME", u.realName, "USER_ZHIFUBAO", u.zhifubao,
                    "USER_PIC", r.store.url(u.pic), "USER_BALANCE", u.balance, "USER_VIP", u.vip,
                    "SAVE_TIME", Store.time(u.saveTime))));
        });
        // 设置收款信息: the payee's real name and Alipay account
        s.on("savePersonalInfo", r -> {
            Store.User u = r.user();
            if (r.p("user_real_name").isEmpty() || r.p("user_zhifubao").isEmpty()) {
                return fail("请输入完整信息");
            }
            u.realName = r.p("user_real_name");
            u.zhifubao = r.p("user_zhifubao");
            return ok("保存成功", obj());
        });
        // An order string for the payment service; nothing is credited here.
        s.on("recharge", r -> {
            r.user();
            String trade = r.p("trade");
            double fee = Rows.parse(r.p("fee"));
            if (!"2".equals(r.p("pay_type"))) {
                return payFail("暂不支持该支付方式");
            }
            if (!"1".equals(trade) && !"3".equals(trade)) {
                return payFail("充值类型有误");
            }
            if (fee <= 0) {
                return payFail("充值金额有误");
            }
            if ("3".equals(trade) && fee != VIP_FEE) {
                return payFail("会员费用有误");
            }
            // The order string has no sign, sign_type, timestamp, version or biz_content field,
            // all of which Alipay's alipay.trade.app.pay order string requires, and it puts
            // out_trade_no and total_amount at the top level instead of inside biz_content.
            String order = "app_id=stand-in&method=alipay.trade.app.pay&charset=utf-8&out_trade_no="
                    + r.store.newId() + "&total_amount=" + String.format("%.2f", fee)
                    + "&subject=" + encode("1".equals(trade) ? "充值" : "会员充值");
            return obj("state", "0", "msg", "下单成功", "data", obj("json", order));
        });
        s.on("withdrawCash", r -> {
            Store.User u = r.user();
            String money = r.p("withdraw_money");
            if (r.p("user_zhifubao").isEmpty() || money.isEmpty()) {
                return fail("请输入完整信息");
            }
            if (!money.matches("\\d+")) {
                return fail("只能提现整数金额");
            }
            if (Rows.parse(money) <= 0) {
                return fail("提现金额必须大于0");
            }
            double amount = Rows.parse(money);
            if (u.balance < 10) {
                return fail("账户余额小于10元，不能提现");
            }
            if (amount > u.balance) {
                return fail("不要太贪心哦，你没有足够的余额");
            }
            u.balance -= amount;
            r.store.log(u, "2", amount);
            return ok("提现申请已提交", obj());
        });
        s.on("findTranLog", r -> {
            Store.User u = r.user();
            List<Object> rows = new ArrayList<>();
            for (int i = r.store.tranLogs.size() - 1; i >= 0; i--) {
                Store.TranLog t = r.store.tranLogs.get(i);
                if (t.userId.equals(u.id)) {
                    rows.add(obj("LOG_ID", t.id, "USER_ID", t.userId, "PAY_INFO", t.payInfo, "FEE", t.fee,
                            "REAL_FEE", t.fee, "HAND_FEE", 0.0, "SAVE_TIME", Store.time(t.saveTime)));
                }
            }
            return ok(obj("tranLog", rows));
        });
        // 会员推广: yaoqing = everyone the caller invited, ruhui = those of them who became VIP
        s.on("findInviteInfo", r -> {
            Store.User u = r.user();
            List<Object> yaoqing = new ArrayList<>();
            List<Object> ruhui = new ArrayList<>();
            for (int i = r.store.users.size() - 1; i >= 0; i--) {
                Store.User v = r.store.users.get(i);
                if (!u.id.equals(v.inviterId)) {
                    continue;
                }
                yaoqing.add(invited(r.store, v));
                if (v.vip == 1) {
                    Store.TranLog joined = null;
                    for (Store.TranLog t : r.store.tranLogs) {
                        if (t.userId.equals(v.id) && "3".equals(t.payInfo)) {
                            joined = t;
                        }
                    }
                    Map<String, Object> row = invited(r.store, v);
                    row.put("TIME", joined == null ? "" : Store.time(joined.saveTime));
                    row.put("FEE", money(joined == null ? 0 : joined.fee));
                    ruhui.add(row);
                }
            }
            return ok(obj("yaoqing", yaoqing, "ruhui", ruhui));
        });
        // 分享记录: my shares of promotions (shop 1 / goods 2), newest first; the app groups them by day
        s.on("findMyShare", r -> {
            Store.User u = r.user();
            SimpleDateFormat shareTime = new SimpleDateFormat("yyyy-MM-dd hh-mm-ss");
            List<Object> rows = new ArrayList<>();
            for (int i = r.store.shares.size() - 1; i >= 0; i--) {
                Store.Share sh = r.store.shares.get(i);
                Store.Promotion p = r.store.promotion(sh.ptId);
                if (!sh.userId.equals(u.id) || sh.total() == 0 || p == null) {
                    continue;
                }
                Map<String, Object> pr = Rows.promotion(r.store, u, p);
                rows.add(obj("PT_ID", p.id, "PT_TYPE", String.valueOf(p.type), "PT_STS", String.valueOf(p.sts),
                        "PT_KEY", p.key, "NAME", pr.get("title"), "PT_TITLE", pr.get("title"), "URL", pr.get("pic"),
                        "MONEY", money(sh.money), "TIME", shareTime.format(new Date(sh.saveTime)),
                        "SAVE_TIME", Store.time(sh.saveTime), "USER_ID", p.userId,
                        "PT_COST", String.valueOf(p.cost), "PT_COST_USE", String.valueOf(p.costUse),
                        "PT_CASE", String.valueOf(p.cost - p.costUse), "PT_ORDER", "0",
                        "PT_START_DT", Store.time(p.saveTime), "PT_END_DT", ""));
            }
            return ok(obj("myShare", rows));
        });
        s.on("findMyFollow", r -> {
            Store.User u = r.user();
            List<Object> rows = new ArrayList<>();
            for (int i = r.store.follows.size() - 1; i >= 0; i--) {
                Store.Follow f = r.store.follows.get(i);
                Store.Shop shop = r.store.shop(f.shopId);
                if (f.userId.equals(u.id) && shop != null) {
                    rows.add(obj("FLW_ID", f.id, "SHOP_ID", shop.id, "SHOP_NAME", shop.name,
                            "PIC", r.store.url(shop.pic), "FLW_USER_ID", shop.userId, "SAVE_TIME", ""));
                }
            }
            return ok(obj("myFollow", rows));
        });
        s.on("delFollow", r -> {
            Store.User u = r.user();
            for (Store.Follow f : r.store.follows) {
                if (f.id.equals(r.p("flw_id")) && f.userId.equals(u.id)) {
                    r.store.follows.remove(f);
                    return ok("删除成功", obj());
                }
            }
            return fail("该收藏不存在");
        });
        // 意见反馈
        s.on("saveView", r -> {
            r.user();
            String content = r.p("view_content");
            if (content.isEmpty()) {
                return fail("提交的内容不能为空！");
            }
            if (content.length() < 10) {
                return fail("提交内容不能少于10字！");
            }
            if (content.length() > 500) {
                return fail("提交内容不能超过500字！");
            }
            r.store.feedback.add(content);
            return ok("提交成功", obj());
        });
        // The newest release; anyone may ask, so the token is not checked.
        s.on("findVersion", r -> ok(obj("VERSION_CODE", r.store.versionCode, "VERSION_NAME", r.store.versionName,
                "VERSION_INFO", r.store.versionInfo, "URL", r.store.versionUrl)));
    }

    /** An invited user as GetVipSpreadBean reads them: every value a string. */
    private static Map<String, Object> invited(Store st, Store.User v) {
        return obj("USER_ID", v.id, "USER_NAME", v.name, "USER_ACCOUNT", v.account, "USER_TEL", v.account,
                "USER_PIC", st.url(v.pic), "USER_VIP", String.valueOf(v.vip), "USER_BY_USER", v.inviterId,
                "SAVE_TIME", Store.time(v.saveTime));
    }

    /** The answer of a recharge that made no order (PayResultBean's envelope). */
    private static Map<String, Object> payFail(String msg) {
        return obj("state", "1", "msg", msg, "data", obj());
    }

    /** An amount as text: whole amounts without decimals ("198"), others with two ("1.50"). */
    static String money(double amount) {
        return amount == Math.rint(amount) ? String.valueOf((long) amount) : String.format("%.2f", amount);
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
