package localserver;

final class AppDailyServant implements Servant {
    private final Store store;

    AppDailyServant(Store store) {
        this.store = store;
    }

    @Override
    public boolean handle(String function, Call call) {
        return false;
    }
}
