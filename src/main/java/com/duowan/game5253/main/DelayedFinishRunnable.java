/*
 * Finishes the bind activity reached through the listener; BindLoginListener posts it one second
 * after a bind error.
 */
package com.duowan.game5253.main;

class DelayedFinishRunnable
    implements Runnable
{
    final BindLoginListener listener;

    DelayedFinishRunnable(BindLoginListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        listener.activity.finish();
    }
}
