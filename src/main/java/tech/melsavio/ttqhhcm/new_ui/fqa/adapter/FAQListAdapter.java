/*
 * Supplies the FAQ list's rows, each a question whose answer expands and collapses. getView reuses
 * a recycled row's ViewHolder from the view tag and rebinds it to the item at the position. It
 * then restores the item's expanded flag through toggleAnswer, the same method that every tap on
 * the question area, the question text or the arrow goes through. Each FaqItem carries its own
 * expanded flag, so the state outlives the row views that show it.
 */
package tech.melsavio.ttqhhcm.new_ui.fqa.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import tech.melsavio.ttqhhcm.R;
import tech.melsavio.ttqhhcm.new_ui.fqa.model.FaqItem;

public class FAQListAdapter extends ArrayAdapter<FaqItem> {

    /**
     * This is the same list given to the base class, and getCount reads its live size, so adding
     * to it changes the count on the next layout.
     */
    private ArrayList<FaqItem> items;
    /**
     * Overwritten on every getView call; the click listeners use the holder, not this field.
     */
    private FaqItem currentItem;

    public FAQListAdapter(Context context, ArrayList<FaqItem> items) {
        super(context, 0, items);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        currentItem = items.get(position);

        FAQListAdapter.ViewHolder viewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_faq, parent, false);
            viewHolder = new FAQListAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FAQListAdapter.ViewHolder) convertView.getTag();
        }

        // Text, visibility, colour and arrow are all set from this item, so a recycled row shows
        // its new item's state: the answer is set the other way and then toggled.
        viewHolder.tvQuestion.setText(currentItem.getQuestion());
        viewHolder.tvAnswer.setText(currentItem.getAnswer());
        // Must come before toggleAnswer, which writes the new state through viewHolder.item.
        viewHolder.item = currentItem;
        // Example: an item whose expanded flag is true is set GONE here, so the toggle below makes
        // the answer VISIBLE, colours the question, shows the up arrow and stores true again.
        viewHolder.tvAnswer.setVisibility(currentItem.isExpanded() ? View.GONE : View.VISIBLE);
        toggleAnswer(viewHolder);

        // Listeners are replaced on every bind and capture this holder, so a tap toggles whichever
        // item the holder points at when tapped.
        viewHolder.layoutQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleAnswer(viewHolder);
            }
        });

        viewHolder.tvQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleAnswer(viewHolder);
            }
        });

        viewHolder.arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleAnswer(viewHolder);
            }
        });

        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.tv_question)
        public TextView tvQuestion;
        @BindView(R.id.tv_answer)
        public TextView tvAnswer;
        @BindView(R.id.arrow)
        public ImageView arrow;
        @BindView(R.id.layout_question)
        public RelativeLayout layoutQuestion;
        /** The item the row shows now. */
        public FaqItem item;

        public ViewHolder(View view) {
            // Fills the four fields from the row view; any missing id throws.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Flips between expanded (answer shown, question coloured, up arrow) and collapsed (answer
     * gone, black text, down arrow). Only GONE counts as collapsed; INVISIBLE expands. The row's
     * item keeps the new state.
     */
    private void toggleAnswer(ViewHolder viewHolder) {
        if (viewHolder.tvAnswer.getVisibility() == View.GONE) {
            viewHolder.tvQuestion.setTextColor(Color.parseColor("#00286a"));
            viewHolder.arrow.setImageResource(R.drawable.up_arrow);
            viewHolder.tvAnswer.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvQuestion.setTextColor(Color.BLACK);
            viewHolder.arrow.setImageResource(R.drawable.down_arrow);
            viewHolder.tvAnswer.setVisibility(View.GONE);
        }
        viewHolder.item.setExpanded(viewHolder.tvAnswer.getVisibility() == View.VISIBLE);
    }
}
