package localserver;

final class OauthServant implements Servant {
    private final Store store;

    OauthServant(Store store) {
        this.store = store;
    }

    @Override
    public boolean handle(String function, Call call) {
        return false;
    }
}
