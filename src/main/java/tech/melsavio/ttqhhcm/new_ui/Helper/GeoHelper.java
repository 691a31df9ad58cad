/*
 * Geometry and connectivity helpers for map code. Coordinates arrive as JSONArray data of
 * [longitude, latitude] pairs, and are turned into Mapbox LatLng values with the order swapped.
 * pickInteriorPoint depends on getBoundsFromCoordinates for its first guess and tests that guess
 * against the same ring. Bad entries are logged and skipped, so results come from whichever points
 * could be read.
 */
package tech.melsavio.ttqhhcm.new_ui.Helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import org.json.JSONArray;
import org.json.JSONException;

public class GeoHelper {

  /**
   * Returns true whenever the system reports an active network, without checking whether it is
   * actually connected.
   */
  public static boolean isNetworkAvailable(Context context) {
    ConnectivityManager connectivityManager
        = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    assert connectivityManager != null;
    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
    return activeNetworkInfo != null;
  }

  // Uses the bounds' point if it lies inside the polygon (ray casting), else a random vertex
  public static LatLng pickInteriorPoint(JSONArray coords) {
    LatLngBounds bounds = GeoHelper.getBoundsFromCoordinates(coords);
    LatLng boundsMidPoint = bounds.getCenter();
    Double pointX = boundsMidPoint.getLongitude(), pointY = boundsMidPoint.getLatitude();
    Boolean inside = false;
    // Ray casting: j trails i, starting at the last vertex, so every edge including the closing
    // one is tested once, and each crossing flips inside.
    for (int i = 0, j = coords.length() - 1; i < coords.length(); j = i++) {
      Double xi, yi, xj, yj;
      try {
        xi = coords.getJSONArray(i).getDouble(0);
        yi = coords.getJSONArray(i).getDouble(1);
        xj = coords.getJSONArray(j).getDouble(0);
        yj = coords.getJSONArray(j).getDouble(1);
        // An edge counts when it straddles the horizontal line through the point and crosses it to
        // the right. Square (0,0),(2,0),(2,2),(0,2) with point (1,1): the edge at x=2 crosses
        // right and the edge at x=0 does not, giving one flip, so the point is inside.
        boolean intersect = ((yi > pointY) != (yj > pointY))
            && (pointX < (xj - xi) * (pointY - yi) / (yj - yi) + xi);
        if (intersect) {
          inside = !inside;
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

    if (!inside) {
      // Index runs from 0 to length-1; each entry is stored as [lon, lat], so index 1 becomes the
      // latitude.
      int random = (int) Math.floor(Math.random() * coords.length());
      try {
        boundsMidPoint = new LatLng(coords.getJSONArray(random)
            .getDouble(1), coords.getJSONArray(random).getDouble(0));
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return boundsMidPoint;
  }

  public static LatLngBounds getBoundsFromCoordinates(JSONArray coords) {
    LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
    int coordinatesSize = coords.length();
    // Fewer than four entries is taken to mean the ring is wrapped one level deeper, as in
    // [[[x,y],...]], so the points are read from coords[0].
    Boolean wholePolygon = coords.length() < 4;
    if (wholePolygon) {
      try {
        coordinatesSize = coords.getJSONArray(0).length();
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    for (int i = 0; i < coordinatesSize; i++) {
      Double x, y;
      try {
        if (wholePolygon) {
          y = coords.getJSONArray(0).getJSONArray(i).getDouble(1);
          x = coords.getJSONArray(0).getJSONArray(i).getDouble(0);
        } else {
          y = coords.getJSONArray(i).getDouble(1);
          x = coords.getJSONArray(i).getDouble(0);
        }
        boundsBuilder.include(new LatLng(y, x));
      } catch (ClassCastException | JSONException e) {
        e.printStackTrace();
      }
    }
    return boundsBuilder.build();
  }

  /**
   * Returns true for an empty array; any single negative value returns false.
   */
  public static boolean allNonNegative(double[] coordinate) {
    for (int i = 0; i < coordinate.length; i++) {
      if (coordinate[i] < 0) {
        return false;
      }
    }
    return true;
  }

  /**
   * Performs the same check as allNonNegative.
   */
  public static boolean hasNoNegativeValues(double[] coordinate) {
    for (int i = 0; i < coordinate.length; i++) {
      if (coordinate[i] < 0) {
        return false;
      }
    }
    return true;
  }
}
