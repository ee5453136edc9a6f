/*
 * A stateless equality token: any two instances of this exact class are equal and all share one
 * fixed hash, so it never tells its holders apart.
 */
package com.singular.sdk.internal;

import java.util.Objects;

public final class EqualityKey {

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || EqualityKey.class != o.getClass()) {
            return false;
        }
        EqualityKey other = (EqualityKey) o;
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(false, false);
    }

}
