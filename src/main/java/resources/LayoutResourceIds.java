/*
 * Gathers more middleware layout ids from R.layout; each field is the camel-case form of its
 * layout name, e.g. middleware_photo_view becomes middlewarePhotoView.
 */
package resources;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class LayoutResourceIds {
    public static final int middlewareMenuRoundImageView = R.layout.middleware_menu_round_image_view;

    public static final int middlewareNumberKeyBoardView = R.layout.middleware_number_key_board_view;

    /**
     * The dark keyboard is its own layout, paired with the plain one above; choosing between them
     * is left to the caller.
     */
    public static final int middlewareNumberKeyBoardViewDark = R.layout.middleware_number_key_board_view_dark;

    public static final int middlewarePassportLayoutPasswordEditview = R.layout.middleware_passport_layout_password_editview;

    public static final int middlewarePhotoPreview = R.layout.middleware_photo_preview;

    public static final int middlewarePhotoView = R.layout.middleware_photo_view;

    public static final int middlewarePickerIndicatorType = R.layout.middleware_picker_indicator_type;

    public static final int middlewarePopupLayout = R.layout.middleware_popup_layout;

    /**
     * The _up popup is a separate layout from middleware_popup_layout, not an orientation flag on
     * it.
     */
    public static final int middlewarePopupLayoutUp = R.layout.middleware_popup_layout_up;

    /**
     * The digits in separator10 and separator20 stay in the field names, so each line maps to one
     * separator layout.
     */
    public static final int middlewareSeparator10Line = R.layout.middleware_separator10_line;

    public static final int middlewareSeparator20Line = R.layout.middleware_separator20_line;

    public static final int middlewareTextNumberView = R.layout.middleware_text_number_view;

    public static final int middlewareTextViewNormalItem = R.layout.middleware_text_view_normal_item;

    public static final int middlewareTopPopup = R.layout.middleware_top_popup;

    public static final int middlewareTopPopupItem = R.layout.middleware_top_popup_item;

    /**
     * Bottom list simple item and the title-and-button list are two layouts.
     */
    public static final int middlewareUnifiedDialogBottomListSimpleItem = R.layout.middleware_unified_dialog_bottom_list_simple_item;

    public static final int middlewareUnifiedDialogBottomListWithTitleAndButton = R.layout.middleware_unified_dialog_bottom_list_with_title_and_button;

    public static final int middlewareViewBanner = R.layout.middleware_view_banner;

    public static final int middlewareViewDigitalKeyBoard = R.layout.middleware_view_digital_key_board;

    /**
     * The delete key has its own layout apart from the digital keyboard above.
     */
    public static final int middlewareViewDigitalKeyBoardDelete = R.layout.middleware_view_digital_key_board_delete;
}
