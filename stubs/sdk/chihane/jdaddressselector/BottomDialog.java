// Stand-in for the address selector's bottom dialog (chihane.jdaddressselector.BottomDialog): a
// Dialog across the bottom of the screen holding an AddressSelector. The app's MyBottomDialog
// extends it and hands the selector its AddressProvider.
package chihane.jdaddressselector;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

public class BottomDialog extends Dialog {
    private final AddressSelector selector;
    private OnAddressSelectedListener listener;

    public BottomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        selector = new AddressSelector(context);
        // After a choice the listener (if any) gets the picks, and then the dialog closes itself.
        selector.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Province province, City city, County county, Street street) {
                if (listener != null) {
                    listener.onAddressSelected(province, city, county, street);
                }
                dismiss();
            }
        });
        setContentView(selector.getView());
        Window window = getWindow();
        if (window != null) {
            int height = (int) (256 * context.getResources().getDisplayMetrics().density + 0.5f);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    protected AddressSelector getSelector() {
        return selector;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }
}
