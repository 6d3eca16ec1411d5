/*
 * Integer request codes for team screens; each value is a distinct power of two.
 */
package com.welreno.uikit.business.team.model;

/**
 * 群相关内容请求/返回码集合
 */
public interface TeamRequestCode {
    int REQUEST_CODE = 4;
    int REQUEST_TEAM_MEMBER = 8;
    int REQUEST_TEAM_AIT_MEMBER = 16;
    int REQUEST_TEAM_VIDEO = 32;
}
