/*
 * Lists followed shops as rows with a name, a picture and a delete control, and sends taps to an
 * optional MyFavoriteEventListener. Tapping the picture or the name calls onFavoriteClick, and the
 * delete control calls onFavoriteDelete, each with the row position. Rows are reused through a
 * ViewHolder whose constructor looks up its child views. refreshData swaps the backing list and
 * redraws, and until a listener is set, taps do nothing.
 */
package com.example.administrator.wechatstorevip.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.bean.FindMyFollowBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyFavoriteAdapter extends BaseAdapter {

    private Context mContext;
    private List<FindMyFollowBean.DataBean.MyFollowBean> mList;
    private int pt_type;
    private MyFavoriteEventListener mMyFavoriteEventListener;

    public MyFavoriteAdapter(List<FindMyFollowBean.DataBean.MyFollowBean> list, Context context) {
        mList = list;
        mContext = context;
    }

    public MyFavoriteAdapter(List<FindMyFollowBean.DataBean.MyFollowBean> list) {
        mList = list;
    }


    @Override
    public int getCount() {
        // A null or empty list reports 0 rows.
        if (mList == null || mList.size() == 0) {
            return 0;
        } else {
            return mList.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder {
        private TextView tv_item_my_favorite_name;
        private ImageView iv_item_my_favorite_image;
        private LinearLayout ll_item_my_favorite_delete;

        /**
         * Runs once per inflated row. The holder is then kept in the row's tag and reused for
         * every later bind of that view.
         */
        public ViewHolder(View view) {
            iv_item_my_favorite_image = (ImageView) view.findViewById(R.id.iv_item_my_favorite_image);
            tv_item_my_favorite_name = (TextView) view.findViewById(R.id.tv_item_my_favorite_name);
            ll_item_my_favorite_delete = (LinearLayout) view.findViewById(R.id.ll_item_my_favorite_delete);

        }
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        if (view == null) {
            view = View.inflate(mContext, R.layout.item_my_favorite, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // With an empty list the row is returned without binding any data.
        if (mList.size() > 0) {
            holder.tv_item_my_favorite_name.setText(mList.get(i).getSHOP_NAME());
            // A null or empty PIC shows the no-picture image after any pending load on this
            // recycled ImageView is cancelled, so an older row's download cannot replace it.
            if (mList.get(i).getPIC()!= null && !mList.get(i).getPIC().equals("") && mList.get(i).getPIC().length() > 0) {
                Picasso.with(mContext).load(mList.get(i).getPIC()).placeholder(R.mipmap.ic_no_picture)
                        .into(holder.iv_item_my_favorite_image);
            } else {
                Picasso.with(mContext).cancelRequest(holder.iv_item_my_favorite_image);
                holder.iv_item_my_favorite_image.setImageResource(R.mipmap.ic_no_picture);
            }

            // The listeners are created again on each bind so that they capture this call's final
            // position i rather than the one the row first showed.
            holder.ll_item_my_favorite_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMyFavoriteEventListener != null) {
                        mMyFavoriteEventListener.onFavoriteDelete(i);
                    }
                }
            });

            // The picture and the name both report a tap through onFavoriteClick with the same
            // position.
            holder.iv_item_my_favorite_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMyFavoriteEventListener != null) {
                        mMyFavoriteEventListener.onFavoriteClick(i);
                    }
                }
            });

            holder.tv_item_my_favorite_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMyFavoriteEventListener != null) {
                        mMyFavoriteEventListener.onFavoriteClick(i);
                    }
                }
            });

        }
        return view;
    }

    //刷新数据源
    public void refreshData(List<FindMyFollowBean.DataBean.MyFollowBean> list) {
        // Replaces the list reference and redraws. A null list leaves the view empty.
        mList = list;
        notifyDataSetChanged();
    }

    public void setMyFavoriteEventListener(MyFavoriteEventListener myFavoriteEventListener) {
        mMyFavoriteEventListener = myFavoriteEventListener;
    }

    /**
     * Positions passed to these callbacks index into the list most recently given to the adapter.
     */
    public interface MyFavoriteEventListener {
        void onFavoriteDelete(int position);

        void onFavoriteClick(int position);
    }





}
