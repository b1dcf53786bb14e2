/*
 * Only forwards to DataBindingBase; its constructor claims the root and requests a pass that
 * updates no views.
 */
package com.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of fragment_video_play, which binds no variable. */
public class FragmentVideoPlayBinding extends DataBindingBase {

    public FragmentVideoPlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
