/*
 * Turns user-entered planar coordinate pairs, held as parallel X and Y string lists, into either
 * geographic degrees or a closed JSON polygon. convert first rejects any row with an empty X or Y
 * by showing a toast, then convertAndShow runs each pair through UtmConverter with a fixed central
 * meridian and zone, turns the results to decimal degrees and hands them to the fragment's
 * ConversionListener only if both GeoHelper checks pass. toJsonArray is independent of that path
 * and keeps only complete rows. Both paths read Y by X's index, so the Y list needs at least as
 * many entries as the X list.
 */
package tech.melsavio.ttqhhcm.new_ui.search.util;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import tech.melsavio.ttqhhcm.R;
import tech.melsavio.ttqhhcm.geodesy.UtmConverter;
import tech.melsavio.ttqhhcm.geodesy.UtmProjection;
import tech.melsavio.ttqhhcm.new_ui.Helper.GeoHelper;

public class CoordinateConverter {
    private ConversionListener listener;

    public CoordinateConverter(Fragment fragment) {
        // The fragment must implement ConversionListener, or this cast throws ClassCastException.
        listener = (ConversionListener) fragment;
    }

    private double parseDegrees(String strDeg, String strMin) {
        // Packs whole degrees and minutes into one number: degrees 105 and minutes 45 give 105 *
        // 10000 + 45 * 100 = 1054500.
        return Integer.parseInt(strDeg) * 10000 + Integer.parseInt(strMin) * 100;
    }

    private void convertAndShow(Activity activity, List<String> xCoordinates, List<String> yCoordinates) {
        String[][] dataArray = new String[xCoordinates.size()][2];
        for (int i = 0; i < xCoordinates.size(); i++) {
            // Rows with an empty X or Y leave a null entry. The conversion loop below then throws
            // NullPointerException, so callers go through convert, which rejects empty values
            // first.
            if (!xCoordinates.get(i).equals("") && !yCoordinates.get(i).equals(""))
                dataArray[i] = new String[]{xCoordinates.get(i), yCoordinates.get(i)};
        }

        int dStandard = 105;
        int mStandard = 45;

        double centralMeridian = parseDegrees(String.valueOf(dStandard), String.valueOf(mStandard));

        final double UTM_ZONE = 3;
        double[][] coordinates = new double[dataArray.length][2];
        for (int i = 0; i < dataArray.length; i++) {
            coordinates[i] = UtmConverter.utmToDegrees(
                    Double.parseDouble(dataArray[i][0]),
                    Double.parseDouble(dataArray[i][1]),
                    centralMeridian,
                    UTM_ZONE
            );
        }

        double[] xArray = new double[coordinates.length];
        double[] yArray = new double[coordinates.length];

        for (int i = 0; i < coordinates.length; i++) {
            xArray[i] = coordinates[i][0];
            yArray[i] = coordinates[i][1];
        }

        for (int i = 0; i < xArray.length; i++) {
            // Each value from the UTM step is read by UtmProjection.dmsToRadians and scaled by 180
            // / π, so the arrays end in decimal degrees.
            xArray[i] = UtmProjection.dmsToRadians(xArray[i]) * 180 / Math.PI;
            yArray[i] = UtmProjection.dmsToRadians(yArray[i]) * 180 / Math.PI;
        }

        if (GeoHelper.allNonNegative(xArray) && GeoHelper.hasNoNegativeValues(yArray)) {
            listener.onConverted(xArray, yArray);
        } else {
            Toast.makeText(activity, activity.getString(R.string.coordinate_error), Toast.LENGTH_SHORT).show();
        }
    }

    public JSONArray toJsonArray(List<String> xCoordinates, List<String> yCoordinates) {
        try {
            // Rows with an empty X or Y are skipped, not rejected; other text goes through
            // Float.parseFloat, whose NumberFormatException is not caught here.
            JSONArray coordinates = new JSONArray();
            for (int i = 0; i < xCoordinates.size(); i++) {
                if (!xCoordinates.get(i).equals("") && !yCoordinates.get(i).equals("")) {
                    JSONArray coordinate = new JSONArray();
                    coordinate.put(Float.parseFloat(xCoordinates.get(i)));
                    coordinate.put(Float.parseFloat(yCoordinates.get(i)));

                    coordinates.put(coordinate);
                }
            }

            // Close the polygon by repeating the first vertex
            if (coordinates.getJSONArray(0).getDouble(0) != coordinates.getJSONArray(coordinates.length() - 1).getDouble(0)) {
                // Only the x values are compared to decide closing: pairs (1,2),(3,4) get a third
                // entry (1,2), while an already repeated first vertex adds nothing.
                JSONArray coordinate = new JSONArray();
                coordinate.put(coordinates.getJSONArray(0).getDouble(0));
                coordinate.put(coordinates.getJSONArray(0).getDouble(1));
                coordinates.put(coordinate);
            }

            return coordinates;
        } catch (JSONException e) {
            // With no complete rows, getJSONArray(0) on the empty array throws JSONException, so
            // the caller gets null instead of an array.
            return null;
        }
    }

    public void convert(Activity activity, List<String> xCoordinates, List<String> yCoordinates) {
        boolean IS_EMPTY_COORDINATES = false;
        for (int i = 0; i < xCoordinates.size(); i++) {
            if (xCoordinates.get(i).equals("") || yCoordinates.get(i).equals("")) {
                IS_EMPTY_COORDINATES = true;
                break;
            }
        }

        if (IS_EMPTY_COORDINATES) {
            Toast.makeText(activity, activity.getString(R.string.coordinate_error), Toast.LENGTH_SHORT).show();
        } else {
            convertAndShow(activity, xCoordinates, yCoordinates);
        }
    }

    public interface ConversionListener {
        void onConverted(double[] xArray, double[] yArray);
    }
}
