/*
 * Pairs an int id with a name; both final fields are set once by the constructor.
 */
package com.app.wuyezhu.layer.clayer.home.join;

public final class HomeInfo {
    public final int homeId;
    public final String homeName;

    public HomeInfo(final int homeId, final String homeName) {
        this.homeId = homeId;
        this.homeName = homeName;
    }
}
