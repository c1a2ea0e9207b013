/*
 * Binding for the card layout and its one list, rvCard.
 */
package com.quaberio.kjjl.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quaberio.kjjl.R;

/**
 * Views of layout activity_qb_card.
 */
public class ActivityQbCardBinding extends ViewDataBinding {
    public final RecyclerView rvCard;

    public ActivityQbCardBinding(View root) {
        super(root);
        rvCard = root.findViewById(R.id.rvCard);
    }

    /**
     * Inflated with no parent, so the root keeps no parent layout params. BaseActivity finds this
     * method by reflection and sets the root as its content view.
     */
    public static ActivityQbCardBinding inflate(LayoutInflater inflater) {
        return new ActivityQbCardBinding(inflater.inflate(R.layout.activity_qb_card, null, false));
    }
}
