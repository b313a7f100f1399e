package com.example.administrator.wechatstorevip.adapter;

/**
 * 商品管理列表的适配器: GoodsMangerActivity only declares a field of this type; its lists use
 * GoodsCategoryListAdapter and GoodsManagerListAdapter.
 */
public class GoodsMangerAdapter {
}
