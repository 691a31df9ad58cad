/*
 * Robolectric tests that fix helper results: dot-grouped numbers with a comma decimal, polygon
 * bounds and interior points read from JSON [longitude, latitude] rings, bare or wrapped in a ring
 * list, and a point string of mean latitude then mean longitude.
 */
package tech.melsavio.ttqhhcm.new_ui.Helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelperRulesTest {
    @Test
    public void numbersUseVietnameseSeparators() {
        // Dots group the thousands and a comma leads two fraction digits, with a trailing zero
        // kept.
        assertEquals("1.234.567,50", NumberFormatter.formatWithCommas(1234567.5));
        // 0.049 rounds up to 0,05 rather than being cut to 0,04.
        assertEquals("0,05", NumberFormatter.formatWithCommas(0.049));
    }

    @Test
    public void boundsOfRingOrWrappedPolygon() throws Exception {
        String ring = "[[106.1,10.1],[106.3,10.1],[106.3,10.4],[106.1,10.4],[106.1,10.1]]";
        // The first element of each pair is longitude and the second latitude, so north comes out
        // as 10.4 and west as 106.1.
        LatLngBounds bounds = GeoHelper.getBoundsFromCoordinates(new JSONArray(ring));
        assertEquals(10.4, bounds.getLatNorth(), 1e-12);
        assertEquals(106.1, bounds.getLonWest(), 1e-12);
        // The ring wrapped in a ring list is read too, and its east is still 106.3.
        LatLngBounds wrapped = GeoHelper.getBoundsFromCoordinates(new JSONArray("[" + ring + "]"));
        assertEquals(106.3, wrapped.getLonEast(), 1e-12);
    }

    @Test
    public void interiorPointIsCentreOrAVertex() throws Exception {
        JSONArray square = new JSONArray("[[106.1,10.1],[106.3,10.1],[106.3,10.3],[106.1,10.3]]");
        LatLng centre = GeoHelper.pickInteriorPoint(square);
        assertEquals(10.2, centre.getLatitude(), 1e-12);
        assertEquals(106.2, centre.getLongitude(), 1e-12);
        // An L whose bounding-box centre lies outside it gives one of its own vertices.
        JSONArray ell = new JSONArray("[[106.0,10.0],[106.4,10.0],[106.4,10.1],[106.1,10.1],[106.1,10.4],[106.0,10.4]]");
        // The box centre 106.2, 10.2 lies east of the upright (106.1) and north of the foot
        // (10.1), so it falls outside the L.
        LatLng p = GeoHelper.pickInteriorPoint(ell);
        boolean vertex = false;
        for (int i = 0; i < ell.length(); i++) {
            // Exact equality holds only if the returned point carries a vertex's values unaltered.
            vertex |= ell.getJSONArray(i).getDouble(0) == p.getLongitude() && ell.getJSONArray(i).getDouble(1) == p.getLatitude();
        }
        assertTrue(vertex);
        // Whole numbers, and a list of rings, are read as well.
        assertEquals(11, GeoHelper.pickInteriorPoint(new JSONArray("[[106,10],[108,10],[108,12],[106,12]]")).getLatitude(), 1e-12);
        assertEquals(106.2, GeoHelper.pickInteriorPoint(new JSONArray("[" + square + "]")).getLongitude(), 1e-12);
    }

    @Test
    public void pointStringIsMeanLatitudeThenLongitude() throws Exception {
        // Longitudes are passed first, but the string puts latitude first, giving the means 10.2
        // and 106.3.
        String[] point = CoordinateFormatter.toPointString(new JSONArray("[106.2,106.4]"), new JSONArray("[10.1,10.3]")).split(",");
        assertEquals(10.2, Double.parseDouble(point[0]), 1e-12);
        assertEquals(106.3, Double.parseDouble(point[1]), 1e-12);
    }
}
