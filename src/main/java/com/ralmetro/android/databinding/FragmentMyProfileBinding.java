/*
 * Abstract binding base holding nine view references from one layout: a plain View, an ImageView,
 * two LinearLayouts, a RecyclerView, a TabLayout, the included toolbar binding and two TextViews.
 * Each is public and final, and each is set once by the constructor.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentMyProfileBinding extends ViewDataBinding {
  @NonNull
  public final View profileView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final RecyclerView rewardsList;

  @NonNull
  public final TabLayout profileTabs;

  @NonNull
  public final ToolbarSectionBinding toolbarSection;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView emailText;

  /**
   * Arguments are stored by position. Neighbours of the same type, such as the two LinearLayouts
   * or the two TextViews, could be swapped and the code would still compile, but each field would
   * then hold the other view.
   */
  protected FragmentMyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View profileView, ImageView avatarImage, LinearLayout leftContainer,
      LinearLayout rightContainer, RecyclerView rewardsList, TabLayout profileTabs,
      ToolbarSectionBinding toolbarSection, TextView nameText, TextView emailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileView = profileView;
    this.avatarImage = avatarImage;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.rewardsList = rewardsList;
    this.profileTabs = profileTabs;
    this.toolbarSection = toolbarSection;
    this.nameText = nameText;
    this.emailText = emailText;
  }
}
