package tech.melsavio.ttqhhcm.geodesy;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The VN-2000 to WGS84 chain the coordinate search runs (zone 105°45', 3° strip), step by step. */
public class GeodesyTest {

    /**
     * Packed DDDMMSS.s to decimal degrees, for non-negative values: 103045.0 gives 10 + 30/60 +
     * 45/3600 = 10.5125.
     */
    private static double unpack(double dms) {
        double deg = Math.floor(dms / 10000);
        double min = Math.floor((dms - deg * 10000) / 100);
        return deg + min / 60 + (dms - deg * 10000 - min * 100) / 3600;
    }

    @Test
    public void dmsPackingAndUnpacking() {
        // 10.5125° is 10°30'45", packed as 103045.0.
        assertEquals(103045.0, DegreeConverter.degreesToDms(10.5125), 1e-9);
        assertEquals(Math.toRadians(10.5125), UtmProjection.dmsToRadians(103045.0), 1e-12);
        // 1054500 is 105°45', which is 105.75°.
        assertEquals(Math.toRadians(105.75), UtmProjection.dmsToRadians(1054500), 1e-12);
    }

    @Test
    public void utmToGeodeticOnTheVn2000Ellipsoid() {
        // Krüger's inverse series worked out apart from the app, k0 0.9999, central meridian 105°45'.
        double[] r = UtmProjection.utmToGeodetic(1191000, 602000, 1054500, 3);
        assertEquals(Math.toRadians(10.769449753719268), r[0], 1e-9);
        assertEquals(Math.toRadians(106.68265506380077), r[1], 1e-9);
        // 300 km off the central meridian of a 6° zone (k0 0.9996, 105°), where the x⁵ term tells.
        r = UtmProjection.utmToGeodetic(1191000, 800000, 1050000, 6);
        assertEquals(Math.toRadians(10.761949771073096), r[0], 1e-9);
        assertEquals(Math.toRadians(107.74299021622069), r[1], 1e-9);
    }

    @Test
    public void ecefRoundTripKeepsThePlace() {
        // Takes packed degrees: 104500 is 10°45' (10.75°) and 1064000 is 106°40'.
        double[] xyz = GeodeticConverter.EcefConverter.geodeticToEcef(104500, 1064000, 0);
        double[] back = GeodeticConverter.EcefConverter.ecefToGeodetic(xyz[0], xyz[1], xyz[2]);
        assertEquals(Math.toRadians(10.75), back[0], 1e-9);
        assertEquals(Math.toRadians(106 + 40 / 60.0), back[1], 1e-9);
        // The height comes back within a millimetre.
        assertEquals(0, back[2], 1e-3);
    }

    @Test
    public void vn2000PointLandsOnItsWgs84Position() {
        // Worked out apart from the app: the published VN-2000 Helmert parameters and an iterated
        // ECEF-to-geodetic step after the inverse series.
        double[] r = UtmConverter.utmToDegrees(1191000, 602000, 1054500, 3);
        assertEquals(10.768430, unpack(r[0]), 1e-5); // about a metre
        assertEquals(106.684437, unpack(r[1]), 1e-5);
    }
}
