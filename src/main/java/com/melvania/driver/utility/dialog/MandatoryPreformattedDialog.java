/*
 * A preformatted dialog that cannot be dismissed by touching outside it, by cancelling or by
 * pressing back. That leaves the listener set through handle, or calling code, to close it.
 */
package com.melvania.driver.utility.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvania.driver.core.manager.SoundManager;

public class MandatoryPreformattedDialog extends PreformattedDialog {

    public MandatoryPreformattedDialog(@NonNull Context context, int theme, @NonNull String name, @Nullable SoundManager soundManager) {
        super(context, theme, name, soundManager);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void onBackPressed() {
        // Disable the back button
    }
}
