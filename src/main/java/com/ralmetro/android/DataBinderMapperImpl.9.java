package com.ralmetro.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ralmetro.android.databinding.WithdrawFailedFragmentBindingImpl;
import com.ralmetro.android.databinding.WithdrawInputFragmentBindingImpl;
import com.ralmetro.android.databinding.WithdrawMenuItemBindingImpl;
import com.ralmetro.android.databinding.WithdrawPendingFragmentBindingImpl;
import com.ralmetro.android.databinding.WithdrawResultBottomItemBindingImpl;
import com.ralmetro.android.databinding.WithdrawResultFieldItemBindingImpl;
import com.ralmetro.android.databinding.WithdrawResultMethodItemBindingImpl;
import com.ralmetro.android.databinding.WithdrawSelectAccountItemBindingImpl;
import com.ralmetro.android.databinding.WithdrawSelectHeadItemBindingImpl;
import com.ralmetro.android.databinding.WithdrawSelectMethodErorTipsItemBindingImpl;
import com.ralmetro.android.databinding.WithdrawSelectMethodFragmentBindingImpl;
import com.ralmetro.android.databinding.WithdrawSelectMethodItemBindingImpl;
import com.ralmetro.android.databinding.WithdrawSelectMethodUnableItemBindingImpl;
import com.ralmetro.android.databinding.WithdrawSelectMethodUnableTitleItemBindingImpl;
import com.ralmetro.android.databinding.WithdrawStartFramentBindingImpl;
import com.ralmetro.android.databinding.WithdrawSuccessFragmentBindingImpl;
import com.ralmetro.android.databinding.Withdrawal2AccountItemBindingImpl;
import com.ralmetro.android.databinding.Withdrawal2BottomsheetBindingImpl;
import com.ralmetro.android.databinding.Withdrawal2BottomsheetFooterBindingImpl;
import com.ralmetro.android.databinding.Withdrawal2CancelSuccessBindingImpl;
import com.ralmetro.android.databinding.Withdrawal2ContainerFragmentBindingImpl;
import com.ralmetro.android.databinding.Withdrawal2FailureBindingImpl;
import com.ralmetro.android.databinding.Withdrawal2MainBindingImpl;
import com.ralmetro.android.databinding.Withdrawal2MainErrorFundsBindingImpl;
import com.ralmetro.android.databinding.Withdrawal2MainErrorServerBindingImpl;
import com.ralmetro.android.databinding.Withdrawal2MainErrorVerificationBindingImpl;
import com.ralmetro.android.databinding.Withdrawal2MethodItemBindingImpl;
import com.ralmetro.android.databinding.Withdrawal2MethodsBindingImpl;
import com.ralmetro.android.databinding.Withdrawal2RequestsBindingImpl;
import com.ralmetro.android.databinding.Withdrawal2SuccessBindingImpl;
import com.ralmetro.android.databinding.WithdrawalAvailableLayoutBindingImpl;
import com.ralmetro.android.databinding.WithdrawalRequestItemBindingImpl;

/**
 * Maps a view and its tag to a generated binding class. Each numeric id stands for one layout, and
 * the view's tag must name that same layout before a binding is built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Handles the internal layout ids 801 to 832 (withdrawal screens)
  private final ViewDataBinding createWithdrawalBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every case either returns a new binding or throws. Control only falls out of the switch for
    // ids that no case lists.
    switch(internalId) {
      case  801: {
        // The string literal comes first in the equals call, so a null tag compares false instead
        // of raising a NullPointerException. A view with no tag therefore reaches the throw below,
        // and the message reads "Received: null".
        if ("layout/withdraw_failed_fragment_0".equals(tag)) {
          return new WithdrawFailedFragmentBindingImpl(component, view);
        }
        // If the id and the tag disagree, this throws instead of trying the other cases. A view is
        // never bound with the class of a different layout, even one with a similar name.
        throw new IllegalArgumentException("The tag for withdraw_failed_fragment is invalid. Received: " + tag);
      }
      case  802: {
        if ("layout/withdraw_input_fragment_0".equals(tag)) {
          return new WithdrawInputFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for withdraw_input_fragment is invalid. Received: " + tag);
      }
      case  803: {
        if ("layout/withdraw_menu_item_0".equals(tag)) {
          return new WithdrawMenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for withdraw_menu_item is invalid. Received: " + tag);
      }
      case  804: {
        if ("layout/withdraw_pending_fragment_0".equals(tag)) {
          return new WithdrawPendingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for withdraw_pending_fragment is invalid. Received: " + tag);
      }
      case  805: {
        if ("layout/withdraw_result_bottom_item_0".equals(tag)) {
          return new WithdrawResultBottomItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for withdraw_result_bottom_item is invalid. Received: " + tag);
      }
      case  806: {
        if ("layout/withdraw_result_field_item_0".equals(tag)) {
          return new WithdrawResultFieldItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for withdraw_result_field_item is invalid. Received: " + tag);
      }
      case  807: {
        if ("layout/withdraw_result_method_item_0".equals(tag)) {
          return new WithdrawResultMethodItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for withdraw_result_method_item is invalid. Received: " + tag);
      }
      case  808: {
        if ("layout/withdraw_select_account_item_0".equals(tag)) {
          return new WithdrawSelectAccountItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for withdraw_select_account_item is invalid. Received: " + tag);
      }
      case  809: {
        if ("layout/withdraw_select_head_item_0".equals(tag)) {
          return new WithdrawSelectHeadItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for withdraw_select_head_item is invalid. Received: " + tag);
      }
      case  810: {
        // The tag, the message text and the class name all use the spelling "eror". Renaming any
        // one of them without the others sends every view of this layout to the throw.
        if ("layout/withdraw_select_method_eror_tips_item_0".equals(tag)) {
          return new WithdrawSelectMethodErorTipsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for withdraw_select_method_eror_tips_item is invalid. Received: " + tag);
      }
      case  811: {
        if ("layout/withdraw_select_method_fragment_0".equals(tag)) {
          return new WithdrawSelectMethodFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for withdraw_select_method_fragment is invalid. Received: " + tag);
      }
      case  812: {
        if ("layout/withdraw_select_method_item_0".equals(tag)) {
          return new WithdrawSelectMethodItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for withdraw_select_method_item is invalid. Received: " + tag);
      }
      case  813: {
        if ("layout/withdraw_select_method_unable_item_0".equals(tag)) {
          return new WithdrawSelectMethodUnableItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for withdraw_select_method_unable_item is invalid. Received: " + tag);
      }
      case  814: {
        if ("layout/withdraw_select_method_unable_title_item_0".equals(tag)) {
          return new WithdrawSelectMethodUnableTitleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for withdraw_select_method_unable_title_item is invalid. Received: " + tag);
      }
      case  815: {
        // "frament" is spelled the same way in the tag, the message and the binding class.
        // Changing one of them alone makes the equals check fail.
        if ("layout/withdraw_start_frament_0".equals(tag)) {
          return new WithdrawStartFramentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for withdraw_start_frament is invalid. Received: " + tag);
      }
      case  816: {
        if ("layout/withdraw_success_fragment_0".equals(tag)) {
          return new WithdrawSuccessFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for withdraw_success_fragment is invalid. Received: " + tag);
      }
      case  817: {
        // The withdrawal2 layouts take the ids right after the withdraw ones, starting at 817.
        // They are checked the same way as every other case here.
        if ("layout/withdrawal2_account_item_0".equals(tag)) {
          return new Withdrawal2AccountItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for withdrawal2_account_item is invalid. Received: " + tag);
      }
      case  818: {
        if ("layout/withdrawal2_bottomsheet_0".equals(tag)) {
          return new Withdrawal2BottomsheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for withdrawal2_bottomsheet is invalid. Received: " + tag);
      }
      case  819: {
        if ("layout/withdrawal2_bottomsheet_footer_0".equals(tag)) {
          return new Withdrawal2BottomsheetFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for withdrawal2_bottomsheet_footer is invalid. Received: " + tag);
      }
      case  820: {
        if ("layout/withdrawal2_cancel_success_0".equals(tag)) {
          return new Withdrawal2CancelSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for withdrawal2_cancel_success is invalid. Received: " + tag);
      }
      case  821: {
        if ("layout/withdrawal2_container_fragment_0".equals(tag)) {
          return new Withdrawal2ContainerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for withdrawal2_container_fragment is invalid. Received: " + tag);
      }
      case  822: {
        if ("layout/withdrawal2_failure_0".equals(tag)) {
          return new Withdrawal2FailureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for withdrawal2_failure is invalid. Received: " + tag);
      }
      case  823: {
        if ("layout/withdrawal2_main_0".equals(tag)) {
          return new Withdrawal2MainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for withdrawal2_main is invalid. Received: " + tag);
      }
      case  824: {
        if ("layout/withdrawal2_main_error_funds_0".equals(tag)) {
          return new Withdrawal2MainErrorFundsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for withdrawal2_main_error_funds is invalid. Received: " + tag);
      }
      case  825: {
        if ("layout/withdrawal2_main_error_server_0".equals(tag)) {
          return new Withdrawal2MainErrorServerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for withdrawal2_main_error_server is invalid. Received: " + tag);
      }
      case  826: {
        if ("layout/withdrawal2_main_error_verification_0".equals(tag)) {
          return new Withdrawal2MainErrorVerificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for withdrawal2_main_error_verification is invalid. Received: " + tag);
      }
      case  827: {
        if ("layout/withdrawal2_method_item_0".equals(tag)) {
          return new Withdrawal2MethodItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for withdrawal2_method_item is invalid. Received: " + tag);
      }
      case  828: {
        if ("layout/withdrawal2_methods_0".equals(tag)) {
          return new Withdrawal2MethodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for withdrawal2_methods is invalid. Received: " + tag);
      }
      case  829: {
        if ("layout/withdrawal2_requests_0".equals(tag)) {
          return new Withdrawal2RequestsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for withdrawal2_requests is invalid. Received: " + tag);
      }
      case  830: {
        if ("layout/withdrawal2_success_0".equals(tag)) {
          return new Withdrawal2SuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for withdrawal2_success is invalid. Received: " + tag);
      }
      case  831: {
        // The cases run in alphabetical order of layout name, with each id one higher than the
        // last. A layout added in the middle would shift every id after it, so the ids and the
        // tags must change together.
        if ("layout/withdrawal_available_layout_0".equals(tag)) {
          return new WithdrawalAvailableLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for withdrawal_available_layout is invalid. Received: " + tag);
      }
      case  832: {
        if ("layout/withdrawal_request_item_0".equals(tag)) {
          return new WithdrawalRequestItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for withdrawal_request_item is invalid. Received: " + tag);
      }
    }
    // Ids outside 801 to 832 return null here instead of throwing. Only an id that matches a case
    // with the wrong tag raises an exception.
    return null;
  }

}
