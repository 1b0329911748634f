/*
 * Handles the copy button on a received-gift row. It puts the gift code on the clipboard under the
 * label "code" and logs the tap.
 */
package com.duowan.game5253.gift.list;

import android.view.View;

import com.duowan.game5253.util.CommonUtils;
import com.duowan.jce.GiftLogBaseInfo;
import com.umeng.analytics.MobclickAgent;

class MyGiftCopyListener implements View.OnClickListener {
	final MyGiftAdapter adapter;
	final GiftLogBaseInfo info;

	MyGiftCopyListener(MyGiftAdapter adapter, GiftLogBaseInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onClick(View view) {
		// The label "code" is passed as the clip's description, and the copied text is snData.
		CommonUtils.copyToClipboard(adapter.context, "code", info.snData);
		MobclickAgent.onEvent(adapter.context, "my_gift_copy_click", info.logId + ":" + info.name);
	}
}
