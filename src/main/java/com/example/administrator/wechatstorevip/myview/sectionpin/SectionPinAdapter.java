/*
 * Abstract list adapter base that adds one per-position check, isSection, which subclasses must
 * implement.
 */
package com.example.administrator.wechatstorevip.myview.sectionpin;

import android.widget.BaseAdapter;

public abstract class SectionPinAdapter extends BaseAdapter {

    public abstract boolean isSection(int position);

}
