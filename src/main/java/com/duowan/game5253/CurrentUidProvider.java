/*
 * Statistics SDK listener for the app; whenever the SDK asks for the current uid, getCurrentUid
 * answers 0.
 */
package com.duowan.game5253;

class CurrentUidProvider implements com.yy.hiidostatis.api.OnStatisListener {
    final GameApplication application;

    CurrentUidProvider(GameApplication application) {
        this.application = application;
    }

    @Override
    public long getCurrentUid() {
        return 0;
    }
}
