/*
 * Shows a themed confirm dialog with the given message in its title view, an OK button that runs
 * the caller's listener, and an optional cancel button that only dismisses. The constructor just
 * stores these settings, and onCreate applies them to the views when the dialog is first created.
 */
package com.example.administrator.wechatstorevip.myview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.wechatstorevip.R;

public class MyDialog extends Dialog {
    private Button btnOk;
    private Button btnCancel;
    private TextView tvTitle,tvJiange;
    private LinearLayout ll;
    private String message;
    private View.OnClickListener okListener;
    private boolean haveCancelBtn ;

    public MyDialog(Context context,int theme,String message,View.OnClickListener okListener,boolean haveCancelBtn) {
        super(context,theme);
        this.message = message;
        this.okListener = okListener;
        this.haveCancelBtn = haveCancelBtn;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mydialog_layout);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        btnOk = (Button) findViewById(R.id.btn_ok);
        btnCancel = (Button) findViewById(R.id.btn_cancel);
        tvJiange = (TextView) findViewById(R.id.tv_jiange);
        ll = (LinearLayout) findViewById(R.id.ll);

        tvTitle.setText(message);
        // OK does not close the dialog by itself, so okListener has to dismiss it if that is
        // wanted.
        btnOk.setOnClickListener(okListener);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Without a cancel button, the tv_jiange view is hidden as well and OK stands alone.
        if(!haveCancelBtn){
            btnCancel.setVisibility(View.GONE);
            tvJiange.setVisibility(View.GONE);
        }
        // Only touches outside the dialog are blocked; this call alone does not stop the back key
        // from cancelling it.
        setCanceledOnTouchOutside(false);
    }

}
