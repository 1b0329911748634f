/*
 * Converts the FindTaoGiftList reply into a TaoGiftListResult posted on EventBus. The result is
 * paired with the request that produced it, whether the call succeeded or threw.
 */
package com.duowan.game5253.api;

import com.duowan.game5253.result.TaoGiftListResult;
import com.duowan.jce.FindTaoGiftListReq;
import com.duowan.jce.FindeTaoGiftListRsp;

import de.greenrobot.event.EventBus;

final class FindTaoGiftListCallback extends SessionCallback{
    final FindTaoGiftListReq request;
    
    FindTaoGiftListCallback(FindTaoGiftListReq request){
        super();
        this.request = request;
    }

    @Override
    public void onSuccess(ResultStatus status, Object response) {
        // The response type is FindeTaoGiftListRsp, spelled that way, matching the object
        // GiftApi.findTaoGiftList passes in.
        deliverResult(status, (FindeTaoGiftListRsp)response);
    }

    @Override
    public void onError(Exception error) {
        EventBus.getDefault().post(new TaoGiftListResult(request, error));
    }
    
    public void deliverResult(ResultStatus status, FindeTaoGiftListRsp response){
        EventBus.getDefault().post(new TaoGiftListResult(request, status, response));
    }

}
