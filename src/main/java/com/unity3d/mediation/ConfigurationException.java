/*
 * Checked exception for failures while getting or checking ad unit configuration, with an optional
 * cause.
 */
package com.unity3d.mediation;

public class ConfigurationException extends Exception {
    public ConfigurationException(String str) {
        super(str);
    }

    public ConfigurationException(String str, Throwable th) {
        super(str, th);
    }
}
