/*
 * Shows four fixed share targets. For each position it looks up the ShareSDK Platform and checks
 * whether that platform's client app is installed, then binds either the normal or the greyed
 * icon, plus the title. An installed target puts its platform key in the view's tag and has no
 * click handling of its own. A missing target gets tag -1 and a click listener that toasts that
 * the client is not installed.
 */
package com.example.administrator.wechatstorevip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.example.administrator.wechatstorevip.R;

public class ShareAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context mContex;
	/**
	 * These values are used as indices into ShareSDK.getPlatformList(), not as ids; for example QQ
	 * = 3 selects the fourth entry of that list. SINA is not among shareKeys.
	 */
	public static int WEICHAT = 1;
	public static int QQ = 3;
	public static int WECHATMOMENTS = 2;
	public static int QZONE = 0;
	public static int SINA = -2;
	/**
	 * The four arrays are parallel: entry i of shareNames, shareKeys, shareIcons and shareIconsNo
	 * describe the same target, so they must keep the same length and order.
	 */
	private static String[] shareNames = {"微信好友", "QQ好友", "朋友圈", "QQ空间"};
	private static int[] shareKeys = {WEICHAT, QQ, WECHATMOMENTS, QZONE};
	private int[] shareIcons = {R.mipmap.weichat, R.mipmap.qq, R.mipmap.wechatmoments, R.mipmap.qzone};
	private int[] shareIconsNo = {R.mipmap.weichat_no, R.mipmap.qq_no, R.mipmap.wechatmontents_no, R.mipmap.qzone_no};
	public ShareAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		mContex = context;
	}

	@Override
	public int getCount() {
		return shareNames.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.share_item, null);
		}
		Platform platform = ShareSDK.getPlatform(ShareSDK.getPlatformList()[shareKeys[position]].getName());
		ImageView shareIcon = (ImageView)convertView.findViewById(R.id.share_icon);
		if (platform.isClientValid()) {
			shareIcon.setImageResource(shareIcons[position]);
			convertView.setTag(shareKeys[position]);
			// setOnClickListener marks a view clickable even when given null, so clickable is
			// reset to false afterwards; otherwise a recycled row that carried the toast listener
			// would keep consuming taps.
			convertView.setOnClickListener(null);
			convertView.setClickable(false);
		}
		else{
			shareIcon.setImageResource(shareIconsNo[position]);
			convertView.setTag(-1);
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Toast.makeText(mContex, "您尚未安装" + ShareAdapter.shareNames[position] + "客户端", Toast.LENGTH_SHORT).show();
				}
			});
		}
		TextView shareTitle = (TextView)convertView.findViewById(R.id.share_title);
		shareTitle.setText(shareNames[position]);
		return convertView;
	}
}
