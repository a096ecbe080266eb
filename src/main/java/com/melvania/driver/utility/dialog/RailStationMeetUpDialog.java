/*
 * A one-button dialog whose description text and ok listener are stored by handle and applied to
 * the views when fill runs.
 */
package com.melvania.driver.utility.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melvania.driver.R;
import com.melvania.driver.core.manager.SoundManager;

public class RailStationMeetUpDialog extends CustomDialog {

    private String description;
    private View.OnClickListener clickListener;

    public RailStationMeetUpDialog(Context context, @Nullable SoundManager soundManager) {
        super(context, 2131427419, "rail_station_meet_up_dialog", soundManager);
    }

    @Override
    protected void fill() {
        // Unlike PreformattedDialog, fill has no null checks, so the layout must contain both
        // views. If handle was not called first, the description is null and shows as empty text,
        // and the ok button gets no listener.
        TextView descriptionView = findViewById(R.id.meet_up_description);
        descriptionView.setText(description);
        View ok = findViewById(R.id.dialog_ok);
        ok.setOnClickListener(clickListener);
    }

    public void handle(String description, View.OnClickListener clickListener) {
        this.description = description;
        this.clickListener = clickListener;
    }

}
