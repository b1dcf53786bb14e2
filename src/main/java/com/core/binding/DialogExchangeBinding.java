/*
 * Only construction: DataBindingBase claims the root and queues a pass that finds no views to
 * update.
 */
package com.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of dialog_exchange, which binds no variable. */
public class DialogExchangeBinding extends DataBindingBase {

    public DialogExchangeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
