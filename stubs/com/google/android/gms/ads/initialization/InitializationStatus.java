// Stand-in for the Google Mobile Ads SDK, which is not served here: the state of its ad adapters,
// of which there are none.
package com.google.android.gms.ads.initialization;

/**
 * Declares no methods, while the SDK's interface has getAdapterStatusMap.
 */
public interface InitializationStatus {
}
