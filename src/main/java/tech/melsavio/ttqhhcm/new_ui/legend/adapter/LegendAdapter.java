/*
 * Turns LegendItem values into legend rows for a list view: getView reuses the row the list hands
 * back or inflates item_legend, then paints the swatch from the item's colour text and writes its
 * function name.
 */
package tech.melsavio.ttqhhcm.new_ui.legend.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import tech.melsavio.ttqhhcm.R;
import tech.melsavio.ttqhhcm.new_ui.legend.model.LegendItem;

/**
 * Legend rows: a swatch of the item's "#RRGGBB" colour beside its land-use function.
 */
public class LegendAdapter extends ArrayAdapter<LegendItem> {

    public LegendAdapter(Context context, ArrayList<LegendItem> items) {
        super(context, R.layout.item_legend, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.item_legend, parent, false);
        LegendItem item = getItem(position);
        // Color.parseColor throws IllegalArgumentException on text it cannot read, so one bad
        // colour string stops this row from binding.
        row.findViewById(R.id.legend_color).setBackgroundColor(Color.parseColor(item.getRgbColor()));
        ((TextView) row.findViewById(R.id.legend_name)).setText(item.getFunctionName());
        return row;
    }
}
