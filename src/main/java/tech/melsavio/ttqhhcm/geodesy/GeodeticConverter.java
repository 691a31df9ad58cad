package tech.melsavio.ttqhhcm.geodesy;

/**
 * Convert geocentric to geodetic
 */
public class GeodeticConverter {

    /**
     * Apply the 7-parameter Helmert transformation to geocentric coordinates
     * @param x (unit: meter)
     * @param y (unit: meter)
     * @param z (unit: meter)
     * @return transformed x, y, z (unit: meter)
     */
    public static double[] applyHelmert(double x, double y, double z) {

        //Define parameters for HELMERT conversion
        double d1 = -191.90441429; //m
        // The translations, rotations and scale must stay matched as one parameter set, because
        // changing any one of them alone shifts every result.
        double d2 = -39.30318279; // m
        double d3 = -111.45032835; // m

        // Rotation angles
        double theta1Rad = 4.50312400307057e-08; // rad
        double theta2Rad = -9.57739245944585e-08; // rad
        double theta3Rad = 2.071957925231446e-08; // rad

        // Scale factor (1 + ds)
        double scale = 1.000000252906278;

        // By multiplying with this matrix, we get new matrix 3x1: result matrix of conversion
        //[x']   [ 1,       -theta3,  theta2][x]
        //[y'] = [ theta3,   1,      -theta1][y] * scale + [d1, d2, d3]
        //[z']   [-theta2,   theta1,  1     ][z]
        return new double[]{(x - y * theta3Rad + z * theta2Rad) * scale + d1,
                (x * theta3Rad + y + z * (-theta1Rad)) * scale + d2,
                (x * (-theta2Rad) + y * theta1Rad + z) * scale + d3};
    }


    /**
     * Latitude and longitude enter in packed DMS and leave in radians, so callers convert the
     * output themselves.
     */
    public static class EcefConverter {

        /**
         * Convert geodetic coordinates to geocentric coordinates
         * @param lat (unit: dms)
         * @param lon (unit: dms)
         * @param alt (unit: meter)
         * @return x, y, z (unit: meter)
         */
        public static double[] geodeticToEcef(double lat, double lon, double alt) {

            //Define parameters of ellipsoid
            double a = 6378137; //m
            double e_2 = 0.00669437999013; //e squared in article

            //Convert lat and long from dms to rad
            double lat_rad = UtmProjection.dmsToRadians(lat);
            double lon_rad = UtmProjection.dmsToRadians(lon);

            // N is the prime vertical radius. At latitude 0 it equals a, 6378137 m.
            double N = a / Math.sqrt(1 - e_2 * Math.sin(lat_rad) * Math.sin(lat_rad));

            double X = (N + alt) * Math.cos(lat_rad) * Math.cos(lon_rad); //unit: meter
            double Y = (N + alt) * Math.cos(lat_rad) * Math.sin(lon_rad); //unit: meter
            // 0.99330562000987 equals 1 - e_2, so this must be kept in step with e_2 above.
            double Z = (N * 0.99330562000987 + alt) * Math.sin(lat_rad); //unit: meter, 0.99330562000987 = 1 - e squared
            return new double[]{X, Y, Z};
        }

        /**
         * Convert geocentric coordinates to geodetic coordinates
         * @param x (unit: meter)
         * @param y (unit: meter)
         * @param z (unit: meter)
         * @return latitude and longitude (unit: rad) and height (unit: meter)
         */
        public static double[] ecefToGeodetic(double x, double y, double z) {

            //Define parameters of ellipsoid
            double a = 6378137; //m
            double b = 6356752.3142; //m
            double e_2 = 0.00669437999013; //e squared in article

            //Extra parameters
            double epsilonB = 42841.31151303175; // second eccentricity squared * b
            double e_2A = 42697.67270710779; // e squared * a

            // p is the distance from the polar axis. If it is 0, at a pole, the atan ratios below
            // divide by zero.
            double p = Math.sqrt(x * x + y * y);

            double q = Math.atan((a * z) / (b * p));

            // This is a single closed-form step through the parametric latitude q, with no
            // iteration.
            double lat_rad = Math.atan((z + Math.pow(Math.sin(q), 3) * epsilonB) / (p - Math.pow(Math.cos(q), 3) * e_2A));
            // atan(y/x) only spans -90 to 90 degrees. Adding PI to a negative value maps it into 0
            // to 180, so longitudes west of 0 are not recovered.
            double lon_rad = Math.atan(y / x);
            if (lon_rad < 0) lon_rad += Math.PI;

            double N = a / Math.sqrt(1 - Math.sin(lat_rad) * e_2 * Math.sin(lat_rad));

            // Height above the ellipsoid. Dividing by cos(lat) grows without bound near the poles.
            double alt = (p - Math.cos(lat_rad) * N) / Math.cos(lat_rad);
            return new double[]{lat_rad, lon_rad, alt};
        }
    }

    /**
     * Transform datum - Not only convert, but also transform datum; return in dms (degree) not rad
     */
    public static class DatumConverter {
        /**
         * Transform geodetic coordinates to another datum
         * Using 3 steps(transform geodetic to ecef, transform datum, transform ecef to geodetic)
         *
         * @param lat (dms)
         * @param lon (dms)
         * @param alt (meter)
         * @return a double array (3 numbers: B, L and alt): B and L in dms format
         */

        public static double[] transformGeodetic(double lat, double lon, double alt) {

            // The order is fixed: geodetic to ECEF, then Helmert, then back to geodetic. Input
            // latitude and longitude are in DMS.
            double[] ecef = EcefConverter.geodeticToEcef(lat, lon, alt);

            double[] transformed = applyHelmert(ecef[0], ecef[1], ecef[2]);

            double[] converted = EcefConverter.ecefToGeodetic(transformed[0], transformed[1], transformed[2]);

            // ecefToGeodetic returns radians, so the result is repacked to DMS for the caller.
            converted[0] = DegreeConverter.degreesToDms(converted[0] * 180 / Math.PI);
            converted[1] = DegreeConverter.degreesToDms(converted[1] * 180 / Math.PI);

            return converted;
        }
    }
}
