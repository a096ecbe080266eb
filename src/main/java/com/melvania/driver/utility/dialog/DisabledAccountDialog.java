/*
 * A preformatted dialog whose link text, when tapped, opens an email chooser addressed to whatever
 * that text shows. It calls super.fill first so that the parent's ok and cancel wiring stays in
 * place.
 */
package com.melvania.driver.utility.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.melvania.driver.R;
import com.melvania.driver.core.manager.SoundManager;

public class DisabledAccountDialog extends PreformattedDialog {

    public DisabledAccountDialog(Context context, int theme, @Nullable SoundManager soundManager) {
        super(context, theme, "disabled_account_dialog", soundManager);
    }

    @Override
    protected void fill() {
        super.fill();

        TextView email = findViewById(R.id.disabled_account_link);

        // The recipient is read from the view's trimmed text at click time, so a text change made
        // after fill still applies. If no activity can handle the chooser, a short toast is shown
        // instead of letting the exception escape.
        email.setOnClickListener(v -> {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("message/rfc822");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email.getText().toString().trim()});

            try {
                getContext().startActivity(Intent.createChooser(emailIntent,
                        getContext().getString(2131755735)));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(getContext(), 2131755538, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
