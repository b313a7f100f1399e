/*
 * Lets the user edit one piece of text and hand it back to the screen that opened it. onCreate
 * reads page, filed and eleValue from the launching intent and puts eleValue into the edit box.
 * Meanwhile initView loads preset text entries from findTgData.htm into the list below, and
 * tapping an entry copies it into the edit box. The confirm button returns the trimmed text as
 * "newContent" with result code 200, but only when page is 1. The back arrow finishes without
 * setting a result.
 */
package com.example.administrator.wechatstorevip.activity.h5model;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.some.BaseActivity;
import com.example.administrator.wechatstorevip.adapter.GoodsTextAdapter;
import com.example.administrator.wechatstorevip.bean.FindTgDataBean;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.interfaces.NetWorkCallBack;
import com.example.administrator.wechatstorevip.myview.FullListView;
import com.example.administrator.wechatstorevip.utils.AppUtils;
import com.example.administrator.wechatstorevip.utils.CommonUtils;
import com.example.administrator.wechatstorevip.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class H5UpdateTextActivity extends BaseActivity implements View.OnClickListener {
    private TextView toptext_center;
    private ImageView topback;
    private Button btnTextOK;
    private List<String> tvList = new ArrayList<>();
    private FullListView list_view;
    private GoodsTextAdapter textAdapter;
    private EditText et_content;
    private String tokenid;
    Intent intent;
    /**
     * Both default to -1 when the launching intent lacks the extra, and only page == 1 lets the
     * confirm button return text.
     */
    int page = -1, filed = -1;
    String val = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_update_text);
        intent = getIntent();
        // initView must run before setText below, because it is what looks up et_content; it also
        // starts the asynchronous list request.
        initView();
        this.page = intent.getIntExtra("page", -1);
        this.filed = intent.getIntExtra("filed", -1);
        val = intent.getStringExtra("eleValue");
        et_content.setText(val);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget_back:
                finish();
                break;
            case R.id.btnTextOK:
                // For any page value other than 1, the button does nothing and the screen stays
                // open.
                if (page == 1) {
                    String txt = et_content.getText().toString().trim();
                    // The launching intent is reused as the result, so its original extras travel
                    // back next to newContent.
                    intent.putExtra("newContent", txt);
                    setResult(200, intent);
                    finish();
                }

                break;
        }
    }

    //初始化页面
    @SuppressLint("WrongViewCast")
    private void initView() {
        tokenid = AppUtils.getTokenId(mContext);
        toptext_center = (TextView) findViewById(R.id.login_tittle);
        toptext_center.setText("文本编辑");
        topback = (ImageView) findViewById(R.id.forget_back);
        topback.setVisibility(View.VISIBLE);

        btnTextOK = (Button) findViewById(R.id.btnTextOK);
        et_content = (EditText) findViewById(R.id.et_content);

        list_view = (FullListView) findViewById(R.id.list_view);
        // The adapter is built on tvList itself, so appending to tvList and then calling
        // notifyDataSetChanged is enough to refresh the list.
        textAdapter = new GoodsTextAdapter(this, tvList);
        list_view.setAdapter(textAdapter);

        initDate();

        initClick();
    }

    private void initDate() {
        CommonUtils.showLoadingDialog(mContext);
        Map<String, String> params = new HashMap<>();
        // The token is appended to the URL query, while this map carries only the data option.
        params.put("data_option", "DOC_");

        String findTgDataurl = VIPConstant.ROOT_URL + "findTgData.htm";
        NetworkUtils.getNetWorkDataPost(mContext, findTgDataurl + "?tokenid=" + tokenid, FindTgDataBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object object) {
                if (object instanceof FindTgDataBean) {
                    FindTgDataBean findTgDataBean = (FindTgDataBean) object;
                    // Code "0" fills the list, "9" hands off to AppUtils.tokenExpired, and any
                    // other code shows the server's message.
                    if ("0".equals(findTgDataBean.getCode())) {
                        FindTgDataBean.DataBean dataBean = findTgDataBean.getData();
                        List<FindTgDataBean.DataBean.DocBean> clazz = dataBean.getDoc();
                        // Entries are appended in the order the server sends them, and that order
                        // is what position indexes in the item click handler.
                        for (FindTgDataBean.DataBean.DocBean docbean : clazz) {
                            tvList.add(docbean.getDATA_MSG());
                        }
                        textAdapter.notifyDataSetChanged();
                    } else if ("9".equals(findTgDataBean.getCode())) {
                        AppUtils.tokenExpired(H5UpdateTextActivity.this);
                    } else {
                        Toast.makeText(mContext, findTgDataBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    // The loading dialog is dismissed after whichever of the three code branches
                    // ran.
                    CommonUtils.dismissLoadingDialog(mContext);
                }
            }

            @Override
            public void callBackWithException(Exception e, String str) {
                CommonUtils.dismissLoadingDialog(mContext);
                String errormsg = null;
                // The Volley error type picks the toast text: TimeoutError asks to retry,
                // ServerError reports a server error, and anything else reports a connection
                // problem.
                if (e instanceof TimeoutError) {
                    errormsg = "请求超时，请重试";
                } else if (e instanceof ServerError) {
                    errormsg = "服务器错误";
                } else {
                    errormsg = "连接异常";
                }
                Toast.makeText(mContext, errormsg, Toast.LENGTH_SHORT).show();
            }
        }, params);
    }

    private void initClick() {
        topback.setOnClickListener(this);
        btnTextOK.setOnClickListener(this);

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking an entry replaces whatever is typed in the edit box; it does not append
                // to it.
                et_content.setText(tvList.get(position));
            }
        });
    }
}
