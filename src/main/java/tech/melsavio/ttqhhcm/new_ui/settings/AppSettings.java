/*
 * Keeps app-wide mutable state in static fields with defaults, read and assigned directly by any
 * class; nothing here saves them, so they return to these values when the process restarts.
 */
package tech.melsavio.ttqhhcm.new_ui.settings;

import java.util.ArrayList;

public class AppSettings {
    public static MapTypes.LandTypeKind backgroundLayer = MapTypes.LandTypeKind.BG_NEN_BAN_DO;
    public static MapTypes.LandTypeKind foregroundLayer = MapTypes.LandTypeKind.FG_TTQH_SO;
    public static int selectedMode = 0;
    public static ArrayList<String> selectedItems = new ArrayList<String>();
    public static ArrayList<Object> pendingItems = new ArrayList<Object>();
    public static String language = "vi";
    public static float opacity = 100f;
    public static int pageIndex = 0;
    public static int counter = 0;
}
