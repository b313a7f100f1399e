/*
 * Shows a ranking of users who shared a poster. Each row has an avatar loaded from the row's URL,
 * the user name, the amount earned, and two counts shown as views and as people who want to buy.
 * Rows are recycled through a ViewHolder kept in the view tag, so the finds run only on inflation.
 */
package com.example.administrator.wechatstorevip.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.bean.FindPosterExampleOrderBean;
import com.example.administrator.wechatstorevip.myview.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class StartingListAdapter extends BaseAdapter {
    private Context mContex;
    private List<FindPosterExampleOrderBean.DataBean.PosterShareLogOrderListBean> mList;

    public StartingListAdapter(Context context, List<FindPosterExampleOrderBean.DataBean.PosterShareLogOrderListBean> list) {
        this.mContex = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both report zero rows.
        return mList != null && mList.size() != 0 ? mList.size() : 0;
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
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(mContex, R.layout.ranking_list_item, null);
            holder.iv_head = (CircleImageView) view.findViewById(R.id.iv_head);
            holder.tv_user_name = (TextView) view.findViewById(R.id.tv_user_name);
            holder.tv_money = (TextView) view.findViewById(R.id.tv_money);
            holder.tv_man_look_me = (TextView) view.findViewById(R.id.tv_man_look_me);
            holder.tv_man_want_buy = (TextView) view.findViewById(R.id.tv_man_want_buy);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        FindPosterExampleOrderBean.DataBean.PosterShareLogOrderListBean map = mList.get(position);
        // Only a non-empty URL is loaded. Otherwise any pending Picasso load on the recycled
        // avatar view is cancelled, so it cannot replace the blank avatar set here.
        if (map.getURL()!=null && !map.getURL().equals("") && !map.getURL().isEmpty()){
            Picasso.with(mContex).load(map.getURL()).placeholder(R.mipmap.img_blank_title).into(holder.iv_head);
        } else {
            Picasso.with(mContex).cancelRequest(holder.iv_head);
            holder.iv_head.setImageResource(R.mipmap.img_blank_title);
        }
        holder.tv_user_name.setText(String.valueOf(map.getUSER_NAME()));
        // The balance, S1 and S2 are joined into fixed labels as they are, so their text follows
        // whatever the bean returns.
        holder.tv_money.setText("赚取￥:" + map.getUSER_BALANCE());
        holder.tv_man_look_me.setText(map.getS1() + "人浏览");
        holder.tv_man_want_buy.setText(map.getS2() + "人想买");

        return view;
    }

    class ViewHolder {
        private CircleImageView iv_head;
        private ImageView iv_num;
        private TextView tv_user_name;
        private TextView tv_money;
        private TextView tv_man_look_me;
        private TextView tv_man_want_buy;
    }
}
