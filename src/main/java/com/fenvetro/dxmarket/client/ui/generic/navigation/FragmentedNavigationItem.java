/*
 * A navigation entry that opens a fragment built reflectively from a given fragment class. Each
 * constructor creates one throwaway instance of that class only to ask whether it adds itself to
 * the back stack, and caches the answer for hasRoot. newDefaultFragment later builds the real
 * instance the same way. visitBy dispatches to the visitor's fragment-specific method instead of
 * visitDefault, which lets view holders treat these items differently.
 */
package com.fenvetro.dxmarket.client.ui.generic.navigation;

import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;
import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActivityHelper;
import com.fenvetro.dxmarket.client.ui.generic.navigation.visitor.NavigationItemVisitor;

public class FragmentedNavigationItem extends NavigationItem<NavigationItemVisitor> {
    /**
     * Needs an accessible no-argument constructor, because every constructor here instantiates it
     * at once through newFragmentImpl.
     */
    private final Class<? extends GenericFragment> mFragmentClass;
    /**
     * Read once from the probe instance at construction and never recomputed.
     */
    private final boolean mHasRoot;

    /**
     * optional unique tag to be used to lookup fragment
     */
    private final String tag;


    public FragmentedNavigationItem(int iconId, int textId,
                                    Class<? extends GenericFragment> fragmentClass) {
        this(null, iconId, textId, fragmentClass);
    }

    public FragmentedNavigationItem(String id, int iconId, int textId,
                                    Class<? extends GenericFragment> fragmentClass) {
        // Passes -1 as the button resource id, so view holders, which require a positive id, show
        // no action button.
        this(id, iconId, textId, -1, fragmentClass);
    }

    /**
     * Sub-category form: the parent constructor it calls sets icon 0, button -1 and badge -1, so
     * the row shows neither icon, badge nor button.
     */
    public FragmentedNavigationItem(String id, int textId, Class<? extends GenericFragment> fragmentClass, String parentCategoryName) {
        super(id, textId, -1, parentCategoryName);
        mFragmentClass = fragmentClass;
        mHasRoot = newFragmentImpl(fragmentClass).addToBackstack();
        tag = null;
    }

    public FragmentedNavigationItem(String id, int iconId, int textId,
                                    Class<? extends GenericFragment> fragmentClass, String tag) {
        super(id, iconId, textId, -1);
        mFragmentClass = fragmentClass;
        mHasRoot = newFragmentImpl(fragmentClass).addToBackstack();
        this.tag = tag;
    }

    public FragmentedNavigationItem(String id, int iconId, int textId, int buttonResourceId,
                                    Class<? extends GenericFragment> fragmentClass) {
        super(id, iconId, textId, buttonResourceId);
        mFragmentClass = fragmentClass;
        mHasRoot = newFragmentImpl(fragmentClass).addToBackstack();
        tag = null;
    }

    public FragmentedNavigationItem(String id, int iconId, String textStr,
                                    Class<? extends GenericFragment> fragmentClass, String tag) {
        // textId becomes -1 in the parent, so the title is taken from textStr; there is no click
        // action.
        super(id, iconId, textStr, -1, null);
        mFragmentClass = fragmentClass;
        mHasRoot = newFragmentImpl(fragmentClass).addToBackstack();
        this.tag = tag;
    }

    public FragmentedNavigationItem(int iconId, int textId,
                                    Class<? extends GenericFragment> fragmentClass, String tag) {
        // No item id is set and the button id is -1.
        super(iconId, textId);
        mFragmentClass = fragmentClass;
        mHasRoot = newFragmentImpl(fragmentClass).addToBackstack();
        this.tag = tag;
    }

    public FragmentedNavigationItem(int iconId, String menuTitle,
                                    Class<? extends GenericFragment> fragmentClass, String tag) {
        super(null, iconId, menuTitle, -1, null);
        mFragmentClass = fragmentClass;
        mHasRoot = newFragmentImpl(fragmentClass).addToBackstack();
        this.tag = tag;
    }

    @Override
    public void visitBy(NavigationItemVisitor visitor) {
        visitor.visit(this);
    }

    public String getTag() {
        return tag;
    }

    public boolean hasRoot() {
        return mHasRoot;
    }

    public GenericFragment newDefaultFragment() {
        return newFragmentImpl(mFragmentClass);
    }

    /**
     * Wraps any reflective failure, such as an abstract class or a missing no-argument
     * constructor, in an unchecked exception. A bad class therefore fails while the item is being
     * built.
     */
    protected GenericFragment newFragmentImpl(Class<? extends GenericFragment> fragmentClass) {
        try {
            return fragmentClass.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Does nothing here; subclasses can override it to adjust a fragment using the activity
     * helper.
     */
    public void prepareFragment(GenericFragment fragment,
                                AbstractActivityHelper<?> activityHelper) {
    }

}
