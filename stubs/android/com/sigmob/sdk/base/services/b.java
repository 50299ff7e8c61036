// Stand-in for a Sigmob ad SDK service class (the SDK is not rebuilt here): only the member
// tasks/TaskRunnable calls; there is no ad SDK, so it does nothing.
package com.sigmob.sdk.base.services;

import android.content.Context;

public class b {
    public static void f(Context context) {
    }
}
