/*
 * Decides whether images may be loaded on a given connection by AND-ing a policy bitmask with a
 * single network status bit. Each policy covers four consecutive bits.
 */
package com.brilano.utils;

public enum ImgNetPolicy {

    /**
     * For example, MOBILE_3G_POLICY is bits 1 to 4 (mask 30). It accepts MOBILE_3G (2), MOBILE_4G
     * (4) and WIFI (8), but not MOBILE_2G (1).
     */
    MOBILE_2G_POLICY(1 << 0 | 1 << 1 | 1 << 2 | 1 << 3),
    MOBILE_3G_POLICY(1 << 1 | 1 << 2 | 1 << 3 | 1 << 4),
    MOBILE_4G_POLICY(1 << 2 | 1 << 3 | 1 << 4 | 1 << 5),
    WIFI_POLICY(1 << 3 | 1 << 4 | 1 << 5 | 1 << 6),
    ;

    final int netPolicy;

    ImgNetPolicy(int netPolicy) {
        this.netPolicy = netPolicy;
    }

    public static boolean canReadImgByNet(ImgNetPolicy imgNetPolicy, NetStatus netStatus){
        return (imgNetPolicy.netPolicy & netStatus.netStatus) != 0;
    }

    public enum NetStatus{
        MOBILE_2G(1 << 0),
        MOBILE_3G(1 << 1),
        MOBILE_4G(1 << 2),
        WIFI(1 << 3),
        ;

        final int netStatus;

        NetStatus(int netStatus) {
            this.netStatus = netStatus;
        }
    }

}
