// Stand-in for the Sigmob ad SDK's splash ad (the SDK is not rebuilt here): only the member
// tasks/TaskRunnable calls; there is no ad, so it does nothing.
package com.sigmob.windad.Splash;

public class WindSplashAD {
    public static void h(WindSplashAD ad) {
    }
}
