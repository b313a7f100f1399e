/*
 * Walks from the 赚钱 tab to the rules screen and the two 赚钱秘诀 screens, opening each from both the
 * tab and the rules screen and checking each title. It then shares the app invite through the 微信
 * pick, checks the title, link and image the SDK received, and confirms that the store holds no
 * share afterwards.
 */
package com.example.administrator.wechatstorevip.money;

import android.app.Activity;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.makemoney.MakeMoneyGZActivity;
import com.example.administrator.wechatstorevip.activity.some.MainActivity;

import org.junit.Test;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import static org.junit.Assert.assertEquals;

/** 赚钱规则 (MakeMoneyGZActivity) with its invite share, and the two 赚钱秘诀 screens. */
public class MakeMoneyRulesTest extends MoneyScreens {

    @Test
    public void rulesOpenBothSecretsAndTheInviteShareSavesNothing() throws Exception {
        loginAs("13866660001");
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rb_main_makemoney).performClick();
        // The tab content is added after the tap, so the test waits for the rules row before
        // clicking it.
        waitFor(() -> main.findViewById(R.id.rl_make_money_rule) != null);
        click(main, R.id.rl_secret_one);
        assertEquals("赚钱秘诀之轻松过万", text(startNext(main), R.id.login_tittle));
        click(main, R.id.rl_secret_two);
        assertEquals("赚钱秘诀之财源不断", text(startNext(main), R.id.login_tittle));
        click(main, R.id.rl_make_money_rule);
        MakeMoneyGZActivity rules = (MakeMoneyGZActivity) startNext(main);
        assertEquals("赚钱规则", text(rules, R.id.login_tittle));

        click(rules, R.id.tv_look_mj_one);
        Activity one = startNext(rules);
        assertEquals("赚钱秘诀之轻松过万", text(one, R.id.login_tittle));
        click(rules, R.id.tv_look_mj_two);
        assertEquals("赚钱秘诀之财源不断", text(startNext(rules), R.id.login_tittle));

        click(rules, R.id.btn_yq);
        pick(sharePopup(), 0);
        Platform.ShareParams sp = ShareSDK.getLastShareParams(Wechat.NAME);
        assertEquals("传遍天下app", sp.getTitle());
        assertEquals("http://download.example/apk/app-release.apk", sp.getUrl());
        assertEquals("http://pic.example/share/logo.jpg", sp.getImageUrl());
        waitForToast("微信分享成功");
        // No event marks that nothing was saved, so the test lets one second of real time pass
        // before checking that the store still has no shares.
        final long until = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > until);
        assertEquals(0, store().shares.size());
    }
}
