package tech.melsavio.ttqhhcm.new_ui.Helper;

import com.mapbox.mapboxsdk.maps.l;

public class MapLayerHelper {

  public static void removeSketchLayer(l mapboxMap) {
    if (mapboxMap.a("sketch-layer") != null)
      mapboxMap.b("sketch-layer");
    if (mapboxMap.a_15("sketch-source") != null)
      mapboxMap.c("sketch-source");
  }
}
