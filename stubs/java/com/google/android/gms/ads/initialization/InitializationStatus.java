// Stand-in for the mobile ads SDK's initialisation status: there is no adapter to report on.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
