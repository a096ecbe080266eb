/*
 * A yes/no dialog with a resource-id title, content from either a resource id or a string, and one
 * listener shared by the ok and cancel buttons. Unlike the other dialogs, it is built without a
 * SoundManager.
 */
package com.melvania.driver.utility.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melvania.driver.R;

public class YesNoSimpleDialog extends CustomDialog {

    private String content;
    private View.OnClickListener clickListener;
    private int title;

    public YesNoSimpleDialog(@NonNull Context context, @NonNull String name) {
        super(context, 2131427425, name);
    }

    @Override
    protected void fill() {
        TextView title = findViewById(R.id.dialog_title);
        title.setText(this.title);
        TextView content = findViewById(R.id.dialog_content);
        content.setText(this.content);
        View ok = findViewById(R.id.dialog_ok);
        ok.setOnClickListener(clickListener);
        View cancel = findViewById(R.id.dialog_cancel);
        cancel.setOnClickListener(clickListener);
    }

    /**
     * Both overloads leave a string in content. This one looks up the id through the dialog's
     * context before fill runs, so fill treats both cases the same way.
     */
    public void handle(int title, int content, View.OnClickListener clickListener) {
        this.title = title;
        this.content = getContext().getString(content);
        this.clickListener = clickListener;
    }

    public void handle(int title, String content, View.OnClickListener clickListener) {
        this.title = title;
        this.content = content;
        this.clickListener = clickListener;
    }
}
