// Stand-in for Instabug (com.instabug.library:instabug): which report flow an invocation opens.
package com.instabug.bug.invocation;

public enum InvocationMode {
    NEW_BUG
}
