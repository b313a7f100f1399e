/*
 * Shows poster templates as rows, each with an image, a type label and a use button. getView
 * parses EP_TYPE as an integer and maps it to a label. A tap on the image or the button starts one
 * of four H5 promotion activities chosen by the same type. The "theme" extra is EP_ID with
 * everything up to its first '-' removed. A type outside 1 to 4 gets the fallback label, and
 * tapping that row starts nothing. The list is set only in the constructor.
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
import com.example.administrator.wechatstorevip.activity.h5model.H5DiscountPromotionActivity;
import com.example.administrator.wechatstorevip.activity.h5model.H5FullReductionPromotionActivity;
import com.example.administrator.wechatstorevip.activity.h5model.H5ShopPromotionActivity;
import com.example.administrator.wechatstorevip.activity.h5model.H5SingleProductPromotionActivity;
import com.example.administrator.wechatstorevip.bean.FindPosterExampleOrderBean;
import com.example.administrator.wechatstorevip.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HomeNoMoneySpreadMouldAdapter extends BaseAdapter {

    private Context mContex;
    private List<FindPosterExampleOrderBean.DataBean.PosterExampleOrderListBean> mList;

    public HomeNoMoneySpreadMouldAdapter(Context context, List<FindPosterExampleOrderBean.DataBean.PosterExampleOrderListBean> list) {
        mContex = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null or empty list reports 0 rows, so getView is not asked for any row.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder  viewHolder;
        if (convertView==null) {
            viewHolder = new ViewHolder();
            // Inflates with no parent only when no row can be reused. Each reused row gets its
            // holder back from the tag.
            convertView = View.inflate(mContex, R.layout.no_money_spread_item, null);
            viewHolder.iv_haibao =  (ImageView)convertView.findViewById(R.id.iv_haibao);
            viewHolder.tv_moudle_type =  (TextView)convertView.findViewById(R.id.tv_moudle_type);
            viewHolder.tv_use_moudle =  (TextView)convertView.findViewById(R.id.tv_use_moudle);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder)convertView.getTag();
        }


        final FindPosterExampleOrderBean.DataBean.PosterExampleOrderListBean map = mList.get(position);
        // A non-empty URL is loaded with the template placeholder. Otherwise any pending load on
        // this recycled ImageView is cancelled first, so an earlier row's image cannot replace the
        // placeholder.
        if(map.getURL()!=null && !map.getURL().isEmpty() && !map.equals("")){
            Picasso.with(mContex).load(StringUtils.NullToStr(map.getURL())).placeholder(R.mipmap.ic_haibao_zanwei).into(viewHolder.iv_haibao);
        }else{
            Picasso.with(mContex).cancelRequest(viewHolder.iv_haibao);
            viewHolder.iv_haibao.setImageResource(R.mipmap.ic_haibao_zanwei);
        }

        String type = "";
        // Integer.parseInt runs again in each branch. A null or non-numeric EP_TYPE throws
        // NumberFormatException and ends the bind. For example, "3" gives the discount label and
        // "7" gives the fallback label.
        if(Integer.parseInt(map.getEP_TYPE())==1){
            type = "店铺推广";
        }else if(Integer.parseInt(map.getEP_TYPE())==2){
            type = "单品推广";
        }else  if(Integer.parseInt(map.getEP_TYPE())==3){
            type = "折扣推广";
        }else if(Integer.parseInt(map.getEP_TYPE())==4){
            type = "满减推广";
        }else{
            type = "暂无推广";
        }
        viewHolder.tv_moudle_type.setText(type);

        String epid = StringUtils.NullToStr(mList.get(position).getEP_ID());
        // When there is no '-', indexOf returns -1 and the +1 makes substring start at 0, so the
        // whole id is kept. For "AB-12-3" the theme is "12-3".
        final String cutepid = epid.substring(epid.indexOf("-") + 1);

        // 使用模板/制作推广
        viewHolder.tv_use_moudle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // intent stays null when the type matches none of the four branches, so nothing is
                // started.
                Intent intent =null;
                if(Integer.parseInt(map.getEP_TYPE())==1){
                    intent= new Intent(mContex, H5ShopPromotionActivity.class);
                    intent.putExtra("theme",cutepid);
                }else if(Integer.parseInt(map.getEP_TYPE())==2){
                    intent= new Intent(mContex, H5SingleProductPromotionActivity.class);
                    intent.putExtra("theme",cutepid);
                }else  if(Integer.parseInt(map.getEP_TYPE())==3){
                    intent= new Intent(mContex, H5DiscountPromotionActivity.class);
                    intent.putExtra("theme",cutepid);
                }else if(Integer.parseInt(map.getEP_TYPE())==4){
                    intent=new Intent(mContex, H5FullReductionPromotionActivity.class);
                    intent.putExtra("theme",cutepid);
                }
                if (intent != null) {
                    mContex.startActivity(intent);
                }
            }
        });

        // 使用模板/制作推广
        viewHolder.iv_haibao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the image does the same as tapping the button: the same type-to-activity
                // mapping and the same theme extra.
                Intent intent =null;
                if(Integer.parseInt(map.getEP_TYPE())==1){
                    intent= new Intent(mContex, H5ShopPromotionActivity.class);
                    intent.putExtra("theme",cutepid);
                }else if(Integer.parseInt(map.getEP_TYPE())==2){
                    intent= new Intent(mContex, H5SingleProductPromotionActivity.class);
                    intent.putExtra("theme",cutepid);
                }else  if(Integer.parseInt(map.getEP_TYPE())==3){
                    intent= new Intent(mContex, H5DiscountPromotionActivity.class);
                    intent.putExtra("theme",cutepid);
                }else if(Integer.parseInt(map.getEP_TYPE())==4){
                    intent=new Intent(mContex, H5FullReductionPromotionActivity.class);
                    intent.putExtra("theme",cutepid);
                }
                if (intent != null) {
                    mContex.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    /**
     * Holds the three child views, found once when the row is inflated.
     */
    class ViewHolder{
        private ImageView iv_haibao;
        private TextView tv_moudle_type;
        private TextView tv_use_moudle;
    }
}
