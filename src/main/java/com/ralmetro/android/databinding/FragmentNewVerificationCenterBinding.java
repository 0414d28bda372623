/*
 * Abstract binding base holding thirty-two view references from one layout: seven step icons, two
 * option containers, ten numbered containers, a status icon, a title, and a mix of labels and
 * badges. All of them are public and final and are assigned once by the constructor. It declares
 * no variables or setters, so any change to what is shown goes through these views directly.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;

public abstract class FragmentNewVerificationCenterBinding extends ViewDataBinding {
  /**
   * The seven step icons are plain ImageViews. Their count does not match the ten step containers
   * below, so do not assume one icon per container by index.
   */
  @NonNull
  public final ImageView firstStepIcon;

  @NonNull
  public final ImageView secondStepIcon;

  @NonNull
  public final ImageView thirdStepIcon;

  @NonNull
  public final ImageView fourthStepIcon;

  @NonNull
  public final ImageView fifthStepIcon;

  @NonNull
  public final ImageView sixthStepIcon;

  @NonNull
  public final ImageView seventhStepIcon;

  /**
   * Typed as RadiusLinearLayout from the imported radius view package, so callers get that class's
   * API without a cast.
   */
  @NonNull
  public final RadiusLinearLayout idCardOption;

  @NonNull
  public final RadiusLinearLayout passportOption;

  /**
   * Ten containers named one to ten. Only the names give their order, and nothing in this class
   * ties them to the icons or labels.
   */
  @NonNull
  public final LinearLayout stepOneContainer;

  @NonNull
  public final LinearLayout stepTwoContainer;

  @NonNull
  public final LinearLayout stepThreeContainer;

  @NonNull
  public final LinearLayout stepFourContainer;

  @NonNull
  public final LinearLayout stepFiveContainer;

  @NonNull
  public final LinearLayout stepSixContainer;

  @NonNull
  public final LinearLayout stepSevenContainer;

  @NonNull
  public final LinearLayout stepEightContainer;

  @NonNull
  public final LinearLayout stepNineContainer;

  @NonNull
  public final LinearLayout stepTenContainer;

  /**
   * A single status icon, separate from the seven step icons.
   */
  @NonNull
  public final ImageView statusIcon;

  /**
   * titleText and the four badges are RadiusTextView, while the seven labels are plain TextView.
   * Labels and badges interleave (labelTwo, badgeOne, labelThree, badgeTwo and so on), and the
   * constructor parameters follow the same order.
   */
  @NonNull
  public final RadiusTextView titleText;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final RadiusTextView badgeOne;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final RadiusTextView badgeTwo;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final RadiusTextView badgeThree;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final RadiusTextView badgeFour;

  /**
   * All thirty-two views are passed by position, and many neighbours share a type, such as seven
   * ImageViews in a row and ten LinearLayouts in a row. A caller that shifts one argument still
   * compiles but stores the wrong view in each field, so the order must match exactly.
   */
  protected FragmentNewVerificationCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView firstStepIcon, ImageView secondStepIcon,
      ImageView thirdStepIcon, ImageView fourthStepIcon, ImageView fifthStepIcon,
      ImageView sixthStepIcon, ImageView seventhStepIcon, RadiusLinearLayout idCardOption,
      RadiusLinearLayout passportOption, LinearLayout stepOneContainer,
      LinearLayout stepTwoContainer, LinearLayout stepThreeContainer,
      LinearLayout stepFourContainer, LinearLayout stepFiveContainer,
      LinearLayout stepSixContainer, LinearLayout stepSevenContainer,
      LinearLayout stepEightContainer, LinearLayout stepNineContainer,
      LinearLayout stepTenContainer, ImageView statusIcon, RadiusTextView titleText,
      TextView labelOne, TextView labelTwo, RadiusTextView badgeOne, TextView labelThree,
      RadiusTextView badgeTwo, TextView labelFour, TextView labelFive, TextView labelSix,
      RadiusTextView badgeThree, TextView labelSeven, RadiusTextView badgeFour) {
    // The @NonNull marks are annotations only. The constructor stores each argument as given
    // without checking it.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstStepIcon = firstStepIcon;
    this.secondStepIcon = secondStepIcon;
    this.thirdStepIcon = thirdStepIcon;
    this.fourthStepIcon = fourthStepIcon;
    this.fifthStepIcon = fifthStepIcon;
    this.sixthStepIcon = sixthStepIcon;
    this.seventhStepIcon = seventhStepIcon;
    this.idCardOption = idCardOption;
    this.passportOption = passportOption;
    this.stepOneContainer = stepOneContainer;
    this.stepTwoContainer = stepTwoContainer;
    this.stepThreeContainer = stepThreeContainer;
    this.stepFourContainer = stepFourContainer;
    this.stepFiveContainer = stepFiveContainer;
    this.stepSixContainer = stepSixContainer;
    this.stepSevenContainer = stepSevenContainer;
    this.stepEightContainer = stepEightContainer;
    this.stepNineContainer = stepNineContainer;
    this.stepTenContainer = stepTenContainer;
    this.statusIcon = statusIcon;
    this.titleText = titleText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.badgeOne = badgeOne;
    this.labelThree = labelThree;
    this.badgeTwo = badgeTwo;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.badgeThree = badgeThree;
    this.labelSeven = labelSeven;
    this.badgeFour = badgeFour;
  }
}
