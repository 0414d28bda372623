/*
 * Turns a leverage value into five asset-class rows and shows them through a list adapter.
 * prepareAdapter builds the rows once, when the adapter is created, by calling
 * getLeverageListForCategories, and each row view reads the package-private fields of
 * AssetClassLeverage directly. Known values fill the rows from fixed ratios; any other value puts
 * the caller's result text in every row.
 */
package com.fenvetro.dxmobile.cosmos.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.fenvetro.mobtr.util.ArrayList;
import com.ralmetro.android.R;

import java.util.List;

public class AssetClassesUtil {

    public static ListAdapter prepareAdapter(int per, String result, Context c) {
        return new BaseAdapter() {
            // The rows are captured when the adapter is created, so a later change to per or
            // result needs a new adapter.
            final List<AssetClassLeverage> list = getLeverageListForCategories(per, result, c);

            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public Object getItem(int position) {
                return list.get(position);
            }

            @Override
            public long getItemId(int position) {
                // Rows carry no stable ids; every position reports 0.
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row view is reused and only its two texts are reset; otherwise a new
                // one is inflated from layout Pb with no parent.
                if (convertView == null) {
                    LayoutInflater inflater = LayoutInflater.from(c);
                    convertView = inflater.inflate(R.layout.Pb, null);
                }
                TextView assetName = convertView.findViewById(R.id.qE);
                TextView assetLeverageValue = convertView.findViewById(R.id.rE);
                assetName.setText(list.get(position).assetName);
                assetLeverageValue.setText(list.get(position).assetLeverageValue);
                return convertView;
            }
        };
    }

    public static List<AssetClassLeverage> getLeverageListForCategories(int per, String result, Context c) {
        // A capacity of 5 matches the five rows that every branch adds, always in the order Forex,
        // Shares, Commodities, Bonds/Indices, ETFs.
        final List<AssetClassLeverage> list = new ArrayList(5);
        switch (per) {
            // For the known values Shares stays at 1:20 and the other rows mostly echo per; for
            // example, 50 gives Forex 1:50 and Commodities 1:50.
            case 25:
                list.add(new AssetClassLeverage("Forex", "1:25"));
                list.add(new AssetClassLeverage("Shares", "1:20"));
                list.add(new AssetClassLeverage("Commodities", "1:25"));
                list.add(new AssetClassLeverage("Bonds/Indices", "1:25"));
                list.add(new AssetClassLeverage("ETFs", "1:25"));
                break;
            case 33:
                list.add(new AssetClassLeverage("Forex", "1:33"));
                list.add(new AssetClassLeverage("Shares", "1:20"));
                list.add(new AssetClassLeverage("Commodities", "1:33"));
                list.add(new AssetClassLeverage("Bonds/Indices", "1:33"));
                list.add(new AssetClassLeverage("ETFs", "1:33"));
                break;
            case 50:
                list.add(new AssetClassLeverage("Forex", "1:50"));
                list.add(new AssetClassLeverage("Shares", "1:20"));
                list.add(new AssetClassLeverage("Commodities", "1:50"));
                list.add(new AssetClassLeverage("Bonds/Indices", "1:50"));
                list.add(new AssetClassLeverage("ETFs", "1:50"));
                break;
            case 100:
                list.add(new AssetClassLeverage("Forex", "1:100"));
                list.add(new AssetClassLeverage("Shares", "1:20"));
                list.add(new AssetClassLeverage("Commodities", "1:100"));
                list.add(new AssetClassLeverage("Bonds/Indices", "1:100"));
                list.add(new AssetClassLeverage("ETFs", "1:100"));
                break;
            // From 200 up the rows stop tracking per: ETFs stays at 1:100, Bonds/Indices comes
            // from a string resource, and 300 keeps Commodities at 1:200. These two cases are the
            // only ones that read c here.
            case 200:
                list.add(new AssetClassLeverage("Forex", "1:200"));
                list.add(new AssetClassLeverage("Shares", "1:20"));
                list.add(new AssetClassLeverage("Commodities", "1:200"));
                list.add(new AssetClassLeverage("Bonds/Indices", c.getString(R.string.a5)));
                list.add(new AssetClassLeverage("ETFs", "1:100"));
                break;
            case 300:
                list.add(new AssetClassLeverage("Forex", "1:300"));
                list.add(new AssetClassLeverage("Shares", "1:20"));
                list.add(new AssetClassLeverage("Commodities", "1:200"));
                list.add(new AssetClassLeverage("Bonds/Indices", c.getString(R.string.b5)));
                list.add(new AssetClassLeverage("ETFs", "1:100"));
                break;
            default:
                // Any other per, for example 75, shows result unchanged in all five rows, so it
                // must already be display text.
                list.add(new AssetClassLeverage("Forex", result));
                list.add(new AssetClassLeverage("Shares", result));
                list.add(new AssetClassLeverage("Commodities", result));
                list.add(new AssetClassLeverage("Bonds/Indices", result));
                list.add(new AssetClassLeverage("ETFs", result));
                break;
        }

        return list;
    }

    /**
     * Plain holder for one row; both values are stored as given.
     */
    static public class AssetClassLeverage {

        String assetName;
        String assetLeverageValue;

        public AssetClassLeverage(String assetName, String assetLeverageValue) {
            this.assetName = assetName;
            this.assetLeverageValue = assetLeverageValue;
        }
    }
}
