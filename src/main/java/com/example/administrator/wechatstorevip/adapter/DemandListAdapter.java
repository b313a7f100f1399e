/*
 * Supplies selectable audience options to an AbsListView: each DemandBean holds people and price
 * texts plus a price number, and each row is a DemandView showing the two texts. DemandView
 * implements Checkable, so a list in a choice mode can call setChecked on it. That call swaps the
 * row background and shows or hides a corner mark. getView reuses a recycled DemandView directly,
 * without a holder, and only resets its texts, leaving the checked look to setChecked.
 */
package com.example.administrator.wechatstorevip.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.wechatstorevip.R;

import java.util.List;

/**
 * Description: 搜索要投放的人群数据源
 * PackageName: com.example.administrator.wechatstorevip.adapter
 */
public class DemandListAdapter extends BaseAdapter {
    private Context mContex;
    private List<DemandBean> mList;

    public DemandListAdapter(Context mContex, List<DemandBean> mList) {
        this.mContex = mContex;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // A null and an empty list both give 0 rows, so the adapter can exist before data arrives;
        // getItem and getView still index mList directly.
        if (mList != null && mList.size() != 0) {
            return mList.size();
        }
        return 0;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        DemandView demandView;
        if (convertView == null) {
            // DemandView is an inner class, so it is created here with this adapter as its
            // enclosing instance.
            demandView = new DemandView(mContex);

        } else {
            // The recycled view is cast straight to DemandView, since this adapter creates every
            // row as one.
            demandView = (DemandView) convertView;
        }
        demandView.setPeopleText(mList.get(position).getPeople());
        demandView.setPriceText(mList.get(position).getPrice());

        return demandView;
    }

    class ViewHolder {
        private ImageView iv_item_spread_demand_corner;
        private RelativeLayout rl_item_spread_demand_layout;
        private TextView tv_item_spread_demand_price;
        private TextView tv_item_spread_demand_people;
    }

    public static class DemandBean {
        private String people;
        private String price;
        private int priceNum;

        public DemandBean(String people, String price, int priceNum) {
            this.people = people;
            this.price = price;
            this.priceNum = priceNum;
        }

        public String getPeople() {
            return people;
        }

        public void setPeople(String people) {
            this.people = people;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getPriceNum() {
            return priceNum;
        }

        public void setPriceNum(int priceNum) {
            this.priceNum = priceNum;
        }
    }

    public class DemandView extends LinearLayout implements Checkable {
        private RelativeLayout rl_item_spread_demand_layout;
        private ImageView iv_item_spread_demand_corner;
        private TextView tv_item_spread_demand_people;
        private TextView tv_item_spread_demand_price;

        /**
         * Starts unchecked; the look comes from the layout until setChecked is first called.
         */
        private boolean checked = false;

        public DemandView(Context context) {
            super(context);
            // Inflating with this as the root attaches item_spread_demand's views to the
            // DemandView, so the lookups below search its own children.
            View.inflate(context, R.layout.item_spread_demand, this);
            rl_item_spread_demand_layout = (RelativeLayout) findViewById(R.id.rl_item_spread_demand_layout);
            iv_item_spread_demand_corner = (ImageView) findViewById(R.id.iv_item_spread_demand_corner);
            tv_item_spread_demand_people = (TextView) findViewById(R.id.tv_item_spread_demand_people);
            tv_item_spread_demand_price = (TextView) findViewById(R.id.tv_item_spread_demand_price);
            // AbsListView.LayoutParams are set because this view is handed to an AbsListView as a
            // row.
            setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        }

        public void setPeopleText(String text) {
            tv_item_spread_demand_people.setText(text);
        }

        public void setPriceText(String text) {
            tv_item_spread_demand_price.setText(text);
        }

        @Override
        public void setChecked(boolean b) {
            this.checked = b;
            // Checked gives the red-bordered background and the corner mark; unchecked restores
            // the plain shadow background and hides the mark with INVISIBLE, so the layout does
            // not shift.
            if (b) {
                /**修改选中后的样式*/
                rl_item_spread_demand_layout.setBackground(getResources().getDrawable(R.drawable.bd_white_center_red_border_black_shadow));
                iv_item_spread_demand_corner.setVisibility(VISIBLE);
            } else {
                /**修改没有选中的样式*/
                rl_item_spread_demand_layout.setBackground(getResources().getDrawable(R.drawable.bd_white_center_black_shadow));
                iv_item_spread_demand_corner.setVisibility(INVISIBLE);
            }
        }

        @Override
        public boolean isChecked() {
            return this.checked;
        }

        @Override
        public void toggle() {
            // Flips the flag, then passes it to setChecked so the style follows; setChecked
            // assigns the same value again.
            this.checked = !checked;
            setChecked(checked);
        }
    }
}
