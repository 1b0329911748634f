package com.duowan.game5253;

class ReportTimeProvider implements com.yy.a.a.l {
    final GameApplication application;

    ReportTimeProvider(GameApplication application) {
        this.application = application;
    }

    @Override
    public long a() {
        return 0;
    }
}
