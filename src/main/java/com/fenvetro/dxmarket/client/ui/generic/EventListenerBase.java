package com.fenvetro.dxmarket.client.ui.generic;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvetro.dxmarket.client.DXMarketApplication;

/**
 * Receives the trading events of the application on behalf of an activity.
 */
public abstract class EventListenerBase implements DXMarketApplication.EventListener {
    private final AppCompatActivity activity;

    public EventListenerBase(AppCompatActivity activity) {
        this.activity = activity;
    }

    protected AppCompatActivity getActivity() {
        return activity;
    }
}
