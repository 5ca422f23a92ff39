/*
 * One callback, with no arguments, for the end of the splash screen.
 */
package com.brirelio.ad.listener;

public interface SplashDismissListener {
    void onDismiss();
}
