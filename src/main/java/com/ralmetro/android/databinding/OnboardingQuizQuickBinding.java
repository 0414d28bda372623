/*
 * Holds typed references to the views of the quick-quiz onboarding screen, along with the view
 * model slot. These are the included step header, a question text and a hint text, three answer
 * buttons, an answers list and a progress bar. The constructor only stores the references it
 * receives, and setViewModel is left to a subclass.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressBar;

import ua.ralnorex.cosmos.ui.onboarding.steps.quicklyquiz.OnboardingQuizQuickViewModel;
import ua.ralnorex.cosmos.ui.onboarding.view.KeyboardRecyclerView;

public abstract class OnboardingQuizQuickBinding extends ViewDataBinding {

  public final OnboardingStepHeaderBinding stepHeader;

  public final RadiusTextView answerButton1;

  public final CosmosProgressBar progressBar;

  public final RadiusTextView answerButton2;

  public final TextView questionText;

  public final RadiusTextView answerButton3;

  public final TextView hintText;

  public final KeyboardRecyclerView answersList;

  /**
   * Null until setViewModel is called; getViewModel returns it exactly as stored.
   */
  protected OnboardingQuizQuickViewModel mViewModel;

  protected OnboardingQuizQuickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OnboardingStepHeaderBinding stepHeader, RadiusTextView answerButton1,
      CosmosProgressBar progressBar, RadiusTextView answerButton2, TextView questionText,
      RadiusTextView answerButton3, TextView hintText, KeyboardRecyclerView answersList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stepHeader = stepHeader;
    this.answerButton1 = answerButton1;
    this.progressBar = progressBar;
    this.answerButton2 = answerButton2;
    this.questionText = questionText;
    this.answerButton3 = answerButton3;
    this.hintText = hintText;
    this.answersList = answersList;
  }
  /**
   * Implementations are expected to store the model in mViewModel, which getViewModel reads back.
   */
  public abstract void setViewModel(OnboardingQuizQuickViewModel viewModel);

    public OnboardingQuizQuickViewModel getViewModel() {
        return mViewModel;
    }
}
