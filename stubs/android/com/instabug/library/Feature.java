// Stand-in for Instabug (com.instabug.library:instabug): the on/off state of a feature.
package com.instabug.library;

public class Feature {
    public enum State {
        ENABLED, DISABLED
    }
}
