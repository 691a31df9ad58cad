/*
 * Removes the sketch layer and its source from the map, each only if it is present.
 */
package tech.melsavio.ttqhhcm.new_ui.Helper;

import com.mapbox.mapboxsdk.maps.MapboxMap;

public class MapLayerHelper {

  public static void removeSketchLayer(MapboxMap mapboxMap) {
    // The layer is removed before its source, so the source is no longer in use when it is
    // dropped.
    if (mapboxMap.getLayer("sketch-layer") != null)
      mapboxMap.removeLayer("sketch-layer");
    if (mapboxMap.getSource("sketch-source") != null)
      mapboxMap.removeSource("sketch-source");
  }
}
