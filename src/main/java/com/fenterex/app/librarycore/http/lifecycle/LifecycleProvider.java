package com.fenterex.app.librarycore.http.lifecycle;

import androidx.lifecycle.LifecycleOwner;

/**
 * The screen a request is bound to: its answer is dropped once the screen's lifecycle has ended.
 */
public interface LifecycleProvider extends LifecycleOwner {
}
