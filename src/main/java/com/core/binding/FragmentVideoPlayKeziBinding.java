/*
 * Hands the binding component and root view of its layout to DataBindingBase unchanged, and adds
 * no view fields, setters or bind step of its own.
 */
package com.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of fragment_video_play_kezi, which binds no variable. */
public class FragmentVideoPlayKeziBinding extends DataBindingBase {

    public FragmentVideoPlayKeziBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
