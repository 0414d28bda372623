package com.fenvetro.dxmobile.cosmos.ui.fragment;

import android.os.Bundle;

/**
 * The trading screen opened for one category from the menu. The category's name is its back stack
 * entry, so opening the same category again finds the same entry.
 */
public class CosmosCategoryFragment extends MyTradingFragment {
    private static final String CATEGORY_NAME_KEY = "category_name";

    public static CosmosCategoryFragment newInstance(String categoryName) {
        CosmosCategoryFragment fragment = new CosmosCategoryFragment();
        Bundle arguments = new Bundle();
        arguments.putString(CATEGORY_NAME_KEY, categoryName);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public String getBackStackName() {
        return getArguments().getString(CATEGORY_NAME_KEY);
    }
}
