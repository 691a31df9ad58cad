/*
 * Shows six FAQ entries from string resources under a toolbar that closes the screen and a
 * hamburger icon that toggles a card menu over a background layer. onCreate binds the views before
 * initFaqList, which needs listFAQ to attach the adapter and a row click handler that collapses
 * every other entry. Menu entries leave the screen: home only finishes, while suggest and
 * instruction start their activity first.
 */
package tech.melsavio.ttqhhcm.new_ui.fqa.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import me.imid.swipebacklayout.lib.Utils;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import tech.melsavio.ttqhhcm.Application.MyApplication;
import tech.melsavio.ttqhhcm.R;
import tech.melsavio.ttqhhcm.new_ui.fqa.adapter.FAQListAdapter;
import tech.melsavio.ttqhhcm.new_ui.fqa.model.FaqItem;
import tech.melsavio.ttqhhcm.new_ui.instruction.view.InstructionActivity;
import tech.melsavio.ttqhhcm.new_ui.suggest_feedback.view.SuggestActivity;

/**
 * FAQ screen with a side menu overlay; the base class comes from the swipe-back library and
 * supplies scrollToFinishActivity().
 */
public class FAQActivity extends SwipeBackActivity {

    /**
     * Shared with the adapter, which reads and flips each entry's expanded flag.
     */
    private ArrayList<FaqItem> faqItems;
    private FAQListAdapter faqAdapter;

    @BindView(R.id.layout_faq)
    LinearLayout layoutFAQ;
    @BindView(R.id.layout_introduction)
    LinearLayout layoutIntro;
    @BindView(R.id.lv_faq)
    ListView listFAQ;
    @BindView(R.id.cv_menu)
    CardView cvMenu;
    @BindView(R.id.iv_close_menu)
    ImageView ivClose;
    @BindView(R.id.background)
    LinearLayout background;


    private void initFaqList() {

        faqItems = new ArrayList<>();
        faqItems.add(new FaqItem(this.getString(R.string.question_1), this.getString(R.string.answer_1)));
        faqItems.add(new FaqItem(this.getString(R.string.question_3), this.getString(R.string.answer_3)));
        faqItems.add(new FaqItem(this.getString(R.string.question_4), this.getString(R.string.answer_4)));
        faqItems.add(new FaqItem(this.getString(R.string.question_5), this.getString(R.string.answer_5)));
        faqItems.add(new FaqItem(this.getString(R.string.question_6), this.getString(R.string.answer_6)));
        faqItems.add(new FaqItem(this.getString(R.string.question_7), this.getString(R.string.answer_7)));

        faqAdapter = new FAQListAdapter(this, faqItems);

        listFAQ.setAdapter(faqAdapter);

        listFAQ.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Collapse every item except the clicked one
                for (int i = 0; i < faqAdapter.getCount(); i++) {
                    // Example: with six items and the third tapped (position 2), indexes 0, 1, 3,
                    // 4 and 5 are each collapsed, and the tapped item keeps the state its own row
                    // gave it.
                    if (i != position) {
                        // Passing the tapped row as convertView makes the adapter rebind that same
                        // view to item i each time, rather than reach the other rows on screen, so
                        // item i itself is collapsed, and the redraw below shows every row so.
                        View row = faqAdapter.getView(i, view, parent);
                        // Each call leaves the tapped view's holder on item i. After the loop it
                        // points at the last index visited until the list redraws and rebinds the
                        // view to its own position.
                        FAQListAdapter.ViewHolder viewHolder = (FAQListAdapter.ViewHolder) row.getTag();
                        viewHolder.tvQuestion.setTextColor(Color.BLACK);
                        viewHolder.tvAnswer.setVisibility(View.GONE);
                        viewHolder.arrow.setImageResource(R.drawable.down_arrow);
                        viewHolder.item.setExpanded(false);
                        // Asks the list to rebind its visible rows, each of which then reads its
                        // item's flag; it runs once per collapsed item.
                        faqAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        scrollToFinishActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.convertActivityToTranslucent(this);
        setContentView(R.layout.app_bar_faq);
        ButterKnife.bind(this);
        initFaqList();
        // Both start hidden, and nothing in this class shows them again.
        layoutFAQ.setVisibility(View.GONE);
        layoutIntro.setVisibility(View.GONE);
        MyApplication.getInstance().trackScreen("(New) FQA");
    }

    @OnClick(R.id.toolbar)
    public void onToolbarClicked() {
        scrollToFinishActivity();
    }

    @OnClick(R.id.iv_hamburgur)
    public void onBtnHamburgurClicked() {
        // The card's state decides: if it is shown, both views are hidden; otherwise both are
        // shown.
        int visibility = cvMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        cvMenu.setVisibility(visibility);
        background.setVisibility(visibility);
    }


    @OnClick(R.id.iv_close_menu)
    public void onIvCloseMenuClicked() {
        cvMenu.setVisibility(View.GONE);
        background.setVisibility(View.GONE);
    }

    @OnClick(R.id.background)
    public void onViewClicked() {
        // Tapping the background hides the menu exactly as the close icon does.
        cvMenu.setVisibility(View.GONE);
        background.setVisibility(View.GONE);
    }

    @OnClick(R.id.layout_home)
    public void layoutHomeClick() {
        // Closes this screen without starting another.
        finish();
    }

    @OnClick(R.id.layout_suggest)
    public void layoutSuggestClick() {
        Intent intent = new Intent(this, SuggestActivity.class);
        startActivity(intent);
        // Finishing after startActivity keeps this screen out of the back stack behind the new
        // one.
        finish();
    }

    @OnClick(R.id.layout_instruction)
    public void layoutInstructionClick() {
        cvMenu.setVisibility(View.GONE);
        Intent intent = new Intent(this, InstructionActivity.class);
        startActivity(intent);
        finish();
    }
}
