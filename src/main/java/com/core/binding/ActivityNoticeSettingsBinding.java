/*
 * Only forwards the component and the root to DataBindingBase, whose constructor tags the root and
 * queues one pass that has nothing to write.
 */
package com.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of activity_notice_settings, which binds no variable. */
public class ActivityNoticeSettingsBinding extends DataBindingBase {

    public ActivityNoticeSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
