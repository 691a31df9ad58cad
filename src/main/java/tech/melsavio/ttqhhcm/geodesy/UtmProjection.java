package tech.melsavio.ttqhhcm.geodesy;

/**
 * Convert UTM to phi (latitude) and lambda (longitude)
 */
public class UtmProjection {

    /**
     * Convert to radian units from dms coordinate
     * @param dms_argument (unit: dms)
     * @return angle in radians
     */
    public static double dmsToRadians( double dms_argument) {
        // This is the inverse of degreesToDms. For example 103045.0 gives 10 deg, 30 min and 45 s,
        // which is 10.5125 degrees.
        int deg, min;
        double sec;
        deg = (int) (dms_argument / 10000);
        min = (int) ((dms_argument - 10000 * deg) / 100);
        sec = dms_argument - 10000 * deg - min * 100;
        return (deg + (min / 60.0) + (sec / 3600)) * Math.PI / 180;
    }

    /**
     * Calculate phi (latitude) and lambda (longitude) from UTM Map Coordinates
     * @param m - M coordinate (unit: meter)
     * @param e - E coordinate (unit: meter)
     * @param zone_par - the meridian (dms coordinate)
     * @param scale_factor - scale factor : 3 (k = 0.9999) or 6 (k = 0.9996)
     * @return a double array (2 numbers) that stores B and L coordinate (both in radian unit)
     */
    public static double[] utmToGeodetic( double m, double e, double zone_par, double scale_factor) {

        //Longitude of the central meridian (rad)
        double lambda_0 = dmsToRadians(zone_par);

        // Any scale_factor other than 3 is treated as 6, which gives k0 = 0.9996.
        double k0;

        //Define k0
        if (scale_factor == 3) { //k = 0.9999
            k0 = 0.9999;
        } else { //scale_factor = 6 (k = 0.9996)
            k0 = 0.9996;
        }

        //Define E0
        double E0 = 500000; //m (false easting)

        //Distance from the central meridian, reduced by k0
        double x = (e - E0) / k0;

        //Meridian arc constant of the ellipsoid (m)
        double A = 6367449.145766309;

        //Rectifying latitude
        double mu = m / k0 / A;

        //Footpoint latitude, found by iteration
        double phiPrev = mu + (Math.sin(mu * 2) * 32077.01723067257 / 2 - Math.sin(mu * 4) * 67.33039860341596 / 4
                + Math.sin(mu * 6) * 0.13188597743666686 / 6 - Math.sin(mu * 8) * 0.0002446294800268291 / 8) / A;
        // The footpoint latitude is found by fixed-point iteration on the meridian arc series
        // until two successive values differ by 1e-14 rad or less.
        double phi = mu + (Math.sin(phiPrev * 2) * 32077.01723067257 / 2 - Math.sin(phiPrev * 4) * 67.33039860341596 / 4
                + Math.sin(phiPrev * 6) * 0.13188597743666686 / 6 - Math.sin(phiPrev * 8) * 0.0002446294800268291 / 8) / A;
        double phiNext;
        // The loop has no iteration cap, so convergence relies on the series being contractive for
        // valid inputs.
        while (Math.abs(phi - phiPrev) > Math.pow(10, -14)) {
            phiNext = (Math.sin(phi * 2) * 32077.01723067257 / 2 - Math.sin(phi * 4) * 67.33039860341596 / 4
                    + Math.sin(phi * 6) * 0.13188597743666686 / 6 - Math.sin(phi * 8) * 0.0002446294800268291 / 8) / A + mu;
            phiPrev = phi;
            phi = phiNext;
        }

        //Radius of curvature in the prime vertical (e squared = 0.00669437999013)
        double sinPhi = Math.sin(phi);
        // N is taken at the footpoint latitude. It uses the same ellipsoid constants as
        // GeodeticConverter.
        double N = 6378137 / Math.sqrt(1 - 0.00669437999013 * sinPhi * sinPhi);
        double N2 = N * N;
        double N4 = N2 * N2;
        double N6 = N4 * N2;

        //Second eccentricity squared = 0.00673949674228
        double eta = Math.sqrt(0.00673949674228) * Math.cos(phi);
        double eta2 = eta * eta;
        double eta4 = eta2 * eta2;

        double t = Math.tan(phi);
        double t2 = t * t;
        double t4 = Math.pow(t, 4);
        double t6 = Math.pow(t, 6);

        double cosPhi = Math.cos(phi);
        double cos3 = Math.pow(cosPhi, 3);
        double cos5 = Math.pow(cosPhi, 5);
        double cos7 = Math.pow(cosPhi, 7);

        // latFactor and lonFactor are the leading coefficients. The higher-order terms reuse them
        // with alternating signs.
        double latFactor = -(eta2 + 1) * t / (N2 * 2);
        double lonFactor = 1 / (N * cosPhi);

        //Calculate phi
        double latitude = Math.pow(x, 2) * latFactor + phi
                + Math.pow(x, 4) * ((t2 * 3 + 5 + eta2 - 9 * eta2 * t2 - eta4 * 4) * (-latFactor) / (12 * N2))
                + Math.pow(x, 6) * ((t2 * 90 + 61 + 45 * t4 + 46 * eta2 - 252 * eta2 * t2
                - 90 * eta2 * t4) * latFactor / (360 * N4))
                + Math.pow(x, 8) * (-latFactor * (3633 * t2 + 1385 + 4095 * t4 + 1575 * t6) / (20160 * N6));

        //Calculate lambda
        double lambda = lambda_0 + (lonFactor * x
                + Math.pow(x, 3) * ((2 * t2 + 1 + eta2) * (-lonFactor) / (N2 * 6))
                + Math.pow(x, 5) * ((28 * t2 + 5 + 24 * t4 + eta2 * 6 + eta2 * 8 * t2) * lonFactor / (N4 * 120))
                + Math.pow(x, 7) * (-lonFactor * (t2 * 662 + 61 + t4 * 1320 + t6 * 720) / (N6 * 5040)));
        // Both values are in radians: latitude first, then longitude offset by the central
        // meridian.
        return new double[]{latitude, lambda};
    }
}
