// Stand-in for the WindMill ad SDK (not the real SDK): the reward of a watched video, with the
// transaction id the app reports to its server.
package com.windmill.sdk.reward;

public class WMRewardInfo {

    private final String trans_id;

    public WMRewardInfo(String trans_id) {
        this.trans_id = trans_id;
    }

    public String getTrans_id() {
        return trans_id;
    }
}
