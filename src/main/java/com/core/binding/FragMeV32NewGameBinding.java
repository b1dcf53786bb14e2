/*
 * Hands the root to DataBindingBase, which claims it and queues one pass; that pass leaves every
 * view unchanged.
 */
package com.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of frag_me_v3_2_new_game, which binds no variable. */
public class FragMeV32NewGameBinding extends DataBindingBase {

    public FragMeV32NewGameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
