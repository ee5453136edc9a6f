// Stand-in for Google User Messaging Platform (com.google.android.ump:user-messaging-platform): the parameters of a consent info update; carries nothing here.
package com.google.android.ump;

public class ConsentRequestParameters {
    ConsentRequestParameters() {
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
