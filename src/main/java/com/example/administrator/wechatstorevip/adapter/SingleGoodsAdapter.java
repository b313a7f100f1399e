/*
 * Binds a list of SingleGoodsBean items to rows that show an image and a caption, and lets the
 * host edit the item last tapped. Tapping a row's image or caption reports its index to the
 * registered OnClickListener and records that index in updatePosition. The host later calls
 * updateGoodsUrl or updateGoodsMark, which write into the recorded item and refresh the list.
 * Items whose id is empty show a local drawable, and the others load their goods URL through
 * Picasso.
 */
package com.example.administrator.wechatstorevip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.bean.SingleGoodsBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SingleGoodsAdapter extends BaseAdapter{

    private Context mContext;
    private List<SingleGoodsBean> datas;
    private int theme;

    private OnClickListener onClickListener;

    /**
     * Index of the row last tapped while a listener was set. It stays -1 until the first such tap,
     * and while it is -1 both update methods do nothing.
     */
    private int updatePosition = -1;

    public SingleGoodsAdapter(Context context, List<SingleGoodsBean> datas, int theme){
        mContext = context;
        this.datas = datas;
        this.theme = theme;
    }

    public void addGoods(SingleGoodsBean goodsBean){
        datas.add(goodsBean);
        notifyDataSetChanged();
    }

    /**
     * Sets the URL on the last tapped item and changes its id to "1". With a non-empty id, getView
     * stops showing the local drawable for that item and loads this URL instead.
     */
    public void updateGoodsUrl(String url){
        if(updatePosition >= 0){
            datas.get(updatePosition).setGoodsUrl(url);
            datas.get(updatePosition).setId("1");
            notifyDataSetChanged();
        }
    }

    public void updateGoodsMark(String mark){
        if(updatePosition >= 0){
            datas.get(updatePosition).setGoodsMark(mark);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // A null list is reported as zero rows rather than failing.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if(null == view){
            view = LayoutInflater.from(mContext).inflate(R.layout.item_single_goods,null);
            holder = new ViewHolder();
            holder.imgHeader = (ImageView)view.findViewById(R.id.img_goods_header);
            holder.tvTitle = (TextView)view.findViewById(R.id.tv_goods_title);
            view.setTag(holder);
        }else{
            holder = (ViewHolder)view.getTag();
        }

        // An empty id selects the local drawable. Any pending Picasso load on this recycled image
        // view is cancelled first, so an earlier request from another row cannot overwrite the
        // drawable set here.
        if("".equals(datas.get(i).getId())){
            Picasso.with(mContext).cancelRequest(holder.imgHeader);
            holder.imgHeader.setImageDrawable(datas.get(i).getLocalImg());
        }else {
            Picasso.with(mContext).load(datas.get(i).getGoodsUrl()).placeholder(R.mipmap.ic_no_picture).into(holder.imgHeader);
        }
        TextView tv_title = holder.tvTitle;
        // Theme 4 switches the caption text to white.
        if (theme == 4) {
            holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        holder.tvTitle.setText(datas.get(i).getGoodsMark());

        holder.imgHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickListener != null){
                    onClickListener.onGoodsImgUpdate(i);
                    // The index is recorded only after the listener has run, so during the
                    // callback the listener gets the new index only through its argument.
                    updatePosition = i;
                }
            }
        });

        holder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickListener != null){
                    // Passes the caption as currently shown, trimmed, together with the row index,
                    // so the host can prefill an editor; its reply comes back through
                    // updateGoodsMark.
                    onClickListener.onGoodsTextUpdate(i, tv_title.getText().toString().trim());
                    updatePosition = i;
                }
            }
        });

        return view;
    }

    public void setOnDataUpdateListener(OnClickListener onDataUpdateListener){
        this.onClickListener = onDataUpdateListener;
    }

    class ViewHolder{
        ImageView imgHeader;
        TextView tvTitle;
    }

    public interface OnClickListener {
        void onGoodsImgUpdate(int index);
        void onGoodsTextUpdate(int index, String data);
    }
}
