package com.example.administrator.wechatstorevip.adapter;

/**
 * 推广效果列表的适配器: SpreadResultActivity only declares a field of this type; it shows the
 * sharers in a FlowLayout instead.
 */
public class SpreadResultAdapter {
}
