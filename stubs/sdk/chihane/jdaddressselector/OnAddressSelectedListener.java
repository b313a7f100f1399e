// Stand-in for the address selector's result callback (chihane.jdaddressselector.OnAddressSelectedListener),
// written from ShopEditActivity.showAddressWindow.
package chihane.jdaddressselector;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

/**
 * Told once the user has picked down to the last level that has choices; the levels below it
 * are null.
 */
public interface OnAddressSelectedListener {
    void onAddressSelected(Province province, City city, County county, Street street);
}
