// Stands in for the NetEase NIM IM SDK's TeamService.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.team.model.Team;

public interface TeamService {
    Team queryTeamBlock(String teamId);
}
