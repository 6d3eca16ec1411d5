// Stands in for the NetEase NIM IM SDK's Team.
package com.netease.nimlib.sdk.team.model;

public interface Team {
    boolean isMyTeam();
}
