package tech.melsavio.ttqhhcm.new_ui.search.adapter;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import tech.melsavio.ttqhhcm.R;
import tech.melsavio.ttqhhcm.new_ui.land_info.model.Coordinate;
import tech.melsavio.ttqhhcm.new_ui.land_info.viewholders.CoordinateVH;

/**
 * Editable list of coordinate rows. Edits are written straight into the shared list, which
 * getCoordinates returns as is.
 */
@SuppressLint("LogNotTimber")
public class CoordinateAdapter extends RecyclerView.Adapter<CoordinateVH> {
    private ArrayList<Coordinate> coordinates;
    /**
     * The fragment passed in must implement CoordinateListener or the constructor throws
     * ClassCastException.
     */
    private CoordinateListener listener;
    private Fragment fragment;

    public CoordinateAdapter(ArrayList<Coordinate> coordinates, Fragment fragment) {
        this.coordinates = coordinates;
        this.fragment = fragment;
        listener = (CoordinateListener) fragment;
    }

    @Override
    public CoordinateVH onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.item_coordinate, viewGroup, false);
        return new CoordinateVH(view);
    }

    @Override
    public void onBindViewHolder(CoordinateVH coordinateVH, int i) {
        String xCoord = coordinates.get(i).getX();
        String yCoord = coordinates.get(i).getY();

        // The watchers of the holder's last bind come off first, so the new text is written into
        // no other row, and empty values are written too, so a recycled holder keeps no old text.
        coordinateVH.edtXCoordinate.removeTextChangedListener(coordinateVH.xWatcher);
        coordinateVH.edtYCoordinate.removeTextChangedListener(coordinateVH.yWatcher);
        coordinateVH.edtXCoordinate.setText(xCoord);
        coordinateVH.edtYCoordinate.setText(yCoord);

        coordinateVH.txtRowNumber.setText(String.valueOf(i + 1));

        // Handle buttons, ... here (Insert above/below, delete, ...). They act on the row's
        // position at the tap, which a change made since this bind may have moved.
        coordinateVH.icDelete.setOnClickListener(view -> deleteRow(coordinateVH.getAdapterPosition(), view));

        // The watchers are kept on the holder, so the next bind can take them off again.
        coordinateVH.edtYCoordinate.addTextChangedListener(coordinateVH.yWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Add new row if current row is the last row
                if (!coordinateVH.edtXCoordinate.getText().toString().trim().isEmpty()) {
                    // A new row is appended only when editing the last row, X is non-blank and Y
                    // has more than two characters. The adding happens once per such row while its
                    // index is last.
                    if (s.toString().length() > 2) {
                        if (i == coordinates.size() - 1) {
                            try {
                                coordinates.add(new Coordinate(i + 1, "", ""));
                                notifyItemInserted(getItemCount() - 1);
                                listener.notifyChanged();
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                // The bounds check keeps a stale index from throwing after rows are deleted.
                if (i < coordinates.size()) coordinates.get(i).setY(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (i < coordinates.size()) {
                    coordinates.get(i).setY(s.toString());
                    coordinates.get(i).setX(coordinateVH.edtXCoordinate.getText().toString());
                }
            }
        });

        coordinateVH.edtXCoordinate.addTextChangedListener(coordinateVH.xWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (i < coordinates.size()) coordinates.get(i).setX(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (i < coordinates.size()) {
                    coordinates.get(i).setX(s.toString());
                    coordinates.get(i).setY(coordinateVH.edtYCoordinate.getText().toString());
                }
            }
        });

        coordinateVH.icInsertUnder.setOnClickListener(view -> insertUnder(coordinateVH.getAdapterPosition(), view));
        coordinateVH.icInsertAbove.setOnClickListener(view -> insertAbove(coordinateVH.getAdapterPosition(), view));
    }

    @Override
    public int getItemCount() {
        return coordinates.size();
    }

    public ArrayList<Coordinate> getCoordinates() {
        return coordinates;
    }

    /**
     * The list grows at the end, and values are then shifted down from i. Row i becomes "0","0",
     * so the new blank row appears above the old row i.
     */
    private void insertAbove(int i, View view) {
        // A row that is going away has no position any more.
        if (i == RecyclerView.NO_POSITION) return;
        if (i == 0) {
            coordinates.add(0, new Coordinate(0, "0", "0"));
            notifyItemInserted(0);
            // The rows below moved down one, so they are bound again with their new index.
            notifyItemRangeChanged(1, coordinates.size() - 1);
            listener.notifyChanged();

            return;
        }

        coordinates.add(new Coordinate(i - 1, "0", "0"));
        notifyItemInserted(i);  // Insert an empty row above current row
        listener.notifyChanged();

        for (int k = i; k <= coordinates.size(); k++) {
            notifyItemChanged(k);
        }

        for (int j = coordinates.size() - 1; j > i; j--) {
            coordinates.get(j).setX(coordinates.get(j - 1).getX());
            coordinates.get(j).setY(coordinates.get(j - 1).getY());
        }

        coordinates.get(i).setX("0");
        coordinates.get(i).setY("0");
    }

    /**
     * Same shift approach as insertAbove. Row i+1 becomes the blank "0","0" row, and rows after it
     * move down by one.
     */
    private void insertUnder(int i, View view) {
        if (i == RecyclerView.NO_POSITION) return;
        coordinates.add(new Coordinate(i + 1, "0", "0"));
        notifyItemInserted(i + 1);  // Insert an empty row under current row
        listener.notifyChanged();

        for (int k = i + 1; k < coordinates.size(); k++) {
            notifyItemChanged(k + 1);
        }

        for (int j = coordinates.size() - 1; j > i; j--) {
            coordinates.get(j).setX(coordinates.get(j - 1).getX());
            coordinates.get(j).setY(coordinates.get(j - 1).getY());
        }

        coordinates.get(i + 1).setX("0");
        coordinates.get(i + 1).setY("0");
    }

    private void deleteRow(int i, View view) {
        // The last remaining row is never deleted.
        if (i != RecyclerView.NO_POSITION && i < coordinates.size() && coordinates.size() > 1) {
            coordinates.remove(i);
            listener.notifyRemoved(i);
            notifyItemRemoved(i);
        }
    }

    public interface CoordinateListener {
        void notifyChanged();
        void notifyRemoved(int rowIndex);
    }
}
