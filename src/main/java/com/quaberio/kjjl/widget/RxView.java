package com.quaberio.kjjl.widget;

import android.view.View;

import io.reactivex.functions.Consumer;

/**
 * Click handling of the question-bank screens.
 */
public class RxView {
    public static void clicks(View view, Consumer<View> onClick) {
        view.setOnClickListener(v -> {
            try {
                onClick.accept(v);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }
}
