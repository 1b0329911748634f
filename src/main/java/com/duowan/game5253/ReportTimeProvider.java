package com.duowan.game5253;

class ReportTimeProvider implements com.yy.hiidostatis.api.OnStatisListener {
    final GameApplication application;

    ReportTimeProvider(GameApplication application) {
        this.application = application;
    }

    @Override
    public long getCurrentUid() {
        return 0;
    }
}
