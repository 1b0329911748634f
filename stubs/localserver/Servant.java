package localserver;

/**
 * One servant of the local server: answers the functions of one servant name.
 */
interface Servant {
    /**
     * Answers the call; false when the function is unknown.
     */
    boolean handle(String function, Call call);
}
