// Stand-in for the address selector view (chihane.jdaddressselector.AddressSelector), a small
// picker built in code: a row of tabs, one per level picked so far (province, city, county,
// street), over a ListView of the current level's choices. Used by BottomDialog, and so by the
// app's MyBottomDialog fed with MyAddressProvider.
package chihane.jdaddressselector;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

/**
 * Picking an item asks the provider for the next level; when that level has no choices (or the
 * street was picked) the listener gets the picks, with null for the levels not reached. A tab
 * shows its level's choices again so a pick can be changed.
 */
public class AddressSelector implements AdapterView.OnItemClickListener {
    private static final int PROVINCE = 0;
    private static final int CITY = 1;
    private static final int COUNTY = 2;
    private static final int STREET = 3;
    private static final int LEVELS = 4;
    private static final String HINT = "请选择";
    private static final int COLOR_CURRENT = 0xFFE53935;
    private static final int COLOR_TEXT = 0xFF333333;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LinearLayout view;
    private final TextView[] tabs = new TextView[LEVELS];
    private final ListView listView;
    private final ChoiceAdapter adapter = new ChoiceAdapter();

    /** The choices of each level, null for a level not reached. */
    private final List<List<?>> choices = new ArrayList<List<?>>();
    /** The picked position of each level, -1 for none. */
    private final int[] picked = new int[LEVELS];
    private int shownLevel = PROVINCE;
    /** Bumped on every request, so that an answer to an older request is dropped. */
    private int requestCount = 0;

    private AddressProvider addressProvider;
    private OnAddressSelectedListener listener;

    public AddressSelector(Context context) {
        this.context = context;
        for (int i = 0; i < LEVELS; i++) {
            choices.add(null);
            picked[i] = -1;
        }

        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.WHITE);

        LinearLayout tabRow = new LinearLayout(context);
        tabRow.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < LEVELS; i++) {
            final int level = i;
            TextView tab = new TextView(context);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(dp(12), dp(12), dp(12), dp(12));
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLevel(level);
                }
            });
            tabs[i] = tab;
            tabRow.addView(tab, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        view.addView(tabRow, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(0xFFDDDDDD);
        view.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        view.addView(listView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        updateTabs();
    }

    public View getView() {
        return view;
    }

    /** Starts over from the provinces of this provider. */
    public void setAddressProvider(AddressProvider addressProvider) {
        this.addressProvider = addressProvider;
        clearFrom(PROVINCE);
        shownLevel = PROVINCE;
        requestCount++;
        refresh();
        request(PROVINCE, 0);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        int level = shownLevel;
        List<?> list = choices.get(level);
        if (list == null || position < 0 || position >= list.size()) {
            return;
        }
        picked[level] = position;
        clearFrom(level + 1);
        requestCount++;
        refresh();
        if (level == STREET) {
            finish();
        } else {
            request(level + 1, idOf(list.get(position)));
        }
    }

    private void showLevel(int level) {
        if (choices.get(level) == null) {
            return;
        }
        // A pending answer for a deeper level would take the list away from the tab just chosen.
        requestCount++;
        shownLevel = level;
        refresh();
    }

    /**
     * No progress indicator appears while a level is being fetched in this stub, unlike the
     * library's selector, which shows a progress bar from each request until the provider answers.
     */
    private void request(int level, int parentId) {
        if (addressProvider == null) {
            return;
        }
        int ticket = requestCount;
        switch (level) {
            case PROVINCE:
                addressProvider.provideProvinces(new Receiver<Province>(level, ticket));
                break;
            case CITY:
                addressProvider.provideCitiesWith(parentId, new Receiver<City>(level, ticket));
                break;
            case COUNTY:
                addressProvider.provideCountiesWith(parentId, new Receiver<County>(level, ticket));
                break;
            default:
                addressProvider.provideStreetsWith(parentId, new Receiver<Street>(level, ticket));
                break;
        }
    }

    private void receive(int level, int ticket, List<?> data) {
        if (ticket != requestCount) {
            return;
        }
        if (data == null || data.isEmpty()) {
            // No choices below the last pick: the address is complete. With no provinces at all
            // there is nothing to pick.
            if (level > PROVINCE) {
                finish();
            }
            return;
        }
        choices.set(level, new ArrayList<Object>(data));
        shownLevel = level;
        refresh();
    }

    private void finish() {
        if (listener != null) {
            listener.onAddressSelected((Province) pickOf(PROVINCE), (City) pickOf(CITY),
                    (County) pickOf(COUNTY), (Street) pickOf(STREET));
        }
    }

    private Object pickOf(int level) {
        List<?> list = choices.get(level);
        if (list == null || picked[level] < 0) {
            return null;
        }
        return list.get(picked[level]);
    }

    private void clearFrom(int level) {
        for (int i = level; i < LEVELS; i++) {
            choices.set(i, null);
            picked[i] = -1;
        }
    }

    private void refresh() {
        updateTabs();
        adapter.notifyDataSetChanged();
        // A level shown again scrolls to its pick; a level shown anew starts at its top.
        listView.setSelection(picked[shownLevel] >= 0 ? picked[shownLevel] : 0);
    }

    private void updateTabs() {
        for (int i = 0; i < LEVELS; i++) {
            TextView tab = tabs[i];
            if (choices.get(i) == null) {
                tab.setVisibility(View.GONE);
                continue;
            }
            tab.setVisibility(View.VISIBLE);
            Object pick = pickOf(i);
            tab.setText(pick == null ? HINT : nameOf(pick));
            tab.setTextColor(i == shownLevel ? COLOR_CURRENT : COLOR_TEXT);
        }
    }

    private static int idOf(Object item) {
        if (item instanceof Province) {
            return ((Province) item).id;
        } else if (item instanceof City) {
            return ((City) item).id;
        } else if (item instanceof County) {
            return ((County) item).id;
        }
        return ((Street) item).id;
    }

    private static String nameOf(Object item) {
        if (item instanceof Province) {
            return ((Province) item).name;
        } else if (item instanceof City) {
            return ((City) item).name;
        } else if (item instanceof County) {
            return ((County) item).name;
        }
        return ((Street) item).name;
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Brings a provider's answer to the main thread. */
    private class Receiver<T> implements AddressProvider.AddressReceiver<T> {
        private final int level;
        private final int ticket;

        Receiver(int level, int ticket) {
            this.level = level;
            this.ticket = ticket;
        }

        @Override
        public void send(final List<T> data) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                receive(level, ticket, data);
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        receive(level, ticket, data);
                    }
                });
            }
        }
    }

    private class ChoiceAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            List<?> list = choices.get(shownLevel);
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return choices.get(shownLevel).get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = (TextView) convertView;
            if (row == null) {
                row = new TextView(context);
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setMinHeight(dp(44));
                row.setPadding(dp(16), 0, dp(16), 0);
            }
            row.setText(nameOf(getItem(position)));
            row.setTextColor(position == picked[shownLevel] ? COLOR_CURRENT : COLOR_TEXT);
            return row;
        }
    }
}
