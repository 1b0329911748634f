package localserver;

final class GameServant implements Servant {
    private final Store store;

    GameServant(Store store) {
        this.store = store;
    }

    @Override
    public boolean handle(String function, Call call) {
        return false;
    }
}
