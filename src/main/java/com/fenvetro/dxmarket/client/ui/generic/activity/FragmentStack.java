/*
 * Keeps a stack of GenericFragment screens that share one container view. Each push or pop is
 * mirrored by a fragment transaction that replaces the container's content with the new top. The
 * constructor seeds the stack with one instance of the default class, passed through the listener
 * setter, and neither pop method removes that bottom entry. Callers read the current screen with
 * fragment(), and returnToDefault unwinds to the bottom entry, recreating it if it is not of the
 * default class.
 */
package com.fenvetro.dxmarket.client.ui.generic.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;

import java.util.Stack;

public class FragmentStack {

    /**
     * Hook the owner uses to attach its listeners to a newly created default fragment before it is
     * stacked; the fragment it returns is the one recorded.
     */
    public interface FragmentListenerSetter {
        GenericFragment listenTo(final GenericFragment f);
    }

    private final FragmentManager fragmentManager;
    private final Stack<GenericFragment> fragments = new Stack<>();
    private final int resourceId;
    private final Class<? extends GenericFragment> defaultClass;
    private final FragmentListenerSetter listenerSetter;

    /**
     * Returns false when only the bottom entry is left; otherwise discards the top and commits a
     * replace showing the fragment beneath it.
     */
    public boolean pop() {
        if(fragments.size()==1) return false;
        fragments.pop();
        final Fragment f = fragment();
        fragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).replace(resourceId,f).commit();
        return true;
    }

    /**
     * The transaction is committed before the fragment is recorded, so fragment() reports it as
     * soon as this call returns.
     */
    public void push(final GenericFragment f) {
        fragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).replace(resourceId,f).commit();
        fragments.push(f);
    }

    public void push(final GenericFragment f, String tag) {
        fragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).replace(resourceId,f,tag).commit();
        fragments.push(f);
    }

    /**
     * Pops one entry at a time, committing a replace for each, until the new top carries the tag.
     * Returns false if the current top already has the tag or the bottom is reached. Example: with
     * A, B and C stacked above the default, C on top, pop("A") removes C, sees B, recurses,
     * removes B, sees A and returns true. With no match the recursion stops at the bottom and
     * returns false.
     */
    public boolean pop(String tag) {
        if (fragments.size() == 1 || tag.equals(fragment().getTag())) {
            return false;
        }
        fragments.pop();
        final Fragment f = fragment();
        fragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).replace(resourceId, f).commit();
        return f.getTag() != null && f.getTag().equals(tag) ? true : pop(tag);
    }

    /**
     * addAsFragment chooses whether the default fragment is committed to the container now or only
     * recorded on the stack.
     */
    public FragmentStack(final FragmentListenerSetter listenerSetter, int resourceId,
                         Class<? extends GenericFragment> defaultClass,FragmentManager fragmentManager,boolean addAsFragment) {
        this.listenerSetter = listenerSetter;
        this.resourceId = resourceId;
        this.defaultClass = defaultClass;
        this.fragmentManager = fragmentManager;
        pushDefault(addAsFragment);
    }

    private void pushDefault(boolean addAsFragment) {
        try {
            // Any failure while instantiating the default class or attaching listeners is rethrown
            // as IllegalStateException before anything is pushed.
            final GenericFragment startFragment = listenerSetter.listenTo(defaultClass.newInstance());
            if (addAsFragment) {
                push(startFragment);
            } else {
                fragments.push(startFragment);
            }
        }catch (Exception e) {
            throw new IllegalStateException("No default constructor for "+defaultClass.getName()+" ;(",e);
        }
    }

    /**
     * Stack.peek throws EmptyStackException on an empty stack; the constructor leaves one entry.
     */
    public GenericFragment fragment() {
        return fragments.peek();
    }

    public boolean isDefault() {
        return fragments.size()==1;
    }

    /**
     * After popping down to one entry, a bottom that is not of the default class, as when listenTo
     * returned a fragment of another class, is removed and a fresh default is committed to the
     * container.
     */
    public void returnToDefault() {
        while(pop()) {}
        if(!defaultClass.isInstance(fragment())) {
            fragments.pop();
            pushDefault(true);
        }
    }
}
