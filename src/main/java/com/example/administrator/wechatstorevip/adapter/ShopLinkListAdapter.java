/*
 * Binds a list of online-store entries to editable rows, each showing platform, name and address,
 * and reports a row's remove tap to a registered listener by position. The adapter never changes
 * the list itself. A new list only takes effect through refreshDate, which swaps the reference and
 * redraws.
 */
package com.example.administrator.wechatstorevip.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.bean.GetShopLinkBean;

import java.util.List;

public class ShopLinkListAdapter extends BaseAdapter
{
    private Context mContex;
    private List<GetShopLinkBean.DataBean.OnlineStoreBean> mList;
    
    public ShopLinkListAdapter(Context context, List<GetShopLinkBean.DataBean.OnlineStoreBean> list)
    {
        this.mContex = context;
        this.mList = list;
    }
    
    @Override
    public int getCount()
    {
        // A null list counts as zero rows. ListView asks getItem and getView only for positions
        // below this count, and both index mList without a null check.
        return mList != null && mList.size() != 0 ? mList.size() : 0;
    }
    
    @Override
    public Object getItem(int position)
    {
        return mList.get(position);
    }
    
    @Override
    public long getItemId(int position)
    {
        return position;
    }
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder;
        // Only a new row inflates the layout and looks up its four child views. Recycled rows
        // reuse the holder from the tag, and every text field is rewritten below, so no earlier
        // entry's text remains in a reused row.
        if (convertView == null)
        {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContex, R.layout.item_shop_link, null);
            viewHolder.et_item_shop_link_platform = (EditText) convertView.findViewById(R.id.et_item_shop_link_platform);
            viewHolder.et_item_shop_link_name = (EditText) convertView.findViewById(R.id.et_item_shop_link_name);
            viewHolder.et_item_shop_link_address = (EditText) convertView.findViewById(R.id.et_item_shop_link_address);
            viewHolder.ll_item_shop_link_remove = (LinearLayout) convertView.findViewById(R.id.ll_item_shop_link_remove);
            convertView.setTag(viewHolder);
        } else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.et_item_shop_link_platform.setText(mList.get(position).getOS_PLATFORM());
        viewHolder.et_item_shop_link_name.setText(mList.get(position).getOS_NAME());
        viewHolder.et_item_shop_link_address.setText(mList.get(position).getOS_ADDR());
        // A fresh listener is attached on each bind, so the captured position always matches the
        // row's current item. The listener field is read at tap time, so registering it after the
        // rows are drawn still works. With no listener set, the tap does nothing.
        viewHolder.ll_item_shop_link_remove.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (mShopLinkEventListener != null)
                {
                    mShopLinkEventListener.onShopLinkRemove(position);
                }
            }
        });
        return convertView;
    }
    
    /**
     * Replaces the held reference rather than copying the entries, so changes the caller later
     * makes to that same list appear at the next redraw.
     */
    public void refreshDate(List<GetShopLinkBean.DataBean.OnlineStoreBean> list)
    {
        this.mList = list;
        notifyDataSetChanged();
    }
    
    public class ViewHolder
    {
        public LinearLayout ll_item_shop_link_remove;
        public EditText et_item_shop_link_platform;
        public EditText et_item_shop_link_name;
        public EditText et_item_shop_link_address;
    }
    
    private ShopLinkEventListener mShopLinkEventListener;
    
    public interface ShopLinkEventListener
    {
        void onShopLinkRemove(int position);
    }
    
    public void setShopLinkEventListener(ShopLinkEventListener listener)
    {
        mShopLinkEventListener = listener;
    }
}
