/*
 * Keeps no fields: DataBindingBase tags the root and schedules a rebind, which writes nothing
 * because bind() stays empty.
 */
package com.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of fragment_deal_product_detail, which binds no variable. */
public class FragmentDealProductDetailBinding extends DataBindingBase {

    public FragmentDealProductDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
