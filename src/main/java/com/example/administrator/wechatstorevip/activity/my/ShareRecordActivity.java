/*
 * Shows the user's share history as a list split into day sections. On start it posts to
 * findMyShare.htm with the token in the query string. On success groupList turns the records into
 * a flat list in which a header item precedes each run of records from the same day, and a new
 * ShareRecordAdapter is built from it for the SectionPinListView. It extends FragmentActivity
 * directly, so it passes itself wherever a Context is needed, and the back icon closes the screen.
 */
package com.example.administrator.wechatstorevip.activity.my;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.adapter.ShareRecordAdapter;
import com.example.administrator.wechatstorevip.bean.GetShareListBean;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.interfaces.NetWorkCallBack;
import com.example.administrator.wechatstorevip.myview.sectionpin.SectionPinListView;
import com.example.administrator.wechatstorevip.utils.AppUtils;
import com.example.administrator.wechatstorevip.utils.CommonUtils;
import com.example.administrator.wechatstorevip.utils.NetworkUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分享记录
 */
public class ShareRecordActivity extends FragmentActivity implements View.OnClickListener {
    private TextView top_text_center;
    private ImageView forget_back;
    private List<String> mData;
    private SectionPinListView mListPinSection;
    private ShareRecordAdapter mAdapter;
    /**
     * Set in initView, which onCreate calls before initData, so the request URL carries the read
     * token rather than null.
     */
    private String tokenid;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_record);
        initView();
        // Order matters: initData reads tokenid and its callback uses mListPinSection, both
        // assigned in initView.
        initData();
    }

    private void initData() {
        // Left empty: the request sends no body parameters, and the token travels only in the
        // query string.
        Map<String, String> params = new HashMap<>();

        CommonUtils.showLoadingDialog(this);
        String goodsOperateurl = VIPConstant.ROOT_URL + "findMyShare.htm";
        NetworkUtils.getNetWorkDataPost(this, goodsOperateurl + "?tokenid=" + tokenid, GetShareListBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                if (obj instanceof GetShareListBean) {
                    GetShareListBean getShareListBean = (GetShareListBean) obj;
                    if ("0".equals(getShareListBean.getCode())) {
                        // A fresh adapter replaces any earlier one on each successful reply;
                        // groupList loops over the returned list directly, so getMyShare must not
                        // return null here.
                        mAdapter = new ShareRecordAdapter(ShareRecordActivity.this, groupList(getShareListBean.getData().getMyShare()));
                        mListPinSection.setAdapter(mAdapter);
                    } else if ("9".equals(getShareListBean.getCode())) {
                        AppUtils.tokenExpired(ShareRecordActivity.this);
                    } else {
                        Toast.makeText(ShareRecordActivity.this, getShareListBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    // Reached only when the reply parsed as a GetShareListBean; codes other than
                    // "0" leave the list view unchanged.
                    CommonUtils.dismissLoadingDialog(ShareRecordActivity.this);
                }

            }

            @Override
            public void callBackWithException(Exception ex, String message) {
                CommonUtils.dismissLoadingDialog(ShareRecordActivity.this);
                String msg = "";
                if (ex instanceof TimeoutError) {
                    msg = "请求超时，请重试";
                } else if (ex instanceof ServerError) {
                    msg = "服务器错误";
                } else {
                    msg = "连接异常";
                }
                Toast.makeText(ShareRecordActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        }, params);
    }

    // 按日期分组：每个新日期前插入一条类型为"1"的标题项，记录项类型为"2"
    private List<GetShareListBean.DataBean.MyShareBean> groupList(List<GetShareListBean.DataBean.MyShareBean> data) {
        // Because currTime starts empty and a formatted day is never empty, the first kept record
        // always gets a header. Each record is compared only with the previous kept one, so days
        // A, A, B give header A, record, record, header B, record, while days A, B, A produce
        // three headers.
        String currTime = "";
        List<GetShareListBean.DataBean.MyShareBean> result = new ArrayList<>();
        for (GetShareListBean.DataBean.MyShareBean bean : data) {
            if (bean.getTIME() != null) {
                String time = "";
                try {
                    // The raw TIME must match "yyyy-MM-dd hh-mm-ss", with hyphens inside the time
                    // part; only month and day survive in the "MM.dd" result. Any parse failure is
                    // swallowed and leaves time empty.
                    time = new SimpleDateFormat("MM.dd").format(new SimpleDateFormat("yyyy-MM-dd hh-mm-ss").parse(bean.getTIME()));
                } catch (Exception e) {
                }

                // Records with a null TIME, or one that failed to parse, are left out of the
                // result entirely, with neither a header nor a row.
                if (time.length() > 0) {
                    if (!currTime.equals(time)) {
                        currTime = time;
                        GetShareListBean.DataBean.MyShareBean newBean = new GetShareListBean.DataBean.MyShareBean();
                        newBean.setBEAN_TYPE("1");
                        // The header carries the formatted "MM.dd" day as its TIME; no other
                        // fields are set on it here.
                        newBean.setTIME(currTime);
                        result.add(newBean);
                    }
                    // The record is marked in place, and its own TIME keeps the raw timestamp.
                    bean.setBEAN_TYPE("2");
                    result.add(bean);
                }
            }

        }
        return result;
    }

    private void initView() {
        tokenid = AppUtils.getTokenId(this);
        top_text_center = (TextView) this.findViewById(R.id.login_tittle);
        top_text_center.setText("分享记录");
        top_text_center.setVisibility(View.VISIBLE);
        forget_back = (ImageView) this.findViewById(R.id.forget_back);
        forget_back.setVisibility(View.VISIBLE);
        mListPinSection = (SectionPinListView) findViewById(R.id.list_section_pin);
        initClick();
    }

    private ArrayList<String> getData() {
        ArrayList<String> list = new ArrayList<String>();
        list.add("2016-07-20");
        list.add("萍乡");
        list.add("高安");
        list.add("江西");
        list.add("南昌");
        list.add("2016-07-21");
        list.add("江西");
        list.add("南昌");
        list.add("江西");
        list.add("南昌");
        list.add("2016-07-22");
        list.add("中国");
        list.add("北京");
        list.add("江西");
        list.add("南昌");
        list.add("2016-07-23");
        list.add("辽宁");
        list.add("沈阳");
        list.add("江西");
        list.add("南昌");
        list.add("2016-07-24");
        list.add("辽宁");
        list.add("沈阳");
        list.add("江西");
        list.add("南昌");
        list.add("2016-07-25");
        list.add("辽宁");
        list.add("沈阳");
        list.add("江西");
        list.add("南昌");
        list.add("2016-07-26");
        list.add("辽宁");
        list.add("沈阳");
        list.add("江西");
        list.add("南昌");
        list.add("2016-07-27");
        list.add("辽宁");
        list.add("沈阳");
        list.add("江西");
        list.add("南昌");
        list.add("2016-07-28");
        list.add("辽宁");
        list.add("沈阳");
        list.add("江西");
        list.add("南昌");
        list.add("2016-07-29");
        list.add("辽宁");
        list.add("沈阳");
        list.add("江西");
        list.add("南昌");
        list.add("2016-07-30");
        list.add("辽宁");
        list.add("沈阳");
        list.add("江西");
        list.add("南昌");
        list.add("2016-07-21");
        list.add("辽宁");
        list.add("沈阳");
        list.add("江西");
        list.add("南昌");
        return list;
    }

    private void initClick() {
        forget_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget_back://返回
                finish();
                break;
        }
    }
}
