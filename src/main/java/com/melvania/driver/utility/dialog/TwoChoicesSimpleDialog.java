/*
 * A two-button dialog whose title, content and both button labels come from string resource ids.
 * handle turns the content into a string right away but keeps the other ids, which fill passes to
 * setText.
 */
package com.melvania.driver.utility.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvania.driver.R;
import com.melvania.driver.core.manager.SoundManager;

public class TwoChoicesSimpleDialog extends CustomDialog {

    private String content;
    private View.OnClickListener clickListener;
    private int title;
    private int ok;
    private int cancel;

    public TwoChoicesSimpleDialog(@NonNull Context context, @NonNull String name, @Nullable SoundManager soundManager) {
        super(context, 2131427423, name, soundManager);
    }

    @Override
    protected void fill() {
        TextView title = findViewById(R.id.dialog_title);
        title.setText(this.title);

        TextView content = findViewById(R.id.dialog_content);
        content.setText(this.content);

        // Both buttons share one listener, so the caller must compare the clicked view's id,
        // dialog_ok or dialog_cancel, to learn which choice was made.
        Button ok = findViewById(R.id.dialog_ok);
        Button cancel = findViewById(R.id.dialog_cancel);

        ok.setText(this.ok);
        cancel.setText(this.cancel);

        ok.setOnClickListener(clickListener);
        cancel.setOnClickListener(clickListener);
    }

    public void handle(int title, int content, int ok, int cancel, View.OnClickListener clickListener) {
        this.title = title;
        // The content is looked up through the dialog's context when handle is called, not later
        // in fill.
        this.content = getContext().getString(content);
        this.ok = ok;
        this.cancel = cancel;
        this.clickListener = clickListener;
    }

}
