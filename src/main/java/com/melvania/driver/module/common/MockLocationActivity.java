package com.melvania.driver.module.common;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvania.driver.R;

/**
 * MockLocationActivity informs the user that a mock location app appears to be active, and asks
 * the user to disable it in the settings.
 */
public class MockLocationActivity extends Activity {

    @BindView(R.id.accessSettingsExplanation)
    TextView accessSettingsExplanation;

    @Override protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mock_location);
        // Binding must come after setContentView, because ButterKnife looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);

        /*
        The explanation of how to access the developer options is only shown below API 23.
         */

        accessSettingsExplanation.setVisibility(
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? View.VISIBLE : View.GONE);
    }

    /**
     * This only closes the screen. Nothing here changes any location setting.
     */
    @OnClick(R.id.confirmationButton) void onClickConfirm() {
        finish();
    }
}
