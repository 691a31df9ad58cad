/*
 * Public fields without annotations, so JSON mapping fills them by their own names; each district
 * carries a code and its nested wards, each with a name and code.
 */
package tech.melsavio.ttqhhcm.new_ui.land_info.model;

import java.util.List;

/**
 * Districts with their wards, in the server's order.
 */
public class DistrictWardResponse {
    public List<DistrictItem> districts;

    public static class DistrictItem {
        public String name;
        public String code;
        public List<WardItem> wards;
    }

    public static class WardItem {
        public String name;
        public String code;
    }
}
