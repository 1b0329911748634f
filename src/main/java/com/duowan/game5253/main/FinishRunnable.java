/*
 * Finishes the bind activity reached through the web client; it is posted one second after the
 * success URL is intercepted.
 */
package com.duowan.game5253.main;

class FinishRunnable
    implements Runnable
{
    final GameMobileBindWebClient client;

    FinishRunnable(GameMobileBindWebClient client)
    {
        this.client = client;
    }

    @Override
    public void run()
    {
        client.activity.finish();
    }
}
