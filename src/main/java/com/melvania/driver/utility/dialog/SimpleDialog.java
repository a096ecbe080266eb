/*
 * A one-button dialog with its title given as a string resource id and its content as a plain
 * string. handle stores both together with the listener, and fill copies them into the views.
 */
package com.melvania.driver.utility.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvania.driver.R;
import com.melvania.driver.core.manager.SoundManager;

public class SimpleDialog extends CustomDialog {

    private String content;
    private View.OnClickListener clickListener;
    private int title;

    public SimpleDialog(@NonNull Context context, @NonNull String name, @Nullable SoundManager soundManager) {
        super(context, 2131427422, name, soundManager);
    }

    @Override
    protected void fill() {
        // The local title view hides the int field of the same name, so this.title is needed to
        // reach the resource id. A title left at 0 because handle was never called is not a valid
        // resource id.
        TextView title = findViewById(R.id.dialog_title);
        title.setText(this.title);
        TextView content = findViewById(R.id.dialog_content);
        content.setText(this.content);
        View ok = findViewById(R.id.dialog_ok);
        ok.setOnClickListener(clickListener);
    }

    public void handle(int title, String content, View.OnClickListener clickListener) {
        this.title = title;
        this.content = content;
        this.clickListener = clickListener;
    }

}
