package tech.melsavio.ttqhhcm.geodesy;

/**
 * Convert decimal degrees to dms
 */
public class DegreeConverter {

    /**
     * Convert decimal degrees to the packed dms form
     * @param iDeg - angle in decimal degrees
     * @return degrees * 10000 + minutes * 100 + seconds (seconds keep their fraction)
     */
    public static double degreesToDms( double iDeg ) {
        // Packs an angle as D*10000 + M*100 + S. For example 10.5125 degrees becomes 10 deg 30 min
        // 45 s, which packs to 103045.0.
        double ous;
        int deg, min;
        // The int cast truncates toward zero, so negative angles give negative deg and min parts.
        deg = (int) iDeg;
        min = (int) ((iDeg - deg) * 60);
        ous = deg * 10000 + min * 100 + ((iDeg - deg) * 60 - min) * 60;
        return ous;
    }

}
