package com.obvavo.sdk.mix.config;

public class ConfigFlags {
    /**
     * When on, CrashHandler reports uncaught exceptions.
     */
    public static boolean crashCatchEnabled = true;
}
