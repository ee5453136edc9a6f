/*
 * ConfigurationException that also carries a LoadError category, so callers can branch on the kind
 * of failure.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.errors.LoadError;

public final class LoadException extends ConfigurationException {

    public final LoadError error;

    public LoadException(LoadError error, String str) {
        super(str);
        this.error = error;
    }
}
