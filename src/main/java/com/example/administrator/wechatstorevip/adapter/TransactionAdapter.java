/*
 * Binds a list of transaction log entries to list rows that show a title, a time and a signed
 * amount. Rows are recycled through a ViewHolder stored as the view's tag, so each row's three
 * TextViews are looked up only once. Each entry's PAY_INFO code picks both the title label and
 * whether the amount is shown as income (a plus sign and the default color) or spending (a minus
 * sign and the alternate color).
 */
package com.example.administrator.wechatstorevip.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.bean.FindTranLogBean;

import java.util.List;

public class TransactionAdapter extends BaseAdapter {
    /**
     * Used to inflate rows and to resolve color resources while binding.
     */
    private Context mContex;
    /**
     * Held by reference, not copied, so changes made to the caller's list show up here once the
     * adapter is told its data changed.
     */
    private List<FindTranLogBean.DataBean.TranLogBean> mList;

    public TransactionAdapter(Context context, List<FindTranLogBean.DataBean.TranLogBean> list) {
        this.mContex = context;
        this.mList = list;

    }

    @Override
    public int getCount() {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView already carries its ViewHolder from an earlier inflate, so only
        // new rows pay for the findViewById lookups.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContex, R.layout.item_transaction_his, null);
            viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String strinfo ="";
        String str_jia_jian="+";//"+" for income, "-" for spending
        FindTranLogBean.DataBean.TranLogBean map = mList.get(position);
        // The color is reset on every bind because a recycled row may still have the spending
        // color from the entry it showed before.
        viewHolder.tv_money.setTextColor(mContex.getResources().getColor(R.color.coupon_tab_Selected));
        // A null code leaves an empty title and "+". A code that is not numeric makes parseInt
        // throw NumberFormatException. A numeric code outside 1 to 6 falls through with an empty
        // title and "+".
        if(map.getPAY_INFO()==null){
            strinfo="";
        }else if(Integer.parseInt(map.getPAY_INFO())==1){
            strinfo="充值";
        }else if(Integer.parseInt(map.getPAY_INFO())==2){
            strinfo="提现";
            // Codes 2 and 4 are the only branches that switch to "-" and the alternate color.
            str_jia_jian="-";
            viewHolder.tv_money.setTextColor(mContex.getResources().getColor(R.color.cs_E3393C));
        }else if(Integer.parseInt(map.getPAY_INFO())==3){
            strinfo="会员充值";
        }else if(Integer.parseInt(map.getPAY_INFO())==4){
            strinfo="推广消费";
            str_jia_jian="-";
            viewHolder.tv_money.setTextColor(mContex.getResources().getColor(R.color.cs_E3393C));
        }else if(Integer.parseInt(map.getPAY_INFO())==5){
            strinfo="推广赚钱";
        }else if(Integer.parseInt(map.getPAY_INFO())==6){
            strinfo="邀请注册";
        }
        viewHolder.tv_title.setText(strinfo);
        viewHolder.tv_time.setText(String.valueOf(map.getSAVE_TIME()));
        // For example, code 2 with a FEE of 12.5 shows "-12.5元", and code 1 with a FEE of 30 shows
        // "+30元".
        viewHolder.tv_money.setText((str_jia_jian+map.getFEE())+"元");
        return convertView;
    }

    /**
     * Caches the three TextViews of one inflated row so that rebinding does not search the layout
     * again.
     */
    class ViewHolder {
        private TextView tv_title, tv_time, tv_money;
    }
}
