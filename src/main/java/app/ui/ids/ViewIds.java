/*
 * Defines one int identifier per name as public static final fields, so other code can refer to a
 * view or option by a named constant rather than a bare number. All 422 values share the high half
 * 0x7f0a, and their low halves run from 0x0000 to 0x01a5 with no gaps or repeats, in the same
 * order as the field names. Most fields get their value from a literal in the declaration. The
 * rest are declared without one and receive their value in the static block at the end of the
 * class, and those values fill the holes the literal-initialized fields leave. Both kinds read the
 * same at run time, but only the literal ones are compile-time constants.
 */
package app.ui.ids;

/**
 * Every member is static, and no constructor is declared, so the compiler supplies a default one
 * and any instance would carry no state. The final modifier stops another class from extending
 * this one. Because every value is distinct, a value read back from elsewhere maps to exactly one
 * field name.
 */
public final class ViewIds {
  /**
   * Values are handed out in plain character-code order of the names, and uppercase letters sort
   * before lowercase ones. That puts the all-caps names first: ALT takes offset 0x0000 and
   * TOP_START takes 0x000d, the last all-caps slot. A field initialized with a literal like this
   * is a constant expression, so the compiler copies its value into any class that uses it.
   * Changing it therefore needs those classes rebuilt as well.
   */
  public static final int ALT = 0x7f0a0000;

  public static final int BOTTOM_END = 0x7f0a0001;

  public static final int BOTTOM_START = 0x7f0a0002;

  public static final int CTRL = 0x7f0a0003;

  public static final int FUNCTION = 0x7f0a0004;

  public static final int META = 0x7f0a0005;

  public static final int NO_DEBUG = 0x7f0a0006;

  public static final int SHIFT = 0x7f0a0007;

  public static final int SHOW_ALL = 0x7f0a0008;

  public static final int SHOW_PATH = 0x7f0a0009;

  public static final int SHOW_PROGRESS = 0x7f0a000a;

  public static final int SYM = 0x7f0a000b;

  public static final int TOP_END = 0x7f0a000c;

  public static final int TOP_START = 0x7f0a000d;

  /**
   * First lowercase name, at offset 0x000e, directly after TOP_START at 0x000d.
   */
  public static final int accelerate = 0x7f0a000e;

  public static final int accessibility_action_clickable_span = 0x7f0a000f;

  /**
   * The numbered names sort as text, not as numbers. Suffix 0 is 0x0010, 1 is 0x0011, 10 through
   * 19 are 0x0012 through 0x001b, and 2 is 0x001c. Code that turns an index n into one of these
   * ids cannot use base plus n. For n = 2, base 0x7f0a0010 plus 2 gives 0x7f0a0012, which is the
   * suffix-10 field. It needs an explicit lookup over the fields instead.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a0010;

  public static final int accessibility_custom_action_1 = 0x7f0a0011;

  public static final int accessibility_custom_action_10 = 0x7f0a0012;

  public static final int accessibility_custom_action_11 = 0x7f0a0013;

  public static final int accessibility_custom_action_12 = 0x7f0a0014;

  public static final int accessibility_custom_action_13 = 0x7f0a0015;

  public static final int accessibility_custom_action_14 = 0x7f0a0016;

  public static final int accessibility_custom_action_15 = 0x7f0a0017;

  public static final int accessibility_custom_action_16 = 0x7f0a0018;

  public static final int accessibility_custom_action_17 = 0x7f0a0019;

  public static final int accessibility_custom_action_18 = 0x7f0a001a;

  public static final int accessibility_custom_action_19 = 0x7f0a001b;

  public static final int accessibility_custom_action_2 = 0x7f0a001c;

  public static final int accessibility_custom_action_20 = 0x7f0a001d;

  public static final int accessibility_custom_action_21 = 0x7f0a001e;

  public static final int accessibility_custom_action_22 = 0x7f0a001f;

  public static final int accessibility_custom_action_23 = 0x7f0a0020;

  public static final int accessibility_custom_action_24 = 0x7f0a0021;

  public static final int accessibility_custom_action_25 = 0x7f0a0022;

  public static final int accessibility_custom_action_26 = 0x7f0a0023;

  public static final int accessibility_custom_action_27 = 0x7f0a0024;

  public static final int accessibility_custom_action_28 = 0x7f0a0025;

  public static final int accessibility_custom_action_29 = 0x7f0a0026;

  public static final int accessibility_custom_action_3 = 0x7f0a0027;

  public static final int accessibility_custom_action_30 = 0x7f0a0028;

  public static final int accessibility_custom_action_31 = 0x7f0a0029;

  public static final int accessibility_custom_action_4 = 0x7f0a002a;

  public static final int accessibility_custom_action_5 = 0x7f0a002b;

  public static final int accessibility_custom_action_6 = 0x7f0a002c;

  public static final int accessibility_custom_action_7 = 0x7f0a002d;

  public static final int accessibility_custom_action_8 = 0x7f0a002e;

  /**
   * Suffix 9 sorts last among the numbered names and takes offset 0x002f, the end of the 32-entry
   * run that starts at 0x0010.
   */
  public static final int accessibility_custom_action_9 = 0x7f0a002f;

  public static final int action_bar = 0x7f0a0030;

  public static final int action_bar_activity_content = 0x7f0a0031;

  public static final int action_bar_container = 0x7f0a0032;

  public static final int action_bar_root = 0x7f0a0033;

  public static final int action_bar_spinner = 0x7f0a0034;

  public static final int action_bar_subtitle = 0x7f0a0035;

  public static final int action_bar_title = 0x7f0a0036;

  public static final int action_container = 0x7f0a0037;

  public static final int action_context_bar = 0x7f0a0038;

  public static final int action_divider = 0x7f0a0039;

  public static final int action_image = 0x7f0a003a;

  public static final int action_menu_divider = 0x7f0a003b;

  public static final int action_menu_presenter = 0x7f0a003c;

  public static final int action_mode_bar = 0x7f0a003d;

  public static final int action_mode_bar_stub = 0x7f0a003e;

  public static final int action_mode_close_button = 0x7f0a003f;

  public static final int action_text = 0x7f0a0040;

  /**
   * Follows every action_ name because the underscore character sorts before the letter s. For
   * example, action_text is 0x0040 and this field is 0x0041.
   */
  public static final int actions = 0x7f0a0041;

  public static final int activity_chooser_view_content = 0x7f0a0042;

  public static final int ad_advertiser = 0x7f0a0043;

  public static final int ad_app_icon = 0x7f0a0044;

  public static final int ad_body = 0x7f0a0045;

  public static final int ad_call_to_action = 0x7f0a0046;

  public static final int ad_container = 0x7f0a0047;

  public static final int ad_headline = 0x7f0a0048;

  public static final int ad_media = 0x7f0a0049;

  public static final int ad_price = 0x7f0a004a;

  public static final int ad_stars = 0x7f0a004b;

  public static final int ad_store = 0x7f0a004c;

  public static final int add = 0x7f0a004d;

  public static final int adjust_height = 0x7f0a004e;

  public static final int adjust_width = 0x7f0a004f;

  /**
   * Sorted character by character: "ale" comes before "ali", so this field is 0x0050 and aligned
   * is 0x0051.
   */
  public static final int alertTitle = 0x7f0a0050;

  public static final int aligned = 0x7f0a0051;

  public static final int all = 0x7f0a0052;

  public static final int always = 0x7f0a0053;

  public static final int animateToEnd = 0x7f0a0054;

  public static final int animateToStart = 0x7f0a0055;

  public static final int anticipate = 0x7f0a0056;

  public static final int asConfigured = 0x7f0a0057;

  public static final int async = 0x7f0a0058;

  public static final int auto = 0x7f0a0059;

  public static final int autoComplete = 0x7f0a005a;

  public static final int autoCompleteToEnd = 0x7f0a005b;

  public static final int autoCompleteToStart = 0x7f0a005c;

  public static final int barrier = 0x7f0a005d;

  public static final int baseline = 0x7f0a005e;

  public static final int beginning = 0x7f0a005f;

  public static final int blocking = 0x7f0a0060;

  public static final int bottom = 0x7f0a0061;

  public static final int bounce = 0x7f0a0062;

  public static final int browser_actions_header_text = 0x7f0a0063;

  public static final int browser_actions_menu_item_icon = 0x7f0a0064;

  public static final int browser_actions_menu_item_text = 0x7f0a0065;

  public static final int browser_actions_menu_items = 0x7f0a0066;

  public static final int browser_actions_menu_view = 0x7f0a0067;

  public static final int buttonPanel = 0x7f0a0068;

  public static final int cancel_button = 0x7f0a0069;

  public static final int center = 0x7f0a006a;

  public static final int center_horizontal = 0x7f0a006b;

  public static final int center_vertical = 0x7f0a006c;

  public static final int chain = 0x7f0a006d;

  public static final int chains = 0x7f0a006e;

  public static final int checkbox = 0x7f0a006f;

  public static final int checked = 0x7f0a0070;

  public static final int chip = 0x7f0a0071;

  public static final int chip_group = 0x7f0a0072;

  public static final int chronometer = 0x7f0a0073;

  public static final int clear_text = 0x7f0a0074;

  public static final int clip_horizontal = 0x7f0a0075;

  public static final int clip_vertical = 0x7f0a0076;

  public static final int collapseActionView = 0x7f0a0077;

  public static final int confirm_button = 0x7f0a0078;

  public static final int container = 0x7f0a0079;

  public static final int content = 0x7f0a007a;

  public static final int contentPanel = 0x7f0a007b;

  public static final int coordinator = 0x7f0a007c;

  public static final int cos = 0x7f0a007d;

  public static final int custom = 0x7f0a007e;

  public static final int customPanel = 0x7f0a007f;

  public static final int cut = 0x7f0a0080;

  public static final int dark = 0x7f0a0081;

  public static final int date_picker_actions = 0x7f0a0082;

  public static final int decelerate = 0x7f0a0083;

  public static final int decelerateAndComplete = 0x7f0a0084;

  public static final int decor_content_parent = 0x7f0a0085;

  public static final int default_activity_button = 0x7f0a0086;

  public static final int deltaRelative = 0x7f0a0087;

  public static final int design_bottom_sheet = 0x7f0a0088;

  public static final int design_menu_item_action_area = 0x7f0a0089;

  public static final int design_menu_item_action_area_stub = 0x7f0a008a;

  public static final int design_menu_item_text = 0x7f0a008b;

  public static final int design_navigation_view = 0x7f0a008c;

  public static final int dialog_button = 0x7f0a008d;

  /**
   * First field with no initializer. It is a blank final, so the static block below must assign it
   * exactly once. Its value, 0x7f0a008e, falls between dialog_button at 0x008d and dimensions at
   * 0x0092. A blank final is not a constant expression, so it cannot serve as a switch case label
   * or an annotation value. Other classes read it at run time instead of compiling its number into
   * themselves.
   */
  public static final int dialog_msg;

  public static final int dialog_no;

  public static final int dialog_title;

  public static final int dialog_yes;

  /**
   * Back to a literal initializer. Offset 0x0092 is the next value after the four dialog fields
   * above, which the static block sets to 0x008e through 0x0091.
   */
  public static final int dimensions = 0x7f0a0092;

  public static final int direct = 0x7f0a0093;

  public static final int disableHome = 0x7f0a0094;

  public static final int divider = 0x7f0a0095;

  public static final int dragDown = 0x7f0a0096;

  public static final int dragLeft = 0x7f0a0097;

  public static final int dragRight = 0x7f0a0098;

  public static final int dragUp = 0x7f0a0099;

  public static final int dropdown_menu = 0x7f0a009a;

  public static final int easeIn = 0x7f0a009b;

  public static final int easeInOut = 0x7f0a009c;

  public static final int easeOut = 0x7f0a009d;

  public static final int edit_query = 0x7f0a009e;

  public static final int end = 0x7f0a009f;

  public static final int enterAlways = 0x7f0a00a0;

  public static final int enterAlwaysCollapsed = 0x7f0a00a1;

  /**
   * These thirteen blank finals take offsets 0x00a2 through 0x00ae in the static block, one after
   * another in the order declared here. That closes the range between enterAlwaysCollapsed at
   * 0x00a1 and exitUntilCollapsed at 0x00af.
   */
  public static final int example_container_bad;

  public static final int example_container_dubious;

  public static final int example_container_good;

  public static final int example_counter;

  public static final int example_reason;

  public static final int example_see_also;

  public static final int example_speech_bad;

  public static final int example_speech_dubious;

  public static final int example_speech_good;

  public static final int example_title_bad;

  public static final int example_title_dubious;

  public static final int example_title_good;

  public static final int example_what_is;

  public static final int exitUntilCollapsed = 0x7f0a00af;

  public static final int expand_activities_button = 0x7f0a00b0;

  public static final int expanded_menu = 0x7f0a00b1;

  public static final int fade = 0x7f0a00b2;

  public static final int fill = 0x7f0a00b3;

  public static final int fill_horizontal = 0x7f0a00b4;

  public static final int fill_vertical = 0x7f0a00b5;

  public static final int filled = 0x7f0a00b6;

  public static final int filter_chip = 0x7f0a00b7;

  public static final int fitToContents = 0x7f0a00b8;

  public static final int fixed = 0x7f0a00b9;

  public static final int fl_head = 0x7f0a00ba;

  public static final int flip = 0x7f0a00bb;

  public static final int forever = 0x7f0a00bc;

  public static final int frag_container = 0x7f0a00bd;

  public static final int ghost_view = 0x7f0a00be;

  /**
   * Blank final, set in the static block to 0x00bf. go_offline gets 0x00c0, and gone, which has a
   * literal, continues at 0x00c1.
   */
  public static final int go_back;

  public static final int go_offline;

  public static final int gone = 0x7f0a00c1;

  public static final int graph = 0x7f0a00c2;

  public static final int graph_wrap = 0x7f0a00c3;

  public static final int group_divider = 0x7f0a00c4;

  public static final int groups = 0x7f0a00c5;

  public static final int hideable = 0x7f0a00c6;

  public static final int home = 0x7f0a00c7;

  public static final int homeAsUp = 0x7f0a00c8;

  public static final int horizontal = 0x7f0a00c9;

  public static final int icon = 0x7f0a00ca;

  public static final int icon_group = 0x7f0a00cb;

  public static final int icon_only = 0x7f0a00cc;

  public static final int ifRoom = 0x7f0a00cd;

  public static final int ignore = 0x7f0a00ce;

  public static final int image = 0x7f0a00cf;

  public static final int info = 0x7f0a00d0;

  public static final int invisible = 0x7f0a00d1;

  public static final int italic = 0x7f0a00d2;

  public static final int item_touch_helper_previous_elevation = 0x7f0a00d3;

  public static final int jumpToEnd = 0x7f0a00d4;

  public static final int jumpToStart = 0x7f0a00d5;

  public static final int labeled = 0x7f0a00d6;

  public static final int largeLabel = 0x7f0a00d7;

  public static final int layout = 0x7f0a00d8;

  public static final int left = 0x7f0a00d9;

  public static final int light = 0x7f0a00da;

  /**
   * line1 and line3 sit at neighbouring offsets 0x00db and 0x00dc. The numeric part of a name says
   * nothing about its value.
   */
  public static final int line1 = 0x7f0a00db;

  public static final int line3 = 0x7f0a00dc;

  public static final int linear = 0x7f0a00dd;

  public static final int linkedin = 0x7f0a00de;

  /**
   * Sorts ahead of list_item because uppercase M comes before the underscore. That gives 0x00df
   * here and 0x00e0 there.
   */
  public static final int listMode = 0x7f0a00df;

  public static final int list_item = 0x7f0a00e0;

  /**
   * ll_head, ll_search and lv are blank finals that the static block assigns to 0x00e1, 0x00e2 and
   * 0x00e3. These offsets sit just before masked at 0x00e4.
   */
  public static final int ll_head;

  public static final int ll_search;

  public static final int lv;

  public static final int masked = 0x7f0a00e4;

  /**
   * The mbs_ names mix both kinds of field. mbs_offline has a literal at 0x00e6, while
   * mbs_clear_cache (0x00e5), mbs_offline_s (0x00e7) and mbs_rate_comment (0x00e8) are blank
   * finals. So a switch can use mbs_offline as a case label but not its neighbours.
   */
  public static final int mbs_clear_cache;

  public static final int mbs_offline = 0x7f0a00e6;

  public static final int mbs_offline_s;

  public static final int mbs_rate_comment;

  public static final int menu_more;

  public static final int message = 0x7f0a00ea;

  public static final int middle = 0x7f0a00eb;

  public static final int mini = 0x7f0a00ec;

  public static final int month_grid = 0x7f0a00ed;

  public static final int month_navigation_bar = 0x7f0a00ee;

  public static final int month_navigation_fragment_toggle = 0x7f0a00ef;

  public static final int month_navigation_next = 0x7f0a00f0;

  public static final int month_navigation_previous = 0x7f0a00f1;

  public static final int month_title = 0x7f0a00f2;

  /**
   * The mtrl_ fields form one unbroken literal run from 0x00f3 to 0x0105.
   */
  public static final int mtrl_calendar_day_selector_frame = 0x7f0a00f3;

  public static final int mtrl_calendar_days_of_week = 0x7f0a00f4;

  public static final int mtrl_calendar_frame = 0x7f0a00f5;

  public static final int mtrl_calendar_months = 0x7f0a00f6;

  public static final int mtrl_calendar_selection_frame = 0x7f0a00f7;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a00f8;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a00f9;

  public static final int mtrl_card_checked_layer_id = 0x7f0a00fa;

  public static final int mtrl_child_content_container = 0x7f0a00fb;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a00fc;

  public static final int mtrl_picker_fullscreen = 0x7f0a00fd;

  public static final int mtrl_picker_header = 0x7f0a00fe;

  public static final int mtrl_picker_header_selection_text = 0x7f0a00ff;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a0100;

  public static final int mtrl_picker_header_toggle = 0x7f0a0101;

  public static final int mtrl_picker_text_input_date = 0x7f0a0102;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a0103;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a0104;

  public static final int mtrl_picker_title_text = 0x7f0a0105;

  public static final int multiply = 0x7f0a0106;

  public static final int navigation_header_container = 0x7f0a0107;

  public static final int never = 0x7f0a0108;

  public static final int noScroll = 0x7f0a0109;

  public static final int none = 0x7f0a010a;

  public static final int normal = 0x7f0a010b;

  public static final int notification_background = 0x7f0a010c;

  public static final int notification_main_column = 0x7f0a010d;

  public static final int notification_main_column_container = 0x7f0a010e;

  public static final int off = 0x7f0a010f;

  public static final int on = 0x7f0a0110;

  public static final int outline = 0x7f0a0111;

  public static final int packed = 0x7f0a0112;

  public static final int parallax = 0x7f0a0113;

  public static final int parent = 0x7f0a0114;

  public static final int parentPanel = 0x7f0a0115;

  public static final int parentRelative = 0x7f0a0116;

  public static final int parent_matrix = 0x7f0a0117;

  public static final int parent_root = 0x7f0a0118;

  public static final int password_toggle = 0x7f0a0119;

  public static final int path = 0x7f0a011a;

  public static final int pathRelative = 0x7f0a011b;

  public static final int peekHeight = 0x7f0a011c;

  public static final int percent = 0x7f0a011d;

  public static final int pin = 0x7f0a011e;

  public static final int position = 0x7f0a011f;

  public static final int postLayout = 0x7f0a0120;

  public static final int progress_bar_loading_more = 0x7f0a0121;

  public static final int progress_circular = 0x7f0a0122;

  public static final int progress_horizontal = 0x7f0a0123;

  public static final int radio = 0x7f0a0124;

  public static final int ratio = 0x7f0a0125;

  public static final int rectangles = 0x7f0a0126;

  public static final int resume = 0x7f0a0127;

  public static final int reverseSawtooth = 0x7f0a0128;

  public static final int right = 0x7f0a0129;

  public static final int right_icon = 0x7f0a012a;

  public static final int right_side = 0x7f0a012b;

  public static final int rounded = 0x7f0a012c;

  public static final int save_image_matrix = 0x7f0a012d;

  public static final int save_non_transition_alpha = 0x7f0a012e;

  public static final int save_scale_type = 0x7f0a012f;

  public static final int sawtooth = 0x7f0a0130;

  public static final int scale = 0x7f0a0131;

  public static final int screen = 0x7f0a0132;

  public static final int scroll = 0x7f0a0133;

  public static final int scrollIndicatorDown = 0x7f0a0134;

  public static final int scrollIndicatorUp = 0x7f0a0135;

  public static final int scrollView = 0x7f0a0136;

  public static final int scrollable = 0x7f0a0137;

  public static final int search_badge = 0x7f0a0138;

  public static final int search_bar = 0x7f0a0139;

  public static final int search_button = 0x7f0a013a;

  public static final int search_close_btn = 0x7f0a013b;

  public static final int search_edit_frame = 0x7f0a013c;

  public static final int search_go_btn = 0x7f0a013d;

  public static final int search_mag_icon = 0x7f0a013e;

  public static final int search_plate = 0x7f0a013f;

  public static final int search_src_text = 0x7f0a0140;

  /**
   * Blank finals set to 0x0141 and 0x0142 in the static block. They fit between search_src_text at
   * 0x0140 and search_voice_btn at 0x0143.
   */
  public static final int search_text;

  public static final int search_text_clear;

  public static final int search_voice_btn = 0x7f0a0143;

  public static final int select_dialog_listview = 0x7f0a0144;

  public static final int selected = 0x7f0a0145;

  public static final int shortcut = 0x7f0a0146;

  public static final int showCustom = 0x7f0a0147;

  public static final int showHome = 0x7f0a0148;

  public static final int showTitle = 0x7f0a0149;

  /**
   * Both show_ blank finals sort after showTitle at 0x0149, since uppercase T comes before the
   * underscore. The static block gives them 0x014a and 0x014b.
   */
  public static final int show_head_bar;

  public static final int show_search_bar;

  public static final int sin = 0x7f0a014c;

  public static final int skipCollapsed = 0x7f0a014d;

  /**
   * Blank final, assigned offset 0x014e. That is one past skipCollapsed and one before slide.
   */
  public static final int sl;

  public static final int slide = 0x7f0a014f;

  public static final int smallLabel = 0x7f0a0150;

  public static final int snackbar_action = 0x7f0a0151;

  public static final int snackbar_text = 0x7f0a0152;

  public static final int snap = 0x7f0a0153;

  public static final int snapMargins = 0x7f0a0154;

  public static final int spacer = 0x7f0a0155;

  public static final int spline = 0x7f0a0156;

  public static final int split_action_bar = 0x7f0a0157;

  public static final int spread = 0x7f0a0158;

  public static final int spread_inside = 0x7f0a0159;

  public static final int square = 0x7f0a015a;

  public static final int src_atop = 0x7f0a015b;

  public static final int src_in = 0x7f0a015c;

  public static final int src_over = 0x7f0a015d;

  public static final int standard = 0x7f0a015e;

  public static final int start = 0x7f0a015f;

  public static final int startHorizontal = 0x7f0a0160;

  public static final int startVertical = 0x7f0a0161;

  public static final int staticLayout = 0x7f0a0162;

  public static final int staticPostLayout = 0x7f0a0163;

  public static final int stop = 0x7f0a0164;

  public static final int stretch = 0x7f0a0165;

  public static final int submenuarrow = 0x7f0a0166;

  public static final int submit_area = 0x7f0a0167;

  public static final int tabMode = 0x7f0a0168;

  /**
   * Blank final, offset 0x0169. It comes after tabMode at 0x0168 because uppercase M sorts before
   * the underscore, and before the tag_ run that starts at 0x016a.
   */
  public static final int tab_parts;

  /**
   * The tag_ fields form a literal run from 0x016a to 0x0171.
   */
  public static final int tag_accessibility_actions = 0x7f0a016a;

  public static final int tag_accessibility_clickable_spans = 0x7f0a016b;

  public static final int tag_accessibility_heading = 0x7f0a016c;

  public static final int tag_accessibility_pane_title = 0x7f0a016d;

  public static final int tag_screen_reader_focusable = 0x7f0a016e;

  public static final int tag_transition_group = 0x7f0a016f;

  public static final int tag_unhandled_key_event_manager = 0x7f0a0170;

  public static final int tag_unhandled_key_listeners = 0x7f0a0171;

  public static final int telegram = 0x7f0a0172;

  public static final int test_checkbox_android_button_tint = 0x7f0a0173;

  public static final int test_checkbox_app_button_tint = 0x7f0a0174;

  public static final int text = 0x7f0a0175;

  public static final int text2 = 0x7f0a0176;

  /**
   * text2 is 0x0176 and this field is 0x0177, because the digit 2 sorts before uppercase E.
   */
  public static final int textEnd = 0x7f0a0177;

  public static final int textSpacerNoButtons = 0x7f0a0178;

  public static final int textSpacerNoTitle = 0x7f0a0179;

  public static final int textStart = 0x7f0a017a;

  /**
   * Blank final, offset 0x017b. It follows textStart at 0x017a, since uppercase S comes before the
   * underscore, and precedes text_input_end_icon at 0x017c.
   */
  public static final int text_empty;

  public static final int text_input_end_icon = 0x7f0a017c;

  public static final int text_input_start_icon = 0x7f0a017d;

  /**
   * Blank final, offset 0x017e, between text_input_start_icon at 0x017d and textinput_counter at
   * 0x017f. The name with the underscore sorts first here because the underscore comes before the
   * lowercase letter i.
   */
  public static final int text_preload;

  public static final int textinput_counter = 0x7f0a017f;

  public static final int textinput_error = 0x7f0a0180;

  public static final int textinput_helper_text = 0x7f0a0181;

  public static final int time = 0x7f0a0182;

  public static final int title = 0x7f0a0183;

  public static final int titleDividerNoCustom = 0x7f0a0184;

  public static final int title_template = 0x7f0a0185;

  public static final int toggle = 0x7f0a0186;

  public static final int top = 0x7f0a0187;

  public static final int topPanel = 0x7f0a0188;

  public static final int touch_outside = 0x7f0a0189;

  public static final int transitionToEnd = 0x7f0a018a;

  public static final int transitionToStart = 0x7f0a018b;

  public static final int transition_current_scene = 0x7f0a018c;

  public static final int transition_layout_save = 0x7f0a018d;

  public static final int transition_position = 0x7f0a018e;

  public static final int transition_scene_layoutid_cache = 0x7f0a018f;

  public static final int transition_transform = 0x7f0a0190;

  public static final int triangle = 0x7f0a0191;

  /**
   * Blank final, offset 0x0192, placed between triangle at 0x0191 and unchecked at 0x0193.
   */
  public static final int try_again;

  public static final int unchecked = 0x7f0a0193;

  public static final int uniform = 0x7f0a0194;

  public static final int unlabeled = 0x7f0a0195;

  public static final int up = 0x7f0a0196;

  public static final int useLogo = 0x7f0a0197;

  public static final int vertical = 0x7f0a0198;

  public static final int view_offset_helper = 0x7f0a0199;

  public static final int visible = 0x7f0a019a;

  public static final int whatsapp = 0x7f0a019b;

  public static final int wide = 0x7f0a019c;

  public static final int withText = 0x7f0a019d;

  /**
   * The five word_ blank finals take offsets 0x019e through 0x01a2 in the static block. That puts
   * them straight after withText at 0x019d.
   */
  public static final int word_cached;

  public static final int word_container;

  public static final int word_part;

  public static final int word_speech;

  public static final int word_title;

  public static final int wrap = 0x7f0a01a3;

  public static final int wrap_content = 0x7f0a01a4;

  /**
   * Last and highest value, offset 0x01a5. Counting from 0x0000, that makes 0x01a6, or 422,
   * fields. Every offset in the range is already taken, so a new field cannot reuse a value inside
   * it without colliding with an existing name.
   */
  public static final int yahoo = 0x7f0a01a5;

  static {
    // Runs once, when the class is initialized, and assigns each of the 40 blank finals exactly
    // once, as Java's definite-assignment rule for static finals requires. Leaving one out, or
    // assigning one twice, stops the class from compiling. The right-hand sides are plain literals
    // that do not depend on one another, so the order of these statements does not change any
    // result. Outside code that reads one of these fields triggers this initialization first, so
    // it never sees the default zero.
    dialog_msg = 0x7f0a008e;
    dialog_no = 0x7f0a008f;
    dialog_title = 0x7f0a0090;
    dialog_yes = 0x7f0a0091;
    example_container_bad = 0x7f0a00a2;
    example_container_dubious = 0x7f0a00a3;
    example_container_good = 0x7f0a00a4;
    example_counter = 0x7f0a00a5;
    example_reason = 0x7f0a00a6;
    example_see_also = 0x7f0a00a7;
    example_speech_bad = 0x7f0a00a8;
    example_speech_dubious = 0x7f0a00a9;
    example_speech_good = 0x7f0a00aa;
    example_title_bad = 0x7f0a00ab;
    example_title_dubious = 0x7f0a00ac;
    example_title_good = 0x7f0a00ad;
    // example_what_is sorts last among the example_ names and ends that run at 0x00ae.
    example_what_is = 0x7f0a00ae;
    go_back = 0x7f0a00bf;
    go_offline = 0x7f0a00c0;
    ll_head = 0x7f0a00e1;
    ll_search = 0x7f0a00e2;
    lv = 0x7f0a00e3;
    mbs_clear_cache = 0x7f0a00e5;
    mbs_offline_s = 0x7f0a00e7;
    mbs_rate_comment = 0x7f0a00e8;
    // menu_more is 0x00e9, the last of the mbs_/menu_ blank finals, just before message at 0x00ea.
    menu_more = 0x7f0a00e9;
    search_text = 0x7f0a0141;
    search_text_clear = 0x7f0a0142;
    show_head_bar = 0x7f0a014a;
    show_search_bar = 0x7f0a014b;
    sl = 0x7f0a014e;
    tab_parts = 0x7f0a0169;
    text_empty = 0x7f0a017b;
    text_preload = 0x7f0a017e;
    // try_again fills offset 0x0192, the only hole between the tag_/text/title runs and the u
    // names.
    try_again = 0x7f0a0192;
    word_cached = 0x7f0a019e;
    word_container = 0x7f0a019f;
    word_part = 0x7f0a01a0;
    word_speech = 0x7f0a01a1;
    // Final assignment, 0x01a2, which sits right below wrap at 0x01a3. Together with the literal
    // fields, these values cover the whole range from 0x0000 to 0x01a5, each offset used exactly
    // once.
    word_title = 0x7f0a01a2;
  }
}
