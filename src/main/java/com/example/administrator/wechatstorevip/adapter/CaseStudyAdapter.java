/*
 * Feeds a ranking list in which each record fills an item_rank row with a shop picture, shop name
 * and two counts. Tapping a row opens ShopCardActivity for that record's user id. The needNumber
 * flag passed to the constructor decides whether rank badges appear; when it is set, the first
 * three positions get the first, second and third badges. Rows are recycled through a ViewHolder
 * kept in the view tag, so each bind resets the badge, the image and the texts.
 */
package com.example.administrator.wechatstorevip.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.search.ShopCardActivity;
import com.example.administrator.wechatstorevip.bean.FindTGBean;
import com.example.administrator.wechatstorevip.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 天梯榜adapter
 */

public class CaseStudyAdapter extends BaseAdapter {
    private Context mContex;
    private List<FindTGBean.DataBean.TgStarBean> mList;
    /**
     * When true, rows show rank badges; when false, the badge view is removed from the layout.
     */
    private boolean needNumber;

    public CaseStudyAdapter(Context mContex, List<FindTGBean.DataBean.TgStarBean> mList,boolean needNumber) {
        this.mContex = mContex;
        this.mList = mList;
        this.needNumber=needNumber;
    }

    @Override
    public int getCount() {
        // An empty list gives no rows; a null list throws here.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContex, R.layout.item_rank, null);
            viewHolder.iv_item_rank_number = convertView.findViewById(R.id.iv_item_rank_number);
            viewHolder.iv_item_rank_image = convertView.findViewById(R.id.iv_item_rank_image);
            viewHolder.tv_item_rank_info_name = convertView.findViewById(R.id.tv_item_rank_info_name);
            viewHolder.tv_item_rank_info_guyong = convertView.findViewById(R.id.tv_item_rank_info_guyong);
            viewHolder.tv_item_rank_info_chuanbo = convertView.findViewById(R.id.tv_item_rank_info_chuanbo);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (mList.size() > 0) {
            //是否显示第一，第二，第三名图标logo
            if (needNumber) {
                viewHolder.iv_item_rank_number.setVisibility(View.VISIBLE);
                // Positions 0, 1 and 2 get the three badges; from position 3 on, the badge is
                // INVISIBLE and keeps its space so rows stay aligned, whereas GONE below drops the
                // space entirely.
                if (position == 0) {
                    viewHolder.iv_item_rank_number.setImageResource(R.mipmap.ic_one_man);
                } else if (position == 1) {
                    viewHolder.iv_item_rank_number.setImageResource(R.mipmap.ic_two_man);
                } else if (position == 2) {
                    viewHolder.iv_item_rank_number.setImageResource(R.mipmap.ic_three_man);
                } else {
                    viewHolder.iv_item_rank_number.setVisibility(View.INVISIBLE);
                }
            } else {
                viewHolder.iv_item_rank_number.setVisibility(View.GONE);
            }
            // A non-empty PIC is loaded with the placeholder shown meanwhile; with no picture, any
            // pending load on the recycled view is cancelled first so an earlier row's image
            // cannot arrive later.
            if (mList.get(position).getPIC() != null && mList.get(position).getPIC().length() > 0) {
                Picasso.with(mContex).load(mList.get(position).getPIC()).placeholder(R.mipmap.ic_haibao_zanwei).into(viewHolder.iv_item_rank_image);
            } else {
                Picasso.with(mContex).cancelRequest(viewHolder.iv_item_rank_image);
                viewHolder.iv_item_rank_image.setImageResource(R.mipmap.ic_haibao_zanwei);
            }
            viewHolder.tv_item_rank_info_name.setText(StringUtils.NullToStr(mList.get(position).getSHOP_NAME()));
            viewHolder.tv_item_rank_info_guyong.setText(StringUtils.NullToStr(mList.get(position).getShareNum()));
            viewHolder.tv_item_rank_info_chuanbo.setText(StringUtils.NullToStr(mList.get(position).getLogNum()));
        }
        // The listener is replaced on each bind, so the captured position always matches the
        // record this recycled view now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(mContex,ShopCardActivity.class);
                intent.putExtra("user_id",mList.get(position).getUSER_ID());
                mContex.startActivity(intent);
            }
        });
        return convertView;
    }

    class ViewHolder {
        private ImageView iv_item_rank_number;
        private ImageView iv_item_rank_image;
        private TextView tv_item_rank_info_name;
        private TextView tv_item_rank_info_guyong;
        private TextView tv_item_rank_info_chuanbo;
    }
}
