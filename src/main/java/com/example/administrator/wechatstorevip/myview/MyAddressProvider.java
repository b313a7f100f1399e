/*
 * Serves provinces and cities to the jdaddressselector picker from a JSON array in a raw resource,
 * which is parsed once and cached in provinces. Each provide method calls getProvinces, builds its
 * list and passes it to the receiver before returning. provideCitiesWith looks for the province
 * whose id matches and numbers its cities. County and street requests always get an empty list.
 */
package com.example.administrator.wechatstorevip.myview;

import android.content.Context;

import com.example.administrator.wechatstorevip.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import chihane.jdaddressselector.AddressProvider;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

/**
 * Provinces and their cities from res/raw/address_province_city.json: an array of
 * {"id": province id, "name": ..., "cities": [city names]}. A city's id is its province id * 100
 * plus its place in the list (from 1). There are no counties or streets, so a picked city ends
 * the selection.
 */
public class MyAddressProvider implements AddressProvider {
    private Context mContext;
    /**
     * Null until the first getProvinces call, then kept for the life of this provider, so the
     * resource is read at most once.
     */
    private JSONArray provinces;

    public MyAddressProvider(Context context) {
        this.mContext = context;
    }

    @Override
    public void provideProvinces(AddressReceiver<Province> addressReceiver) {
        List<Province> list = new ArrayList<Province>();
        // Province ids come straight from the file, and the picker passes them back to
        // provideCitiesWith.
        JSONArray data = getProvinces();
        for (int i = 0; i < data.length(); i++) {
            JSONObject item = data.optJSONObject(i);
            Province province = new Province();
            province.id = item.optInt("id");
            province.name = item.optString("name");
            list.add(province);
        }
        addressReceiver.send(list);
    }

    @Override
    public void provideCitiesWith(int provinceId, AddressReceiver<City> addressReceiver) {
        List<City> list = new ArrayList<City>();
        JSONArray data = getProvinces();
        for (int i = 0; i < data.length(); i++) {
            JSONObject item = data.optJSONObject(i);
            // Every province is scanned, so a duplicated id would add the cities of both entries.
            if (item.optInt("id") != provinceId) {
                continue;
            }
            JSONArray cities = item.optJSONArray("cities");
            // A province with no "cities" array yields an empty list.
            for (int j = 0; cities != null && j < cities.length(); j++) {
                City city = new City();
                // Example: the third city (j = 2) of province 11 gets id 11 * 100 + 2 + 1 = 1103.
                city.id = provinceId * 100 + j + 1;
                city.name = cities.optString(j);
                list.add(city);
            }
        }
        addressReceiver.send(list);
    }

    @Override
    public void provideCountiesWith(int cityId, AddressReceiver<County> addressReceiver) {
        // An empty list here is what ends the selection after a city is picked.
        addressReceiver.send(new ArrayList<County>());
    }

    @Override
    public void provideStreetsWith(int countyId, AddressReceiver<Street> addressReceiver) {
        addressReceiver.send(new ArrayList<Street>());
    }

    /** Reads the file on first use; an unreadable file gives an empty list. */
    private JSONArray getProvinces() {
        if (provinces == null) {
            InputStream in = null;
            try {
                in = mContext.getResources().openRawResource(R.raw.address_province_city);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                // The whole resource is buffered first and then decoded as UTF-8 in one step, so
                // multi-byte characters are never split across reads.
                provinces = new JSONArray(new String(out.toByteArray(), "UTF-8"));
            } catch (IOException | JSONException e) {
                e.printStackTrace();
                // A failed read also leaves an empty array in the cache, so the file is not tried
                // again and callers get empty lists.
                provinces = new JSONArray();
            } finally {
                // Closed in finally so that a parse error still releases the resource stream.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return provinces;
    }
}
