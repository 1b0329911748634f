/*
 * Outcome listener a ShareTarget notifies on success, error, or cancel.
 */
package com.duowan.social;

public interface ShareCallback {

	void onSuccess();

	void onError(String message);

	void onCancel();

}
