package tech.melsavio.ttqhhcm.new_ui.settings;

/**
 * The map's layer kinds: BG_* are base maps, FG_* the planning layers drawn over them.
 */
public class MapTypes {
    public enum LandTypeKind {
        BG_NEN_BAN_DO, BG_NEN_VE_TINH,
        /**
         * The land id search asks for sheet and parcel only under FG_TTQH_SO. The other FG kinds
         * ask for a lot code.
         */
        FG_TTQH_SO, FG_TTQH_GIAY,
        FG_CDN_GIAY, FG_CDN_SO
    }

    /**
     * GeoServer WMS GetFeatureInfo query on the elevation layer, relative to the caodo workspace;
     * the slots take x, y, width, height and the bounding box, in that order.
     */
    public static String caoDoNenFormat = "wms?SERVICE=WMS&VERSION=1.1.1&REQUEST=GetFeatureInfo&LAYERS=caodo:cao_do_16_quan"
            + "&QUERY_LAYERS=caodo:cao_do_16_quan&INFO_FORMAT=application/json&FEATURE_COUNT=5&SRS=EPSG:4326"
            + "&X=%d&Y=%d&WIDTH=%d&HEIGHT=%d&BBOX=%s";
}
