/*
 * Stand-in for the Google Mobile Ads SDK, which the registries here do not serve. Ad services are
 * not rebuilt: this keeps the launcher's calls and serves no ads.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
