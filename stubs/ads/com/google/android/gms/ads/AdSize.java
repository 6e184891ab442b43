/*
 * Stand-in for the Google Mobile Ads SDK, which the registries here do not serve. Ad services are
 * not rebuilt: this keeps the launcher's calls and serves no ads.
 */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
