package tech.melsavio.ttqhhcm.geodesy;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The VN-2000 to WGS84 chain the coordinate search runs (zone 105°45', 3° strip). */
public class GeodesyTest {

    private static double unpack(double dms) {
        double deg = Math.floor(dms / 10000);
        double min = Math.floor((dms - deg * 10000) / 100);
        return deg + min / 60 + (dms - deg * 10000 - min * 100) / 3600;
    }

    @Test
    public void vn2000PointLandsOnItsWgs84Position() {
        // Worked out apart from the app: Krüger's inverse series on the WGS84 ellipsoid, k0 0.9999,
        // then the published VN-2000 Helmert parameters and an iterated ECEF-to-geodetic step.
        double[] r = UtmConverter.utmToDegrees(1191000, 602000, 1054500, 3);
        assertEquals(10.768430, unpack(r[0]), 1e-5); // about a metre
        assertEquals(106.684437, unpack(r[1]), 1e-5);
    }
}
