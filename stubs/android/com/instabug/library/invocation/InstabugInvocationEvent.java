// Stand-in for Instabug (com.instabug.library:instabug): what the user does to open a report.
package com.instabug.library.invocation;

public enum InstabugInvocationEvent {
    SHAKE
}
