package com.melvania.driver.module.common;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvania.driver.R;
import com.melvania.driver.config.EnvManager;
import com.melvania.driver.core.model.Coordinates;
import com.melvania.driver.features.auth.SessionManager;
import com.melvania.driver.utility.Utils;
import com.melvania.driver.utility.dialog.LoadingDialog;

import com.torvelix.logging.LoggerKt;

import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends AbstractMenuActivity {

    @BindView(R.id.webViewContainer) WebView webViewContainer;
    @BindView(R.id.webViewToolbar) Toolbar webViewToolbar;

    /**
     * The loading dialog used to steal user focus while loading the webview.
     */
    @Nullable private LoadingDialog loadingDialog = null;

    /**
     * Flag for dialog mode.
     */
    private boolean isDialogMode = false;

    /**
     * URLs to be loaded into the WebView, each with the title shown for it.
     */
    public enum CPUrlEnum {
        /**
         * Enum constants read the session config once, when the class is first loaded. A later
         * config change does not update these URLs.
         */
        FAQ(R.string.faq_title, SessionManager.INSTANCE.getSafeConfig().getFaqUrl().toString()),
        /**
         * BONUS holds a relative path. Only this entry gets the environment's web-view base URL
         * put in front of it before loading.
         */
        BONUS(R.string.bonus_title, "/views/driver/quest-dashboard"),
        FREENOW_TERMS_AND_CONDITIONS(-1,
            SessionManager.INSTANCE.getSafeConfig()
                .getMigrationConfig()
                .getFreenowTermsAndConditionsURL()),
        FREENOW_PRIVACY_POLICIES(-1,
            SessionManager.INSTANCE.getSafeConfig()
                .getMigrationConfig()
                .getFreenowPrivatePoliciesURL()),
        FREENOW_LANDING(-1,
            SessionManager.INSTANCE.getSafeConfig().getMigrationConfig().getFreenowLandingURL()),
        ;

        private final int titleId;
        private final String url;

        CPUrlEnum(final int titleId, final String url) {

            this.titleId = titleId;
            this.url = url;
        }

        public int getTitleID() {
            return titleId;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * This runs before super.onCreate, so the theme set here applies to every view inflated
     * afterwards.
     */
    @Override protected void beforeSuperOnCreate() {
        //we verify that the default intent parameter is present
        if (!getIntent().hasExtra("url_to_load")) {
            // callers must always pass the URL to load, otherwise the activity is closed
            finish();
        }

        isDialogMode =
            getIntent().getBooleanExtra("is_dialog_mode", false);

        // Only full-screen mode switches to the NoActionBar theme. Dialog mode keeps the
        // activity's current theme.
        if (!isDialogMode) {
            //forcing the theme before super.onCreate
            super.setTheme(R.style.AppTheme_NoActionBar);
        }
    }

    @Override protected int getLayoutResourceId() {
        return R.layout.activity_web_view;
    }

    @Override protected void init() {
        ButterKnife.bind(this);

        // JavaScript is enabled for every page loaded here, including the URLs taken from the
        // session config.
        webViewContainer.getSettings().setJavaScriptEnabled(true);
        webViewContainer.setHorizontalScrollBarEnabled(false);
        webViewContainer.setVerticalScrollBarEnabled(false);
        webViewContainer.setOverScrollMode(WebView.OVER_SCROLL_NEVER);

        showLoading();
        setUpWebClientActions();

        // "url_to_load" carries a CPUrlEnum ordinal, not a URL string. Reordering the constants
        // changes which page a caller opens, and an out-of-range value throws
        // ArrayIndexOutOfBoundsException.
        CPUrlEnum cpue = CPUrlEnum.values()[getIntent().getIntExtra(
            "url_to_load", -1)];

        // This logs the stored URL. For BONUS that is the relative path, not the address actually
        // loaded.
        Map<String, String> logData = new HashMap<>();
        logData.put("url", cpue.url);
        LoggerKt.info(logData, "Show web view");

        // In dialog mode every entry, BONUS included, loads its stored URL without the
        // Authorization header.
        if (isDialogMode) {
            // dialog mode set the dialog layout and default title
            setUpDialogMode();
            setTitle(cpue.getTitleID());
        } else {
            if (cpue == CPUrlEnum.BONUS) {
                // the quest page gets its own toolbar with a back button

                setTitle(R.string.quest_title);
                webViewToolbar.setVisibility(View.VISIBLE);
                webViewToolbar.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.colorAccent));
                setSupportActionBar(webViewToolbar);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                // Example: base + "/views/driver/quest-dashboard", then "?lat=48.8566&lng=2.3522"
                // appended when a last position exists.
                Uri.Builder uriBuilder =
                    Uri.parse(new EnvManager(this).getWebViewUrl() + cpue.getUrl()).buildUpon();
                Coordinates coord = getPositionInteractor().getLastPosition();
                // With no known position, the quest page loads without lat and lng parameters.
                if (coord != null) {
                    // Double.toString always uses a dot as decimal separator, whatever the locale,
                    // e.g. 48.8566.
                    String lat = Double.toString(coord.getLatitude());
                    String lng = Double.toString(coord.getLongitude());
                    uriBuilder.appendQueryParameter("lat", lat);
                    uriBuilder.appendQueryParameter("lng", lng);
                }
                // Headers passed to loadUrl are sent with this request only, not with later
                // navigations inside the page.
                webViewContainer.loadUrl(uriBuilder.build().toString(), getInternalExtraHeaders());
                // Returning here skips the generic load below, which would request the bare
                // relative path.
                return;
            }
        }

        // All other cases load the stored URL as is, with no extra headers.
        webViewContainer.loadUrl(cpue.getUrl());
    }

    /**
     * Get all headers to add on the first request.
     *
     * @return a map containing the header key as key, and its content as value.
     */
    @NonNull private Map<String, String> getInternalExtraHeaders() {
        // we ensure loading page with an internal token to ensure being correctly connected
        SessionManager sessionManager = SessionManager.INSTANCE;
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + sessionManager.getSessionToken());
        return headers;
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        hideLoading();
    }

    /**
     * Set up WebView interactions All actions linked to the loading state of the web view are set
     * here.
     */
    private void setUpWebClientActions() {
        // While a page loads, the WebView is hidden and the dialog shown. Both the finish and the
        // error callbacks undo this, so the screen is never left blocked.
        webViewContainer.setWebViewClient(new WebViewClient() {
            @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Every page start, redirects included, hides the content again until that load
                // ends.
                webViewContainer.setVisibility(View.INVISIBLE);
                showLoading();
            }

            @Override public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
                webViewContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // A failed load also clears the dialog, otherwise the error page would stay hidden
                // behind it.
                hideLoading();
                webViewContainer.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Hide the loading dialog.
     */
    private void hideLoading() {
        // Dismiss is skipped while the activity is finishing. The reference is cleared either way,
        // so the next showLoading creates a new dialog.
        if (loadingDialog != null && !isFinishing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    /**
     * Show the loading dialog.
     */
    private void showLoading() {

        // An existing dialog is reused, so repeated page starts never stack dialogs.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, 2131427413);
        }
        loadingDialog.show();
    }

    /**
     * Set up dialog mode, by just defining activity width/height. The dialog mode is only defining
     * the properties of the activity depending on the use case. The current use case is to render
     * the activity on the whole width, and 480 dp of height.
     */
    private void setUpDialogMode() {
        // Full width, and a height of 480 dp converted to pixels for the current screen density.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int) Utils.INSTANCE.dpToPx(
            getResources(), 480f));
    }
}
