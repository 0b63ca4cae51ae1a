/*
 * Holds integer constants named after action-bar configuration settings, with consecutive values,
 * all exposed as public static final fields.
 */
package com.evvobex.babyphotocollagemaker;

public final class ActionBarResourceIds {
    public static final int abc_action_bar_embed_tabs = 2130968576;
    public static final int abc_allow_stacked_button_bar = 2130968577;
    public static final int abc_config_actionMenuItemAllCaps = 2130968578;
    public static final int abc_config_closeDialogWhenTouchOutside = 2130968579;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2130968580;
}
