package com.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding type of a promotion page row; ItemGameHomeContentItemBinding builds it. */
public abstract class HomeContentItemBinding extends DataBindingBase {

    protected HomeContentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
