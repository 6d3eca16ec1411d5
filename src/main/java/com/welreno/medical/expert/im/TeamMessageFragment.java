/*
 * Blocks sending in a team chat unless the team is known and the current user is a member of it;
 * otherwise it defers to the base ChatFragment check.
 */
package com.welreno.medical.expert.im;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.welreno.medical.expert.R;

import com.welreno.uikit.api.NimUIKitImpl;

import unnamed.ToastUtil;

public class TeamMessageFragment extends ChatFragment {

    private Team team;

    @Override
    public boolean isAllowSendMessage(final IMMessage message) {
        if (team == null) {
            // The team is looked up by sessionId only while the field is still null and is then
            // cached; setTeam can supply it beforehand.
            team = NimUIKitImpl.getTeamProvider().getTeam(sessionId);
        }

        if (team == null || !team.isMyTeam()) {
            ToastUtil.show(getString(R.string.team_send_message_not_allow));
            return false;
        }

        return super.isAllowSendMessage(message);
    }

    public void setTeam(Team team) {
        this.team = team;
    }
}
