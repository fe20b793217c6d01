package s7;

/**
 * The SDK's resources under the names its screens read through s7.R: readable names point at the
 * resource of that name, R8 names (layout.F, id.C4, ...) at the resource written for their user.
 */
public final class R {
  private R() {
  }

  public static final class attr {
    private attr() {
    }

    public static final int pbdListTextPrimarySecondary = com.solsaren.poweredby.R.attr.pbdListTextPrimarySecondary;
  }

  public static final class color {
    private color() {
    }

    public static final int d = com.solsaren.poweredby.R.color.bonus_item_locked_reward_text;
    public static final int j = com.solsaren.poweredby.R.color.bonus_item_locked_title_text;
    public static final int q = com.solsaren.poweredby.R.color.bonus_item_highlight_text;
    public static final int dosh_feed_filter_unchecked = com.solsaren.poweredby.R.color.dosh_feed_filter_unchecked;
    public static final int poweredby_scrim_color = com.solsaren.poweredby.R.color.poweredby_scrim_color;
  }

  public static final class dimen {
    private dimen() {
    }

    public static final int boost_toggle_corner_radius = com.solsaren.poweredby.R.dimen.boost_toggle_corner_radius;
    public static final int feed_grid_spacing_horizontal = com.solsaren.poweredby.R.dimen.feed_grid_spacing_horizontal;
    public static final int feed_grid_spacing_vertical = com.solsaren.poweredby.R.dimen.feed_grid_spacing_vertical;
    public static final int g = com.solsaren.poweredby.R.dimen.feed_horizontal_margin;
    public static final int j = com.solsaren.poweredby.R.dimen.large_icon_subtitle_top_without_title;
    public static final int k = com.solsaren.poweredby.R.dimen.large_icon_subtitle_top;
    public static final int loadingDotsSize = com.solsaren.poweredby.R.dimen.loadingDotsSize;
    public static final int spinner_size = com.solsaren.poweredby.R.dimen.spinner_size;
  }

  public static final class drawable {
    private drawable() {
    }

    public static final int bg_input_active = com.solsaren.poweredby.R.drawable.bg_input_active;
    public static final int bg_input_inactive = com.solsaren.poweredby.R.drawable.bg_input_inactive;
    public static final int boost_toggle_light_background = com.solsaren.poweredby.R.drawable.boost_toggle_light_background;
    public static final int calendar_icon_dark = com.solsaren.poweredby.R.drawable.calendar_icon_dark;
    public static final int calendar_icon_light = com.solsaren.poweredby.R.drawable.calendar_icon_light;
    public static final int h = com.solsaren.poweredby.R.drawable.account_summary_avatar;
    public static final int homeIcon = com.solsaren.poweredby.R.drawable.homeIcon;
    public static final int ic_alert_success = com.solsaren.poweredby.R.drawable.ic_alert_success;
    public static final int ic_alert_warning = com.solsaren.poweredby.R.drawable.ic_alert_warning;
    public static final int ic_error = com.solsaren.poweredby.R.drawable.ic_error;
    public static final int ic_green_check = com.solsaren.poweredby.R.drawable.ic_green_check;
    public static final int ic_swipe_success = com.solsaren.poweredby.R.drawable.ic_swipe_success;
    public static final int image_placeholder = com.solsaren.poweredby.R.drawable.image_placeholder;
    public static final int j = com.solsaren.poweredby.R.drawable.bonus_item_completed_start;
    public static final int k = com.solsaren.poweredby.R.drawable.bonus_item_completed_background;
    public static final int l = com.solsaren.poweredby.R.drawable.bonus_item_completed_reward_background;
    public static final int m = com.solsaren.poweredby.R.drawable.bonus_item_completed_lock;
    public static final int n = com.solsaren.poweredby.R.drawable.bonus_item_completed_share;
    public static final int o = com.solsaren.poweredby.R.drawable.bonus_item_completed_reward;
    public static final int p = com.solsaren.poweredby.R.drawable.bonus_item_completed_transact;
    public static final int q = com.solsaren.poweredby.R.drawable.bonus_item_locked_background;
    public static final int r = com.solsaren.poweredby.R.drawable.bonus_item_locked_lock;
    public static final int s = com.solsaren.poweredby.R.drawable.bonus_item_locked_reward;
    public static final int t = com.solsaren.poweredby.R.drawable.bonus_item_locked_share;
    public static final int u = com.solsaren.poweredby.R.drawable.bonus_item_locked_transact;
    public static final int v = com.solsaren.poweredby.R.drawable.bonus_item_unlocked_background;
    public static final int w = com.solsaren.poweredby.R.drawable.bonus_item_unlocked_reward;
    public static final int x = com.solsaren.poweredby.R.drawable.bonus_item_unlocked_share;
    public static final int y = com.solsaren.poweredby.R.drawable.bonus_item_unlocked_transact;
    public static final int z = com.solsaren.poweredby.R.drawable.bonus_item_unlocked_start;
  }

  public static final class id {
    private id() {
    }

    public static final int C4 = com.solsaren.poweredby.R.id.header_logo_image;
    public static final int P8 = com.solsaren.poweredby.R.id.description_text;
    public static final int W = com.solsaren.poweredby.R.id.header_banner_image;
    public static final int l9 = com.solsaren.poweredby.R.id.title_text;
    public static final int banner = com.solsaren.poweredby.R.id.banner;
    public static final int boostToggle = com.solsaren.poweredby.R.id.boostToggle;
    public static final int boost_expiration = com.solsaren.poweredby.R.id.boost_expiration;
    public static final int calloutButton = com.solsaren.poweredby.R.id.calloutButton;
    public static final int calloutPreface = com.solsaren.poweredby.R.id.calloutPreface;
    public static final int calloutSubtitle = com.solsaren.poweredby.R.id.calloutSubtitle;
    public static final int calloutTitle = com.solsaren.poweredby.R.id.calloutTitle;
    public static final int cardsTabContainer = com.solsaren.poweredby.R.id.cardsTabContainer;
    public static final int cashback_value = com.solsaren.poweredby.R.id.cashback_value;
    public static final int content_header_banner_detail_header = com.solsaren.poweredby.R.id.content_header_banner_detail_header;
    public static final int editText = com.solsaren.poweredby.R.id.editText;
    public static final int filterBarOptionButton = com.solsaren.poweredby.R.id.filterBarOptionButton;
    public static final int final_cashback_label = com.solsaren.poweredby.R.id.final_cashback_label;
    public static final int fragmentContainer = com.solsaren.poweredby.R.id.fragmentContainer;
    public static final int iconActionButtonContainer = com.solsaren.poweredby.R.id.iconActionButtonContainer;
    public static final int iconActionButtonIcon = com.solsaren.poweredby.R.id.iconActionButtonIcon;
    public static final int iconActionButtonText = com.solsaren.poweredby.R.id.iconActionButtonText;
    public static final int imageView = com.solsaren.poweredby.R.id.imageView;
    public static final int lockedView = com.solsaren.poweredby.R.id.lockedView;
    public static final int logo = com.solsaren.poweredby.R.id.logo;
    public static final int navBar = com.solsaren.poweredby.R.id.navBar;
    public static final int offerDescription = com.solsaren.poweredby.R.id.offerDescription;
    public static final int offerLogo = com.solsaren.poweredby.R.id.offerLogo;
    public static final int offerSelectionRecyclerView = com.solsaren.poweredby.R.id.offerSelectionRecyclerView;
    public static final int offerSubtitle = com.solsaren.poweredby.R.id.offerSubtitle;
    public static final int offerTitle = com.solsaren.poweredby.R.id.offerTitle;
    public static final int offers_google_map = com.solsaren.poweredby.R.id.offers_google_map;
    public static final int pillContainer = com.solsaren.poweredby.R.id.pillContainer;
    public static final int pillIcon = com.solsaren.poweredby.R.id.pillIcon;
    public static final int pillTitle = com.solsaren.poweredby.R.id.pillTitle;
    public static final int price = com.solsaren.poweredby.R.id.price;
    public static final int segmented_controller = com.solsaren.poweredby.R.id.segmented_controller;
    public static final int tap_to_boost_label = com.solsaren.poweredby.R.id.tap_to_boost_label;
    public static final int textinput_error = com.solsaren.poweredby.R.id.textinput_error;
    public static final int title = com.solsaren.poweredby.R.id.title;
    public static final int toast_view = com.solsaren.poweredby.R.id.toast_view;
  }

  public static final class layout {
    private layout() {
    }

    public static final int F = com.solsaren.poweredby.R.layout.header_logo_without_banner;
    public static final int G0 = com.solsaren.poweredby.R.layout.feed_small_favorite;
    public static final int H0 = com.solsaren.poweredby.R.layout.feed_small_logo;
    public static final int X0 = com.solsaren.poweredby.R.layout.feed_alert_full_width;
    public static final int c0 = com.solsaren.poweredby.R.layout.feed_account_summary;
    public static final int d0 = com.solsaren.poweredby.R.layout.feed_activation_card_row;
    public static final int e0 = com.solsaren.poweredby.R.layout.feed_bonus;
    public static final int o0 = com.solsaren.poweredby.R.layout.feed_cash_back_calculator;
    public static final int s = com.solsaren.poweredby.R.layout.brand_map_current_location_marker;
    public static final int x = com.solsaren.poweredby.R.layout.cash_back_calculator_amount_content;
    public static final int x0 = com.solsaren.poweredby.R.layout.feed_large_icon;
    public static final int y = com.solsaren.poweredby.R.layout.cash_back_calculator_offer;
    public static final int callout_normal = com.solsaren.poweredby.R.layout.callout_normal;
    public static final int callout_responsive = com.solsaren.poweredby.R.layout.callout_responsive;
    public static final int dialog_powered_by = com.solsaren.poweredby.R.layout.dialog_powered_by;
    public static final int editing_or_unlinking_card_sheet_menu = com.solsaren.poweredby.R.layout.editing_or_unlinking_card_sheet_menu;
    public static final int education_card = com.solsaren.poweredby.R.layout.education_card;
    public static final int feed_filter_divider = com.solsaren.poweredby.R.layout.feed_filter_divider;
    public static final int feed_filter_group = com.solsaren.poweredby.R.layout.feed_filter_group;
    public static final int feed_item_full_width_card = com.solsaren.poweredby.R.layout.feed_item_full_width_card;
    public static final int feed_item_grid = com.solsaren.poweredby.R.layout.feed_item_grid;
    public static final int feed_item_html_text = com.solsaren.poweredby.R.layout.feed_item_html_text;
    public static final int fragment_step_image = com.solsaren.poweredby.R.layout.fragment_step_image;
    public static final int icon_title = com.solsaren.poweredby.R.layout.icon_title;
    public static final int image_card = com.solsaren.poweredby.R.layout.image_card;
    public static final int inline_header_margin = com.solsaren.poweredby.R.layout.inline_header_margin;
    public static final int inline_offer = com.solsaren.poweredby.R.layout.inline_offer;
    public static final int item_favorite = com.solsaren.poweredby.R.layout.item_favorite;
    public static final int item_filter_bar = com.solsaren.poweredby.R.layout.item_filter_bar;
    public static final int item_filter_bar_option = com.solsaren.poweredby.R.layout.item_filter_bar_option;
    public static final int loading = com.solsaren.poweredby.R.layout.loading;
    public static final int loading_item = com.solsaren.poweredby.R.layout.loading_item;
    public static final int nearby_location = com.solsaren.poweredby.R.layout.nearby_location;
    public static final int nearby_subtitle = com.solsaren.poweredby.R.layout.nearby_subtitle;
    public static final int offer_category_card = com.solsaren.poweredby.R.layout.offer_category_card;
    public static final int offer_category_card_loading = com.solsaren.poweredby.R.layout.offer_category_card_loading;
    public static final int offer_restrictions_modal = com.solsaren.poweredby.R.layout.offer_restrictions_modal;
    public static final int offer_selection_footer = com.solsaren.poweredby.R.layout.offer_selection_footer;
    public static final int offer_selection_fragment = com.solsaren.poweredby.R.layout.offer_selection_fragment;
    public static final int offers_map_marker = com.solsaren.poweredby.R.layout.offers_map_marker;
    public static final int poweredby_content_feed_header_banner = com.solsaren.poweredby.R.layout.poweredby_content_feed_header_banner;
    public static final int product_offer_activation = com.solsaren.poweredby.R.layout.product_offer_activation;
    public static final int search_item = com.solsaren.poweredby.R.layout.search_item;
    public static final int section_margin = com.solsaren.poweredby.R.layout.section_margin;
    public static final int segment_bar = com.solsaren.poweredby.R.layout.segment_bar;
    public static final int separator = com.solsaren.poweredby.R.layout.separator;
    public static final int setting = com.solsaren.poweredby.R.layout.setting;
    public static final int title_item = com.solsaren.poweredby.R.layout.title_item;
    public static final int travel_destination_item = com.solsaren.poweredby.R.layout.travel_destination_item;
  }

  public static final class plurals {
    private plurals() {
    }

    public static final int offersCount = com.solsaren.poweredby.R.plurals.offersCount;
  }

  public static final class string {
    private string() {
    }

    public static final int Q = com.solsaren.poweredby.R.string.account_summary_default_name;
    public static final int b0 = com.solsaren.poweredby.R.string.next_button_label;
    public static final int v = com.solsaren.poweredby.R.string.cash_back_calculator_reward;
    public static final int w = com.solsaren.poweredby.R.string.cash_back_amount_label;
    public static final int x = com.solsaren.poweredby.R.string.cash_back_calculator_spend;
    public static final int alertMessage = com.solsaren.poweredby.R.string.alertMessage;
    public static final int alertTitle = com.solsaren.poweredby.R.string.alertTitle;
    public static final int appTitle = com.solsaren.poweredby.R.string.appTitle;
    public static final int back_button_description = com.solsaren.poweredby.R.string.back_button_description;
    public static final int boost_default_label = com.solsaren.poweredby.R.string.boost_default_label;
    public static final int boost_label_with_low = com.solsaren.poweredby.R.string.boost_label_with_low;
    public static final int boost_label_without_low = com.solsaren.poweredby.R.string.boost_label_without_low;
    public static final int clear_button_description = com.solsaren.poweredby.R.string.clear_button_description;
    public static final int dosh_default_feed_title = com.solsaren.poweredby.R.string.dosh_default_feed_title;
    public static final int dosh_my_cards = com.solsaren.poweredby.R.string.dosh_my_cards;
    public static final int dosh_next = com.solsaren.poweredby.R.string.dosh_next;
    public static final int dosh_ok = com.solsaren.poweredby.R.string.dosh_ok;
    public static final int location_hint_placeholder = com.solsaren.poweredby.R.string.location_hint_placeholder;
    public static final int location_hint_user_location = com.solsaren.poweredby.R.string.location_hint_user_location;
    public static final int offersDelimiter = com.solsaren.poweredby.R.string.offersDelimiter;
    public static final int offers_footer_text = com.solsaren.poweredby.R.string.offers_footer_text;
    public static final int offers_map_title = com.solsaren.poweredby.R.string.offers_map_title;
    public static final int tha_tryAgain = com.solsaren.poweredby.R.string.tha_tryAgain;
  }

  public static final class style {
    private style() {
    }

    public static final int FullScreenSpinnerDialogTheme = com.solsaren.poweredby.R.style.FullScreenSpinnerDialogTheme;
    public static final int programEducation = com.solsaren.poweredby.R.style.programEducation;
    public static final int text_appearance = com.solsaren.poweredby.R.style.text_appearance;
    public static final int theme = com.solsaren.poweredby.R.style.theme;
  }

  public static final class styleable {
    private styleable() {
    }

    public static final int[] DoshFormField = com.solsaren.poweredby.R.styleable.DoshFormField;
    public static final int DoshFormField_hint = com.solsaren.poweredby.R.styleable.DoshFormField_hint;
    public static final int DoshFormField_imeAction = com.solsaren.poweredby.R.styleable.DoshFormField_imeAction;
    public static final int DoshFormField_inputType = com.solsaren.poweredby.R.styleable.DoshFormField_inputType;
    public static final int DoshFormField_restoreState = com.solsaren.poweredby.R.styleable.DoshFormField_restoreState;
  }
}
