package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad request, built by its nested Builder.
 */
public class AdRequest {

    /** The request's builder. */
    public static class Builder {

        /** Builds the request. */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
