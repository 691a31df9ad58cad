package tech.melsavio.ttqhhcm.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.mapbox.mapboxsdk.geometry.LatLng;

import org.junit.Test;

import tech.melsavio.ttqhhcm.AppTest;
import tech.melsavio.ttqhhcm.R;

public class MapJobsTest extends AppTest {
    @Test
    public void tapOnDigitalMapShowsParcel() {
        startMain();
        tap(new LatLng(10.7774, 106.69825));
        waitFor(() -> text(main, R.id.tvSoThua).equals("45"));
        assertEquals("1.234,50 m²", text(main, R.id.tvDienTich));
        assertNotNull(map.getLayer("qhpksdd-layer-1"));
        waitFor(() -> text(main, R.id.tv_chuc_nang).equals("Đất nhóm nhà ở hiện hữu"));
    }
}
