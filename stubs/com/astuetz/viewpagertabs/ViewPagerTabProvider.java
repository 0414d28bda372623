// Stand-in for astuetz ViewPagerTabs' com.astuetz.viewpagertabs.ViewPagerTabProvider (unpublished
// library): gives the title of each page's tab.
package com.astuetz.viewpagertabs;

public interface ViewPagerTabProvider {
    String getTitle(int position);
}
