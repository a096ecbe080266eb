// Stand-in for Instabug (com.instabug.library:instabug): the SDK's set-up and settings, kept in memory; no reporting screen exists here.
package com.instabug.library;

import android.app.Application;

import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.library.ui.onboarding.WelcomeMessage;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/** Built once through Builder.build(); the static settings apply to that instance. */
public class Instabug {

    /** The features the Builder switches. */
    enum Setting {
        CRASH_REPORTING, TRACKING_USER_STEPS, CONSOLE_LOG, INSTABUG_LOG, PUSH_NOTIFICATION
    }

    private static Instabug instance;

    private final Application application;
    private final String token;
    private final List<InstabugInvocationEvent> invocationEvents;
    private final Map<Setting, Feature.State> states;
    private boolean[] attachmentTypes = {true, true, true, true};
    private InstabugColorTheme colorTheme = InstabugColorTheme.InstabugColorThemeLight;
    private boolean debugEnabled;
    private WelcomeMessage.State welcomeMessageState = WelcomeMessage.State.LIVE;
    private String userName;
    private String userEmail;

    private Instabug(Builder builder) {
        application = builder.application;
        token = builder.token;
        invocationEvents = builder.invocationEvents;
        states = new EnumMap<>(builder.states);
    }

    public static synchronized boolean isBuilt() {
        return instance != null;
    }

    /** Screenshot, extra screenshot, gallery image, screen recording. */
    public static synchronized void setAttachmentTypesEnabled(boolean initialScreenshot, boolean extraScreenshot, boolean galleryImage, boolean screenRecording) {
        built().attachmentTypes = new boolean[] {initialScreenshot, extraScreenshot, galleryImage, screenRecording};
    }

    public static synchronized void setColorTheme(InstabugColorTheme theme) {
        built().colorTheme = theme;
    }

    public static synchronized void setDebugEnabled(boolean enabled) {
        // Only stored here, since nothing in this stub reads debugEnabled, whereas the Instabug
        // SDK uses the flag to switch its own debug logging on or off.
        built().debugEnabled = enabled;
    }

    public static synchronized void setWelcomeMessageState(WelcomeMessage.State state) {
        built().welcomeMessageState = state;
    }

    /** Name and email go with later reports. */
    public static synchronized void identifyUser(String name, String email) {
        Instabug instabug = built();
        instabug.userName = name;
        instabug.userEmail = email;
    }

    private static Instabug built() {
        if (instance == null) {
            throw new IllegalStateException("Instabug.Builder(...).build() must be called first");
        }
        return instance;
    }

    public static class Builder {

        private final Application application;
        private final String token;
        private List<InstabugInvocationEvent> invocationEvents = Collections.singletonList(InstabugInvocationEvent.SHAKE);
        private final Map<Setting, Feature.State> states = new EnumMap<>(Setting.class);

        public Builder(Application application, String token) {
            this.application = application;
            this.token = token;
            for (Setting setting : Setting.values()) {
                states.put(setting, Feature.State.ENABLED);
            }
        }

        public Builder setInvocationEvents(InstabugInvocationEvent... events) {
            invocationEvents = Collections.unmodifiableList(Arrays.asList(events));
            return this;
        }

        public Builder setCrashReportingState(Feature.State state) {
            states.put(Setting.CRASH_REPORTING, state);
            return this;
        }

        public Builder setTrackingUserStepsState(Feature.State state) {
            states.put(Setting.TRACKING_USER_STEPS, state);
            return this;
        }

        public Builder setConsoleLogState(Feature.State state) {
            states.put(Setting.CONSOLE_LOG, state);
            return this;
        }

        public Builder setInstabugLogState(Feature.State state) {
            states.put(Setting.INSTABUG_LOG, state);
            return this;
        }

        public Builder setPushNotificationState(Feature.State state) {
            states.put(Setting.PUSH_NOTIFICATION, state);
            return this;
        }

        /** Builds the one instance; a later build replaces it (settings start over). */
        public Instabug build() {
            synchronized (Instabug.class) {
                instance = new Instabug(this);
                return instance;
            }
        }
    }
}
