package tech.melsavio.ttqhhcm.new_ui.land_info.viewholders;

import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * One row of the coordinate list; the expand icon shows or hides the row's insert and delete
 * buttons.
 */
public class CoordinateVH extends RecyclerView.ViewHolder {
    public TextView txtRowNumber;
    public EditText edtXCoordinate;
    public EditText edtYCoordinate;
    public ImageView icDelete;
    public ImageView icInsertAbove;
    public ImageView icInsertUnder;
    ImageView icExpand;
    LinearLayout groupBtnCoor;
    /** The watchers the adapter put on the two fields at the last bind. */
    public TextWatcher xWatcher;
    public TextWatcher yWatcher;

    public CoordinateVH(View itemView) {
        super(itemView);
        // Fills every view field above from itemView by id, so they stay null until this has run.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Anything not VISIBLE, INVISIBLE included, becomes VISIBLE. Hiding uses GONE, so a collapsed
     * row gives up the buttons' space.
     */
    void onBtnExpandClick() {
        groupBtnCoor.setVisibility(groupBtnCoor.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
