/*
 * Holds typed references to every view of the deposit payment detail layout, together with the
 * TransactionStatusItem they display. The layout has a header with a status icon, three barriers
 * and a container of paired label and value views, one pair per transaction attribute. The
 * constructor stores each view under the field of the same name. The item is set by a subclass
 * through setItem and read back with getItem, so this type carries no binding logic of its own.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.payment.entity.TransactionStatusItem;

public abstract class LayoutDepositPaymentDetailBinding extends ViewDataBinding {
  /**
   * Every label field has a matching value field. Some are AppCompatTextView and some plain
   * TextView, so code that handles a pair the same way should use the shared TextView type, which
   * AppCompatTextView extends.
   */
  public final AppCompatTextView accountLabel;

  public final TextView accountValue;

  /**
   * ConstraintLayout barriers show no content; each takes its position from the edges of the views
   * it references.
   */
  public final Barrier barrierCenter;

  public final Barrier barrierEnd;

  public final Barrier barrierStart;

  public final TextView bankLabel;

  public final TextView bankValue;

  public final AppCompatTextView cardLabel;

  public final TextView cardValue;

  public final TextView commentLabel;

  public final AppCompatTextView commentValue;

  public final TextView dateLabel;

  public final AppCompatTextView dateValue;

  public final TextView feeLabel;

  public final TextView feeValue;

  /**
   * Two ConstraintLayout containers: one for the header area and one for the details area.
   */
  public final ConstraintLayout headerLayout;

  public final ConstraintLayout detailsLayout;

  public final TextView amountLabel;

  public final TextView amountValue;

  public final AppCompatTextView methodLabel;

  public final TextView methodValue;

  public final TextView netLabel;

  public final TextView netValue;

  public final TextView referenceLabel;

  public final AppCompatTextView referenceValue;

  public final AppCompatImageView statusIcon;

  public final AppCompatTextView statusLabel;

  public final TextView statusValue;

  public final AppCompatTextView totalLabel;

  public final TextView totalValue;

  public final TextView refundLabel;

  public final TextView refundValue;

  /**
   * The LinearLayout that the detail rows sit in.
   */
  public final LinearLayout rowsContainer;

  public final AppCompatTextView timeLabel;

  public final AppCompatTextView timeValue;

  /**
   * Null until setItem stores one.
   */
  protected TransactionStatusItem mItem;

  /**
   * A subclass passes the views by position, so this parameter order, which differs from the field
   * order above, is the contract it must follow; any view added to the layout needs a new
   * parameter and a matching assignment.
   */
  protected LayoutDepositPaymentDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierCenter, Barrier barrierEnd, Barrier barrierStart,
      ConstraintLayout headerLayout, ConstraintLayout detailsLayout, AppCompatImageView statusIcon,
      LinearLayout rowsContainer, TextView dateLabel, AppCompatTextView dateValue, TextView amountLabel,
      TextView amountValue, TextView feeLabel, TextView feeValue, AppCompatTextView referenceValue,
      TextView referenceLabel, AppCompatTextView methodLabel, TextView methodValue,
      AppCompatTextView accountLabel, TextView accountValue, AppCompatTextView cardLabel,
      TextView cardValue, TextView bankLabel, TextView bankValue, AppCompatTextView statusLabel,
      TextView statusValue, AppCompatTextView totalLabel, TextView totalValue, TextView commentLabel,
      AppCompatTextView commentValue, TextView refundLabel, TextView refundValue, TextView netLabel,
      TextView netValue, AppCompatTextView timeLabel, AppCompatTextView timeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierStart = barrierStart;
    this.barrierCenter = barrierCenter;
    this.barrierEnd = barrierEnd;
    this.headerLayout = headerLayout;
    this.detailsLayout = detailsLayout;
    this.statusIcon = statusIcon;
    this.rowsContainer = rowsContainer;
    this.dateLabel = dateLabel;
    this.dateValue = dateValue;
    this.amountLabel = amountLabel;
    this.amountValue = amountValue;
    this.feeLabel = feeLabel;
    this.feeValue = feeValue;
    this.referenceValue = referenceValue;
    this.referenceLabel = referenceLabel;
    this.methodLabel = methodLabel;
    this.methodValue = methodValue;
    this.accountLabel = accountLabel;
    this.accountValue = accountValue;
    this.cardLabel = cardLabel;
    this.cardValue = cardValue;
    this.bankLabel = bankLabel;
    this.bankValue = bankValue;
    this.statusLabel = statusLabel;
    this.statusValue = statusValue;
    this.totalLabel = totalLabel;
    this.totalValue = totalValue;
    this.commentLabel = commentLabel;
    this.commentValue = commentValue;
    this.refundLabel = refundLabel;
    this.refundValue = refundValue;
    this.netLabel = netLabel;
    this.netValue = netValue;
    this.timeLabel = timeLabel;
    this.timeValue = timeValue;
  }

  /**
   * Left to subclasses, which decide how storing an item leads to a rebind.
   */
  public abstract void setItem(TransactionStatusItem item);

    public TransactionStatusItem getItem() {
        return mItem;
    }
}
