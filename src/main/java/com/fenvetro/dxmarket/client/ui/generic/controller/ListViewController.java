/*
 * Controller whose content is a GenericListView made by the subclass, with this controller
 * subscribed to the list's event performer.
 */
package com.fenvetro.dxmarket.client.ui.generic.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.list.GenericListView;

public abstract class ListViewController<T, ILV extends GenericListView<T>> extends IndicationViewController {

    private ILV list;

    public ListViewController(Context context) {
        super(context);
    }

    @Override
    protected View createViewImpl(LayoutInflater inflater) {
        list = newList(getContext(), inflater);
        // Events fired by the list reach this controller's onEvent and, unless handled there, are
        // forwarded on by ViewController.
        list.getPerformer().addListener(this);
        return list;
    }

    protected abstract ILV newList(Context context, LayoutInflater inflater);

    protected ILV getList() {
        return list;
    }
}
