package localserver;

final class GiftServant implements Servant {
    private final Store store;

    GiftServant(Store store) {
        this.store = store;
    }

    @Override
    public boolean handle(String function, Call call) {
        return false;
    }
}
