/*
 * A base dialog that attaches one shared click listener to the ok and cancel buttons, each of
 * which may be absent. The listener has to tell the buttons apart by the view it receives.
 */
package com.melvania.driver.utility.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvania.driver.R;
import com.melvania.driver.core.manager.SoundManager;

public class PreformattedDialog extends CustomDialog {

    private View.OnClickListener clickListener;

    public PreformattedDialog(@NonNull Context context, int theme, @NonNull String name, @Nullable SoundManager soundManager) {
        super(context, theme, name, soundManager);
    }

    @Override
    protected void fill() {
        View ok = findViewById(R.id.dialog_ok);
        // A layout may lack either button, so each one is checked for null. If handle has not been
        // called before fill, the buttons get a null listener.
        if (ok != null) {
            ok.setOnClickListener(clickListener);
        }

        View cancel = findViewById(R.id.dialog_cancel);
        if (cancel != null) {
            cancel.setOnClickListener(clickListener);
        }
    }

    public void handle(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
