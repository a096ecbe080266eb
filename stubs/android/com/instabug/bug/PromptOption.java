// Stand-in for Instabug (com.instabug.library:instabug): the choices of the report prompt.
package com.instabug.bug;

public enum PromptOption {
    BUG, FEEDBACK
}
