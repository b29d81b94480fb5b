/*
 * Maps string resource names to fixed int identifiers, held as public static final fields of a
 * final class that cannot be instantiated, so that code can pass a name wherever an Android string
 * resource id is expected.
 */
package com.yalantis.ucrop;

public final class R$string {
    /**
     * These values are compile-time constants, so any class that reads them copies the number into
     * its own bytecode; changing a value here has no effect on such code until that code is
     * recompiled too.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    public static final int abc_menu_alt_shortcut_label = 2131820552;
    public static final int abc_menu_ctrl_shortcut_label = 2131820553;
    public static final int abc_menu_delete_shortcut_label = 2131820554;
    public static final int abc_menu_enter_shortcut_label = 2131820555;
    public static final int abc_menu_function_shortcut_label = 2131820556;
    public static final int abc_menu_meta_shortcut_label = 2131820557;
    public static final int abc_menu_shift_shortcut_label = 2131820558;
    public static final int abc_menu_space_shortcut_label = 2131820559;
    public static final int abc_menu_sym_shortcut_label = 2131820560;
    public static final int abc_prepend_shortcut_label = 2131820561;
    public static final int abc_search_hint = 2131820562;
    public static final int abc_searchview_description_clear = 2131820563;
    public static final int abc_searchview_description_query = 2131820564;
    public static final int abc_searchview_description_search = 2131820565;
    public static final int abc_searchview_description_submit = 2131820566;
    public static final int abc_searchview_description_voice = 2131820567;
    public static final int abc_shareactionprovider_share_with = 2131820568;
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    public static final int abc_toolbar_collapse_description = 2131820570;
    /**
     * The run of values that rises by exactly one per entry ends above, and the following entries
     * jump ahead, so code must not assume these ids form a contiguous range.
     */
    public static final int search_menu_title = 2131820886;
    public static final int status_bar_notification_info_overflow = 2131820939;
    /**
     * The ucrop entries from here down again rise by exactly one per field.
     */
    public static final int ucrop_crop = 2131820945;
    public static final int ucrop_error_input_data_is_absent = 2131820946;
    public static final int ucrop_gif_tag = 2131820947;
    public static final int ucrop_label_edit_photo = 2131820948;
    public static final int ucrop_label_original = 2131820949;
    public static final int ucrop_menu_crop = 2131820950;
    public static final int ucrop_mutate_exception_hint = 2131820951;
    public static final int ucrop_not_crop = 2131820952;
    public static final int ucrop_rotate = 2131820953;
    public static final int ucrop_scale = 2131820954;

    /**
     * The private constructor blocks instantiation, so the fields are reached only statically.
     */
    private R$string() {
    }
}
