/*
 * Feeds a pinned-section list of share records in which each record is either a time header or a
 * content row, chosen by its BEAN_TYPE. Header rows show only the time text. Content rows show a
 * poster image, a status icon, a name and an amount, and open an H5 page when tapped. Rows are
 * recycled per view type through two holder classes kept in the view tag, and isSection reports
 * the header rows to the SectionPinAdapter base.
 */
package com.example.administrator.wechatstorevip.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.search.H5AdvertisingActivity;
import com.example.administrator.wechatstorevip.bean.GetShareListBean;
import com.example.administrator.wechatstorevip.myview.sectionpin.SectionPinAdapter;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 转发记录页面使用的适配器
 */
public class ShareRecordAdapter extends SectionPinAdapter {

	/**
	 * May be null; getCount then reports 0, so getItem is never reached for an empty adapter.
	 */
	private List<GetShareListBean.DataBean.MyShareBean> mData = null;
	private Context mContext = null;

	private static final int VIEW_TYPE_ITEM_TIME = 0;//title栏的类型
	private static final int VIEW_TYPE_ITEM_CONTENT = 1;//非title栏的类型

	public ShareRecordAdapter(Context context, List<GetShareListBean.DataBean.MyShareBean> data) {
		this.mContext = context;
		this.mData = data;
	}

	/**
	 * Replaces the whole list reference and asks the list to rebind every visible row.
	 */
	public void setData(List<GetShareListBean.DataBean.MyShareBean> data) {
		this.mData = data;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mData == null ? 0 : mData.size();
	}

	@Override
	public GetShareListBean.DataBean.MyShareBean getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// A BEAN_TYPE of "1" marks a time header; every other value is treated as a content row.
		return getItem(position).getBEAN_TYPE().equals("1") ? VIEW_TYPE_ITEM_TIME : VIEW_TYPE_ITEM_CONTENT;
	}

	/**
	 * 如果还有别的布局类型，例如中间是广告的布局，或者别的什么，就继续在里面添加布局即可
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View v = null;
		// Because getViewTypeCount returns 2 and getItemViewType separates the rows, the list
		// hands back a convertView inflated for the same type, which is why its tag can be cast to
		// the matching holder.
		if (getItemViewType(position) == VIEW_TYPE_ITEM_CONTENT) {
			ViewContentHolder viewHolder;
			if (convertView == null) {
				v = LayoutInflater.from(mContext)
						.inflate(R.layout.item_share_record_content, parent, false);
				viewHolder = new ViewContentHolder(v);
				v.setTag(viewHolder);
			} else {
				v = convertView;
				viewHolder = (ViewContentHolder) v.getTag();
			}
			// With a null or empty URL no load is made, and the image view shows the placeholder.
			if (getItem(position).getURL() != null && getItem(position).getURL().length() > 0) {
				Picasso.with(mContext).load(getItem(position).getURL()).placeholder(R.mipmap.ic_haibao_zanwei).into(viewHolder.iv_item_share_record_content_image);
			} else {
				// A recycled view may still have a pending Picasso load for the row it showed
				// before, which would overwrite the placeholder when it finished, so that load is
				// cancelled first.
				Picasso.with(mContext).cancelRequest(viewHolder.iv_item_share_record_content_image);
				viewHolder.iv_item_share_record_content_image.setImageResource(R.mipmap.ic_haibao_zanwei);
			}
			if (getItem(position).getPT_STS().equals("2")){
				viewHolder.iv_item_share_record_content_state.setImageResource(R.mipmap.state_spread);
			}else if (getItem(position).getPT_STS().equals("5")){
				viewHolder.iv_item_share_record_content_state.setImageResource(R.mipmap.state_over);
			}
			viewHolder.tv_item_share_record_content_name.setText(getItem(position).getNAME());
			viewHolder.tv_item_share_record_content_fee.setText(getItem(position).getMONEY());

			// The listener is set again on every bind so a recycled row acts for its current
			// position. PT_TYPE "1" opens the shop info page with html_id "6" and PT_TYPE "2" the
			// goods info page with html_id "7"; both pass PT_KEY as user_id, and any other type
			// does nothing.
			v.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (getItem(position).getPT_TYPE().equals("1")){
						Intent intent = new Intent();
						intent.setClass(mContext, H5AdvertisingActivity.class);
						intent.putExtra("title", "店铺信息");
						intent.putExtra("html_id", "6");
						intent.putExtra("user_id", getItem(position).getPT_KEY());
						mContext.startActivity(intent);
					}else if (getItem(position).getPT_TYPE().equals("2")){
						Intent intent = new Intent();
						intent.setClass(mContext, H5AdvertisingActivity.class);
						intent.putExtra("title", "商品信息");
						intent.putExtra("html_id", "7");
						intent.putExtra("user_id", getItem(position).getPT_KEY());
						mContext.startActivity(intent);
					}
				}
			});

		} else if (getItemViewType(position) == VIEW_TYPE_ITEM_TIME) {
			ViewSectionHolder viewHolder;
			if (convertView == null) {
				v = LayoutInflater.from(mContext)
						.inflate(R.layout.item_share_record_title, parent, false);
				viewHolder = new ViewSectionHolder(v);
				v.setTag(viewHolder);
			} else {
				v = convertView;
				viewHolder = (ViewSectionHolder) v.getTag();
			}
			viewHolder.tv_item_share_record_title_text.setText(getItem(position).getTIME());
		}
		return v;
	}

	/**
	 * 通过这个来判断是否渲染成title栏
	 */
	@Override
	public boolean isSection(int position) {
		return getItemViewType(position) == VIEW_TYPE_ITEM_TIME;
	}

	/**
	 * Caches the content row's views so findViewById runs only when the row is first inflated.
	 */
	private class ViewContentHolder {
		private ImageView iv_item_share_record_content_image;
		private ImageView iv_item_share_record_content_state;
		private TextView tv_item_share_record_content_name;
		private TextView tv_item_share_record_content_fee;

		ViewContentHolder(View v) {
			iv_item_share_record_content_image = (ImageView) v.findViewById(R.id.iv_item_share_record_content_image);
			iv_item_share_record_content_state = (ImageView) v.findViewById(R.id.iv_item_share_record_content_state);
			tv_item_share_record_content_name = (TextView) v.findViewById(R.id.tv_item_share_record_content_name);
			tv_item_share_record_content_fee = (TextView) v.findViewById(R.id.tv_item_share_record_content_fee);
		}
	}

	private class ViewSectionHolder {
		private TextView tv_item_share_record_title_text;

		ViewSectionHolder(View v) {
			tv_item_share_record_title_text = (TextView) v.findViewById(R.id.tv_item_share_record_title_text);
		}
	}
}
