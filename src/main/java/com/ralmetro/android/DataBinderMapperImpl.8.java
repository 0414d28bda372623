package com.ralmetro.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ralmetro.android.databinding.ToolbarBackButtonComponentBindingImpl;
import com.ralmetro.android.databinding.ToolbarDropdownComponentBindingImpl;
import com.ralmetro.android.databinding.ToolbarImageButtonComponentBindingImpl;
import com.ralmetro.android.databinding.ToolbarImageLabelComponentBindingImpl;
import com.ralmetro.android.databinding.ToolbarInstrumentBoxComponentBindingImpl;
import com.ralmetro.android.databinding.ToolbarLabelComponentBindingImpl;
import com.ralmetro.android.databinding.ToolbarLogoComponentBindingImpl;
import com.ralmetro.android.databinding.ToolbarProgressSectionBindingImpl;
import com.ralmetro.android.databinding.ToolbarRichTextBoxComponentBindingImpl;
import com.ralmetro.android.databinding.ToolbarSearchBgComponentBindingImpl;
import com.ralmetro.android.databinding.ToolbarSearchBoxComponentBindingImpl;
import com.ralmetro.android.databinding.ToolbarSectionBindingImpl;
import com.ralmetro.android.databinding.ToolbarSectionFullScreenBindingImpl;
import com.ralmetro.android.databinding.ToolbarTextButtonComponentBindingImpl;
import com.ralmetro.android.databinding.ToolbarTitleComponentBindingImpl;
import com.ralmetro.android.databinding.ToolbarWarningButtonComponentBindingImpl;
import com.ralmetro.android.databinding.TopInstrumentItemBindingImpl;
import com.ralmetro.android.databinding.TopInstrumentsSectionBindingImpl;
import com.ralmetro.android.databinding.TourDialogItemBindingImpl;
import com.ralmetro.android.databinding.TourIntroBindingImpl;
import com.ralmetro.android.databinding.TourOverlayBindingImpl;
import com.ralmetro.android.databinding.TourPopupBindingImpl;
import com.ralmetro.android.databinding.TourSkipMenuItemBindingImpl;
import com.ralmetro.android.databinding.TourWindowOverlayBindingImpl;
import com.ralmetro.android.databinding.TradeEditingHeaderBindingImpl;
import com.ralmetro.android.databinding.TradeEditingInfoBindingImpl;
import com.ralmetro.android.databinding.TradeEditingPnlItemBindingImpl;
import com.ralmetro.android.databinding.TradeEditingSimpleTextPairBindingImpl;
import com.ralmetro.android.databinding.TradeEditingTextPairBindingImpl;
import com.ralmetro.android.databinding.TradeInstrumentItemBindingImpl;
import com.ralmetro.android.databinding.TradeInstrumentItemEuBindingImpl;
import com.ralmetro.android.databinding.TradeListHeaderPlaceholderBindingImpl;
import com.ralmetro.android.databinding.TradeListItemPlaceholderBindingImpl;
import com.ralmetro.android.databinding.TrustpilotRatingItemBindingImpl;
import com.ralmetro.android.databinding.TrustpilotRatingSectionBindingImpl;
import com.ralmetro.android.databinding.TrustpilotSectionBindingImpl;
import com.ralmetro.android.databinding.UnauthorizedUserHeaderBindingImpl;
import com.ralmetro.android.databinding.UndefinedItemLayoutBindingImpl;
import com.ralmetro.android.databinding.UploadContainerBindingImpl;
import com.ralmetro.android.databinding.UploadOtherDocumentHeaderItemBindingImpl;
import com.ralmetro.android.databinding.UploadOtherDocumentSelectorsItemBindingImpl;
import com.ralmetro.android.databinding.UploadOtherDocumentsItemBindingImpl;
import com.ralmetro.android.databinding.UploadPassportContainerBindingImpl;
import com.ralmetro.android.databinding.UploadProgressDialogBindingImpl;
import com.ralmetro.android.databinding.UploadProofItemBindingImpl;
import com.ralmetro.android.databinding.ValidAddressDialogBindingImpl;
import com.ralmetro.android.databinding.ValidCopyDialogBindingImpl;
import com.ralmetro.android.databinding.WireTransferBankInfoItemBindingImpl;
import com.ralmetro.android.databinding.WireTransferReferNumberItemBindingImpl;
import com.ralmetro.android.databinding.WithdrawAddMethodItemBindingImpl;

/**
 * Maps layout resource ids to their binding classes. This part covers ids 751 to 800, and each id
 * is paired with exactly one layout name and one binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Creates the binding for layout ids 751 to 800 after checking the view's layout tag.
    private final ViewDataBinding createBindingByLayoutId(DataBindingComponent bindingComponent,
            View view, int layoutId, Object tag) {
        // The ids here run without gaps from 751 to 800, each in its own case. When a layout is
        // added or removed, the id, the tag string and the constructed class must change together
        // in the same case. A tag check that names a different layout than its class would make
        // valid views throw.
        switch(layoutId) {
            case 751: {
                // The literal is the receiver of equals, so a null tag yields false and reaches
                // the throw below instead of a NullPointerException. The message then ends in
                // "Received: null". The match is exact and case-sensitive, so a different suffix
                // than "_0" is rejected too.
                if ("layout/toolbar_back_button_component_0".equals(tag)) {
                    // A new binding object is built on every call for this view. Nothing here
                    // caches or reuses an earlier instance, and bindingComponent is handed through
                    // unchanged.
                    return new ToolbarBackButtonComponentBindingImpl(bindingComponent, view);
                }
                // Only reached when the id is known but the view's tag names another layout or is
                // missing. The message uses the bare layout name without the "layout/" prefix and
                // the suffix.
                throw new IllegalArgumentException("The tag for toolbar_back_button_component is invalid. Received: " + tag);
            }
            case 752: {
                if ("layout/toolbar_dropdown_component_0".equals(tag)) {
                    return new ToolbarDropdownComponentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_dropdown_component is invalid. Received: " + tag);
            }
            case 753: {
                if ("layout/toolbar_image_button_component_0".equals(tag)) {
                    return new ToolbarImageButtonComponentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_image_button_component is invalid. Received: " + tag);
            }
            case 754: {
                if ("layout/toolbar_image_label_component_0".equals(tag)) {
                    return new ToolbarImageLabelComponentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_image_label_component is invalid. Received: " + tag);
            }
            case 755: {
                if ("layout/toolbar_instrument_box_component_0".equals(tag)) {
                    return new ToolbarInstrumentBoxComponentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_instrument_box_component is invalid. Received: " + tag);
            }
            case 756: {
                if ("layout/toolbar_label_component_0".equals(tag)) {
                    return new ToolbarLabelComponentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_label_component is invalid. Received: " + tag);
            }
            case 757: {
                if ("layout/toolbar_logo_component_0".equals(tag)) {
                    return new ToolbarLogoComponentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_logo_component is invalid. Received: " + tag);
            }
            // The tag here ends in "section", not "component", like the other toolbar layouts
            // after it. Copy the name exactly when editing, since the check is a plain string
            // compare.
            case 758: {
                if ("layout/toolbar_progress_section_0".equals(tag)) {
                    return new ToolbarProgressSectionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_progress_section is invalid. Received: " + tag);
            }
            case 759: {
                if ("layout/toolbar_rich_text_box_component_0".equals(tag)) {
                    return new ToolbarRichTextBoxComponentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_rich_text_box_component is invalid. Received: " + tag);
            }
            case 760: {
                if ("layout/toolbar_search_bg_component_0".equals(tag)) {
                    return new ToolbarSearchBgComponentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_search_bg_component is invalid. Received: " + tag);
            }
            case 761: {
                if ("layout/toolbar_search_box_component_0".equals(tag)) {
                    return new ToolbarSearchBoxComponentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_search_box_component is invalid. Received: " + tag);
            }
            // Ids 762 and 763 differ only by the "_full_screen" part of the tag. A full-screen
            // view passed with id 762 fails the check and throws rather than getting the plain
            // section binding.
            case 762: {
                if ("layout/toolbar_section_0".equals(tag)) {
                    return new ToolbarSectionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_section is invalid. Received: " + tag);
            }
            case 763: {
                if ("layout/toolbar_section_full_screen_0".equals(tag)) {
                    return new ToolbarSectionFullScreenBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_section_full_screen is invalid. Received: " + tag);
            }
            case 764: {
                if ("layout/toolbar_text_button_component_0".equals(tag)) {
                    return new ToolbarTextButtonComponentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_text_button_component is invalid. Received: " + tag);
            }
            case 765: {
                if ("layout/toolbar_title_component_0".equals(tag)) {
                    return new ToolbarTitleComponentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_title_component is invalid. Received: " + tag);
            }
            case 766: {
                if ("layout/toolbar_warning_button_component_0".equals(tag)) {
                    return new ToolbarWarningButtonComponentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_warning_button_component is invalid. Received: " + tag);
            }
            case 767: {
                if ("layout/top_instrument_item_0".equals(tag)) {
                    return new TopInstrumentItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for top_instrument_item is invalid. Received: " + tag);
            }
            case 768: {
                if ("layout/top_instruments_section_0".equals(tag)) {
                    return new TopInstrumentsSectionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for top_instruments_section is invalid. Received: " + tag);
            }
            case 769: {
                if ("layout/tour_dialog_item_0".equals(tag)) {
                    return new TourDialogItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for tour_dialog_item is invalid. Received: " + tag);
            }
            case 770: {
                if ("layout/tour_intro_0".equals(tag)) {
                    return new TourIntroBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for tour_intro is invalid. Received: " + tag);
            }
            case 771: {
                if ("layout/tour_overlay_0".equals(tag)) {
                    return new TourOverlayBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for tour_overlay is invalid. Received: " + tag);
            }
            case 772: {
                if ("layout/tour_popup_0".equals(tag)) {
                    return new TourPopupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for tour_popup is invalid. Received: " + tag);
            }
            case 773: {
                if ("layout/tour_skip_menu_item_0".equals(tag)) {
                    return new TourSkipMenuItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for tour_skip_menu_item is invalid. Received: " + tag);
            }
            case 774: {
                if ("layout/tour_window_overlay_0".equals(tag)) {
                    return new TourWindowOverlayBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for tour_window_overlay is invalid. Received: " + tag);
            }
            case 775: {
                if ("layout/trade_editing_header_0".equals(tag)) {
                    return new TradeEditingHeaderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for trade_editing_header is invalid. Received: " + tag);
            }
            case 776: {
                if ("layout/trade_editing_info_0".equals(tag)) {
                    return new TradeEditingInfoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for trade_editing_info is invalid. Received: " + tag);
            }
            case 777: {
                if ("layout/trade_editing_pnl_item_0".equals(tag)) {
                    return new TradeEditingPnlItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for trade_editing_pnl_item is invalid. Received: " + tag);
            }
            case 778: {
                if ("layout/trade_editing_simple_text_pair_0".equals(tag)) {
                    return new TradeEditingSimpleTextPairBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for trade_editing_simple_text_pair is invalid. Received: " + tag);
            }
            case 779: {
                if ("layout/trade_editing_text_pair_0".equals(tag)) {
                    return new TradeEditingTextPairBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for trade_editing_text_pair is invalid. Received: " + tag);
            }
            // Ids 780 and 781 are separate layouts with separate binding classes. A view tagged
            // with the "_eu" name under id 780 throws, and the plain name under 781 throws as
            // well.
            case 780: {
                if ("layout/trade_instrument_item_0".equals(tag)) {
                    return new TradeInstrumentItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for trade_instrument_item is invalid. Received: " + tag);
            }
            case 781: {
                if ("layout/trade_instrument_item_eu_0".equals(tag)) {
                    return new TradeInstrumentItemEuBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for trade_instrument_item_eu is invalid. Received: " + tag);
            }
            // Both placeholder layouts, 782 for the header and 783 for the item, follow the same
            // exact-tag rule as the real rows. Their tags are not interchangeable.
            case 782: {
                if ("layout/trade_list_header_placeholder_0".equals(tag)) {
                    return new TradeListHeaderPlaceholderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for trade_list_header_placeholder is invalid. Received: " + tag);
            }
            case 783: {
                if ("layout/trade_list_item_placeholder_0".equals(tag)) {
                    return new TradeListItemPlaceholderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for trade_list_item_placeholder is invalid. Received: " + tag);
            }
            case 784: {
                if ("layout/trustpilot_rating_item_0".equals(tag)) {
                    return new TrustpilotRatingItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for trustpilot_rating_item is invalid. Received: " + tag);
            }
            case 785: {
                if ("layout/trustpilot_rating_section_0".equals(tag)) {
                    return new TrustpilotRatingSectionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for trustpilot_rating_section is invalid. Received: " + tag);
            }
            case 786: {
                if ("layout/trustpilot_section_0".equals(tag)) {
                    return new TrustpilotSectionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for trustpilot_section is invalid. Received: " + tag);
            }
            case 787: {
                if ("layout/unauthorized_user_header_0".equals(tag)) {
                    return new UnauthorizedUserHeaderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for unauthorized_user_header is invalid. Received: " + tag);
            }
            case 788: {
                if ("layout/undefined_item_layout_0".equals(tag)) {
                    return new UndefinedItemLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for undefined_item_layout is invalid. Received: " + tag);
            }
            case 789: {
                if ("layout/upload_container_0".equals(tag)) {
                    return new UploadContainerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for upload_container is invalid. Received: " + tag);
            }
            case 790: {
                if ("layout/upload_other_document_header_item_0".equals(tag)) {
                    return new UploadOtherDocumentHeaderItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for upload_other_document_header_item is invalid. Received: " + tag);
            }
            case 791: {
                if ("layout/upload_other_document_selectors_item_0".equals(tag)) {
                    return new UploadOtherDocumentSelectorsItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for upload_other_document_selectors_item is invalid. Received: " + tag);
            }
            case 792: {
                if ("layout/upload_other_documents_item_0".equals(tag)) {
                    return new UploadOtherDocumentsItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for upload_other_documents_item is invalid. Received: " + tag);
            }
            case 793: {
                if ("layout/upload_passport_container_0".equals(tag)) {
                    return new UploadPassportContainerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for upload_passport_container is invalid. Received: " + tag);
            }
            case 794: {
                if ("layout/upload_progress_dialog_0".equals(tag)) {
                    return new UploadProgressDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for upload_progress_dialog is invalid. Received: " + tag);
            }
            case 795: {
                if ("layout/upload_proof_item_0".equals(tag)) {
                    return new UploadProofItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for upload_proof_item is invalid. Received: " + tag);
            }
            case 796: {
                if ("layout/valid_address_dialog_0".equals(tag)) {
                    return new ValidAddressDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for valid_address_dialog is invalid. Received: " + tag);
            }
            case 797: {
                if ("layout/valid_copy_dialog_0".equals(tag)) {
                    return new ValidCopyDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for valid_copy_dialog is invalid. Received: " + tag);
            }
            case 798: {
                if ("layout/wire_transfer_bank_info_item_0".equals(tag)) {
                    return new WireTransferBankInfoItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for wire_transfer_bank_info_item is invalid. Received: " + tag);
            }
            case 799: {
                if ("layout/wire_transfer_refer_number_item_0".equals(tag)) {
                    return new WireTransferReferNumberItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for wire_transfer_refer_number_item is invalid. Received: " + tag);
            }
            // 800 is the highest id handled in this method. An id above it does not throw here and
            // falls through to the null return below.
            case 800: {
                if ("layout/withdraw_add_method_item_0".equals(tag)) {
                    return new WithdrawAddMethodItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for withdraw_add_method_item is invalid. Received: " + tag);
            }
        }
        // Any id outside 751 to 800 ends here with null rather than an exception. So null means
        // "not handled by this switch", while a known id with a wrong tag throws. Callers have to
        // tell these two outcomes apart.
        return null;
    }

}
