package com.example.administrator.wechatstorevip.myview;

import android.content.Context;

import chihane.jdaddressselector.AddressProvider;
import chihane.jdaddressselector.BottomDialog;

/**
 * The address picker shown at the bottom of the screen, fed by the given AddressProvider. It
 * closes itself once an address has been chosen.
 */
public class MyBottomDialog extends BottomDialog {

    public MyBottomDialog(Context context) {
        super(context);
    }

    public void setAddressProvider(AddressProvider addressProvider) {
        getSelector().setAddressProvider(addressProvider);
    }
}
