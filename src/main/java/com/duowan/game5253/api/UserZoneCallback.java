/*
 * Handles the GetUserZone reply by first matching local login state to the server's zone, then
 * posting a UserZoneResult on EventBus. The result is posted even when the response or zone is
 * null.
 */
package com.duowan.game5253.api;

import android.text.TextUtils;

import com.duowan.game5253.login.LoginHelper;
import com.duowan.game5253.login.LoginInfo;
import com.duowan.game5253.login.SessionManager;
import com.duowan.game5253.result.UserZoneResult;
import com.duowan.jce.GetUserZoneRsp;

import de.greenrobot.event.EventBus;

final class UserZoneCallback extends SessionCallback {
    public void deliverResult(ResultStatus status, GetUserZoneRsp response){
        if(response != null && response.zone != null){
            boolean session = !TextUtils.isEmpty(response.zone.token);
            // A non-empty zone token means the server has a session. On a mismatch this logs in
            // with the zone's userId and token, or calls logout(true). Because this runs before
            // the post, result subscribers see the updated state.
            if(SessionManager.getSession().isLoggedIn() != session){
                if(session){
                    LoginHelper.login(new LoginInfo(response.zone.userId, response.zone.token, "0", 1));
                } else {
                    LoginHelper.logout(true);
                }
            }
        }
        
        EventBus.getDefault().post(new UserZoneResult(status, response));
    }

    @Override
    public void onSuccess(ResultStatus status, Object response) {
        deliverResult(status, (GetUserZoneRsp)response);
    }

    @Override
    public void onError(Exception error) {
        EventBus.getDefault().post(new UserZoneResult(error));
    }
}
