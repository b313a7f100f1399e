/*
 * Shows goods category names as a selectable list in which each row is a CategoryView. Because
 * CategoryView implements Checkable, a list view in a choice mode can mark the selected row.
 * setChecked then switches that row between a highlighted look and a plain one. The adapter itself
 * only sets the text; the checked state comes from the list view and the row.
 */
package com.example.administrator.wechatstorevip.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.bean.GetGoodsBean;

import java.util.List;

public class GoodsCategoryListAdapter extends BaseAdapter{
    private Context mContex;
    private List<GetGoodsBean.DataBean.GoodsTypeBean> mList;

    public GoodsCategoryListAdapter(Context context,List<GetGoodsBean.DataBean.GoodsTypeBean> goodsTypeList){
        mContex=context;
        mList=goodsTypeList;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero rows.
        return mList==null||mList.size()==0?0:mList.size();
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
        CategoryView categoryView;
        // Recycled rows are cast straight back to CategoryView, which holds because getView
        // returns no other view type.
        if(convertView==null){
            categoryView = new CategoryView(mContex);
        }else{
            categoryView = (CategoryView) convertView;
        }

        categoryView.setText(mList.get(position).getTYPE_NAME());

        return categoryView;
    }

    public class CategoryView extends LinearLayout implements Checkable{
        private LinearLayout ll_item_goods_category_layout;
        private View v_item_goods_category_left;
        private TextView tv_item_goods_category_text;

        public CategoryView(Context context) {
            super(context);
            // Inflates the item layout into this LinearLayout itself, so the lookups below find
            // children of this view.
            View.inflate(context,R.layout.item_goods_category,this);

            ll_item_goods_category_layout = (LinearLayout) findViewById(R.id.ll_item_goods_category_layout);
            v_item_goods_category_left = findViewById(R.id.v_item_goods_category_left);
            tv_item_goods_category_text = (TextView) findViewById(R.id.tv_item_goods_category_text);
        }

        public void setText(String data) {
            tv_item_goods_category_text.setText(data);
        }

        private boolean checked = false;

        /**
         * Checked rows get a white background, a visible left marker and the highlight text color.
         * Unchecked rows turn transparent and hide the marker with INVISIBLE, which keeps its
         * space so the text does not shift.
         */
        public void setChecked(boolean checked) {
            this.checked=checked;
            if(checked){
                ll_item_goods_category_layout.setBackgroundColor(Color.WHITE);
                v_item_goods_category_left.setVisibility(View.VISIBLE);
                tv_item_goods_category_text.setTextColor(getResources().getColor(R.color.cs_E3393C));
            }else{
                ll_item_goods_category_layout.setBackgroundColor(Color.argb(0,0,0,0));
                v_item_goods_category_left.setVisibility(View.INVISIBLE);
                tv_item_goods_category_text.setTextColor(getResources().getColor(R.color.cs_363635));
            }
        }

        public boolean isChecked() {
            return checked;
        }

        public void toggle() {
            // Flips the flag, then reapplies it through setChecked so the look follows the new
            // state.
            checked=!checked;
            setChecked(checked);
        }
    }

    class ViewHolder{
        private LinearLayout ll_item_goods_category_layout;
        private View v_item_goods_category_left;
        private TextView tv_item_goods_category_text;
    }
}
