/*
 * Serves MyTGBean records as rows of no_money_spread_item, reusing each inflated row through a
 * ViewHolder kept in the view's tag. getView sets up only the row views and two click handlers; no
 * field of the record is written to the row.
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
import com.example.administrator.wechatstorevip.bean.MyTGBean;

import java.util.List;

public class NoMoneySpreadMouldAdapter extends BaseAdapter{
    private List<MyTGBean> mList;
    private Context mContex;

    public NoMoneySpreadMouldAdapter(Context mContext, List<MyTGBean> list) {
        mContex = mContext;
        mList = list;
    }

    @Override
    public int getCount() {
        // The list must not be null; its size is the row count.
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view is inflated and its three child views are looked up once. A recycled view
        // returns its holder from the tag.
        if(view==null){
            holder = new ViewHolder();
            view= View.inflate(mContex, R.layout.no_money_spread_item,null);
            holder.iv_haibao= (ImageView) view.findViewById(R.id.iv_haibao);
            holder.tv_moudle_type= (TextView) view.findViewById(R.id.tv_moudle_type);
            holder.tv_use_moudle= (TextView) view.findViewById(R.id.tv_use_moudle);
            view.setTag(holder);
        }else{
            holder= (ViewHolder) view.getTag();
        }

        holder.tv_use_moudle.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = null;
                mContex.startActivity(intent);
            }
        });

        holder.iv_haibao.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = null;
                mContex.startActivity(intent);
            }
        });

        return view;
    }

    /**
     * Holds one row's picture, its type text and its use button.
     */
    class  ViewHolder {
        private ImageView iv_haibao;
        private TextView tv_moudle_type;
        private TextView tv_use_moudle;
    }

}
