package tech.melsavio.ttqhhcm.geodesy;

/**
 * Convert utm to degree
 */
public class UtmConverter {

    /**
     * Convert UTM coordinates to the degree (dms coordinates)
     *
     * @param m - M coordinate (unit: meter)
     * @param e - E coordinate (unit: meter)
     * @param zone_par - the meridian (dms coordinate)
     * @param scale_factor - scale factor : 3 (k = 0.9999) or 6 (k = 0.9996)
     * @return a double array (3 numbers) that stores B and L coordinate (both in dms coordinate) and height
     */

    public static double[] utmToDegrees(double m, double e, double zone_par, double scale_factor) {

        double[] result;
        double[] result2;
        // result holds latitude and longitude in radians. They are converted to packed DMS here
        // because transformGeodetic expects DMS input.
        result = UtmProjection.utmToGeodetic(m, e, zone_par, scale_factor);
        result[0] = DegreeConverter.degreesToDms(180 * result[0] / Math.PI);
        result[1] = DegreeConverter.degreesToDms(180 * result[1] / Math.PI);
        // The datum transform returns DMS latitude and longitude plus a height, and that height
        // comes out of the ellipsoid round trip.
        result2 = GeodeticConverter.DatumConverter.transformGeodetic(result[0], result[1], 0); // no altitude

        return result2;
    }
}
