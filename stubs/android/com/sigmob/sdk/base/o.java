// Stand-in for a Sigmob ad SDK class (the SDK is not rebuilt here): only the member
// tasks/TaskRunnable calls; there is no ad SDK, so it does nothing.
package com.sigmob.sdk.base;

public class o {
    public static void e(o target) {
    }
}
