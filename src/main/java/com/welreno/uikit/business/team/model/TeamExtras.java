/*
 * Constant string keys for a team result: one names the reason, one the data, and three reason
 * values mark creating, dismissing or quitting.
 */
package com.welreno.uikit.business.team.model;

public interface TeamExtras {

    String RESULT_EXTRA_REASON = "RESULT_EXTRA_REASON";
    String RESULT_EXTRA_REASON_CREATE = "RESULT_EXTRA_REASON_CREATE"; // 创建群
    String RESULT_EXTRA_REASON_DISMISS = "RESULT_EXTRA_REASON_DISMISS"; // 群解散
    String RESULT_EXTRA_REASON_QUIT = "RESULT_EXTRA_REASON_QUIT"; // 群退出

    String RESULT_EXTRA_DATA = "RESULET_EXTRA_DATA";
}
