// Stand-in for Instabug (com.instabug.library:instabug): the welcome message shown on first launch.
package com.instabug.library.ui.onboarding;

public class WelcomeMessage {
    public enum State {
        DISABLED, LIVE
    }
}
