/*
 * Each call to setTags builds one TextView per TagBean, styled with the padding dimension, the tag
 * background and a colour state list that reacts to the selected state. A tap marks only the
 * tapped child as selected and passes that tag alone, wrapped in a one-element list, to the
 * listener set through setOnSelectListener. No tag is selected until the first tap.
 */
package com.quaberio.kjjl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.education.qihuivideo.R;
import com.quaberio.kjjl.ui.qa.model.TagBean;

import java.util.Collections;
import java.util.List;

/**
 * A row of tags of which one is selected by a tap; the listener gets the selected tags.
 */
public class TagsView extends LinearLayout {
    public interface OnSelectListener {
        void onSelect(List<Object> selectedList);
    }

    /**
     * Null until setOnSelectListener is called, and the tap handler checks for null, so a tap
     * before then only changes the selection.
     */
    private OnSelectListener onSelectListener;

    public TagsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public void setTags(Context context, List<TagBean> tags) {
        // Clears the old children first, so calling setTags again replaces the tags instead of
        // adding to them; an empty list leaves the row empty.
        removeAllViews();
        int padding = getResources().getDimensionPixelSize(R.dimen.qa_tag_padding);
        for (TagBean tag : tags) {
            TextView view = new TextView(context);
            view.setText(tag.title);
            view.setGravity(Gravity.CENTER);
            // Vertical padding is half the horizontal: with a padding of 20 px, a tag gets 20 px
            // left and right and 10 px top and bottom.
            view.setPadding(padding, padding / 2, padding, padding / 2);
            view.setBackgroundResource(R.drawable.bg_qa_tag);
            view.setTextColor(getResources().getColorStateList(R.color.qa_tag_text));
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMarginEnd(padding);
            view.setOnClickListener(v -> {
                // Walks every child so that the tag selected before is cleared; comparing each
                // child with the tapped view by identity leaves exactly one child selected.
                for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(getChildAt(i) == v);
                if (onSelectListener != null) onSelectListener.onSelect(Collections.singletonList(tag));
            });
            addView(view, params);
        }
    }
}
