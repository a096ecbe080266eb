// Stand-in for Instabug (com.instabug.library:instabug): the colour theme of the reporting screens.
package com.instabug.library;

public enum InstabugColorTheme {
    InstabugColorThemeLight, InstabugColorThemeDark
}
