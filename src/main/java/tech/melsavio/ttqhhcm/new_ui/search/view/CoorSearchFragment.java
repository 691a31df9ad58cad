/*
 * Keeps the coordinate rows in one list shared with CoordinateAdapter and runs a search from them.
 * The rows start as one blank row, are reset the same way, or are replaced from a picked text file
 * in onActivityResult, and each change is followed by an adapter notify. A search trims the
 * non-blank rows into X and Y lists, stores the JSON built from them in searched, then starts the
 * conversion. Its onConverted callback draws the line and sends that stored JSON to the loader, so
 * searched must be set before convert is called.
 */
package tech.melsavio.ttqhhcm.new_ui.search.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import tech.melsavio.ttqhhcm.R;
import tech.melsavio.ttqhhcm.new_ui.Helper.DownloadHelper;
import tech.melsavio.ttqhhcm.new_ui.land_info.model.Coordinate;
import tech.melsavio.ttqhhcm.new_ui.map.planning.PlanningMapController;
import tech.melsavio.ttqhhcm.new_ui.search.adapter.CoordinateAdapter;
import tech.melsavio.ttqhhcm.new_ui.search.callback.SearchCallback;
import tech.melsavio.ttqhhcm.new_ui.search.util.CoordinateConverter;
import tech.melsavio.ttqhhcm.new_ui.search.util.PlanningInfoLoader;

/**
 * Search by VN-2000 coordinates: X/Y rows typed or imported from a text file ("x y" a line),
 * converted to WGS84, drawn on the map and looked up.
 */
public class CoorSearchFragment extends Fragment implements CoordinateAdapter.CoordinateListener,
        CoordinateConverter.ConversionListener, SearchCallback {
    /**
     * Request code that lets onActivityResult tell the file picker's answer from any other result.
     */
    private static final int PICK_FILE = 42;

    RecyclerView recyclerViewCoordinate;
    TextView txtRewrite;
    TextView txtSearch;

    private final ArrayList<Coordinate> coordinates = new ArrayList<>();
    private CoordinateAdapter adapter;
    private CoordinateConverter converter;
    private PlanningInfoLoader loader;
    private JSONArray searched;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coor_search, container, false);
        ButterKnife.bind(this, view);
        adapter = new CoordinateAdapter(coordinates, this);
        converter = new CoordinateConverter(this);
        loader = new PlanningInfoLoader(this);
        recyclerViewCoordinate.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewCoordinate.setAdapter(adapter);
        // Starts the list with one blank row so there is always a row to type into.
        onViewClicked();
        return view;
    }

    /** Rewrite: one empty row. */
    void onViewClicked() {
        coordinates.clear();
        coordinates.add(new Coordinate(0, "", ""));
        adapter.notifyDataSetChanged();
    }

    /** Import: pick a text file. */
    void onViewClicked(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("text/plain").addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, PICK_FILE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request leaves the rows untouched.
        if (requestCode != PICK_FILE || resultCode != Activity.RESULT_OK || data == null) return;
        coordinates.clear();
        for (String line : DownloadHelper.readTextFromUri(getActivity(), data.getData()).split("\n")) {
            // Fields split on runs of spaces, tabs, commas or semicolons, so "1191974, 603480"
            // gives X 1191974 and Y 603480; a line with one field or none is skipped, and fields
            // past the second are ignored.
            String[] xy = line.trim().split("[\\s,;]+");
            if (xy.length >= 2) coordinates.add(new Coordinate(coordinates.size(), xy[0], xy[1]));
        }
        // A file with no usable line still leaves one blank row.
        if (coordinates.isEmpty()) coordinates.add(new Coordinate(0, "", ""));
        adapter.notifyDataSetChanged();
    }

    /** Rows left wholly blank are not input; a half-filled row makes the converter report the error. */
    void txtSearchClicked() {
        List<String> xs = new ArrayList<>();
        List<String> ys = new ArrayList<>();
        for (Coordinate coordinate : coordinates) {
            // For rows (1191974, 603480), (blank, blank) and (1191980, blank), xs becomes
            // [1191974, 1191980] and ys becomes [603480, ""].
            if (coordinate.getX().trim().isEmpty() && coordinate.getY().trim().isEmpty()) continue;
            xs.add(coordinate.getX().trim());
            ys.add(coordinate.getY().trim());
        }
        // With every row blank, one empty pair is sent so the converter still gets a row rather
        // than empty lists.
        if (xs.isEmpty()) {
            xs.add("");
            ys.add("");
        }
        searched = converter.toJsonArray(xs, ys);
        converter.convert(getActivity(), xs, ys);
    }

    @Override
    public void onConverted(double[] xArray, double[] yArray) {
        PlanningMapController.showPolyline(xArray, yArray);
        loader.loadByCoordinate(searched.toString());
    }

    @Override
    public void notifyChanged() {
    }

    @Override
    public void notifyRemoved(int rowIndex) {
        // Rebinds positions rowIndex through the end of the list, e.g. rowIndex 1 with four rows
        // rebinds 1 to 3, so the rows after the removed one pick up their new positions.
        adapter.notifyItemRangeChanged(rowIndex, coordinates.size() - rowIndex);
    }
}
