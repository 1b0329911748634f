/*
 * Shares one local server across tests through a static field and drives the Robolectric main
 * looper by hand while the app's background threads talk to it. Tests start the server, sign in,
 * then use idle, next and Events to advance the app and read what it did. All waits poll in real
 * time, running queued main-thread work between short sleeps.
 */
package com.duowan.game5253;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.duowan.game5253.api.OauthApi;
import com.duowan.game5253.api.ResultStatus;
import com.duowan.game5253.api.SessionCallback;

import java.io.File;
import java.time.Duration;
import java.util.Base64;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

import de.greenrobot.event.EventBus;
import localserver.LocalServer;
import localserver.Store;
import localserver.Tickets;

/**
 * Starts the local server in this process and points the app at it through the JVM's proxy
 * setting; collects the result events the app posts.
 */
public class LocalServerTestSupport {
    public static LocalServer server;

    /**
     * A fresh server with the data file, on a free port.
     */
    public static LocalServer startServer() throws Exception {
        if (server != null) {
            // The server is static, so the one from an earlier test is stopped before a new one
            // replaces it.
            server.stop();
        }
        server = new LocalServer(Store.load(new File(LocalServer.DEFAULT_DATA)));
        // Port 0 asks for any free port, and start returns the port it bound.
        int port = server.start(0);
        // The proxy properties are JVM-wide, so every plain HTTP request after this in the process
        // goes to the local server, whatever host it names.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        return server;
    }

    /**
     * Signs in as this YY uid the way the app does after the sign-in SDK: OauthApi.yyLogin with a
     * ticket, which stores the session id the server gives.
     */
    public static void login(long yyuid) throws InterruptedException {
        final ResultStatus[] status = new ResultStatus[1];
        // The ticket travels as standard Base64 text, the same form Base64Tools produces.
        String ticket = Base64.getEncoder().encodeToString(Tickets.issue(yyuid));
        OauthApi.yyLogin(ticket, yyuid, new SessionCallback() {
            @Override
            public void onSuccess(ResultStatus resultStatus, Object data) {
                status[0] = resultStatus;
            }
        });
        // Runs queued main-thread work between sleeps until a status arrives or 10 s pass.
        long end = System.currentTimeMillis() + 10000;
        while (status[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // Code 0 means success; any other code, or no status in time, fails the test.
        if (status[0] == null || status[0].code != 0) {
            throw new AssertionError("login failed");
        }
    }

    /**
     * Runs the main looper for a while, letting background threads (network, downloads) work.
     */
    public static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // This is a do-while loop, so idle(0) still runs one pass.
        do {
            // Each pass moves the looper's clock 50 ms and runs whatever is due, then sleeps 20 ms
            // so other threads can work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /**
     * Creates, starts and resumes the activity that this one started last, as the system would;
     * null when it started none.
     */
    public static Activity next(Activity from) throws Exception {
        // getNextStartedActivity removes the intent from the queue, so each started activity is
        // followed only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
    }

    /**
     * Collects every event of one type posted on the app's EventBus.
     */
    public static class Events<T> {
        private final Class<T> type;
        public final List<T> received = new ArrayList<T>();

        public Events(Class<T> type) {
            this.type = type;
            // The collector is registered from construction on, and unregister must be called or
            // it stays on the default bus.
            EventBus.getDefault().register(this);
        }

        /**
         * An Object parameter makes the bus deliver every event here, and the type check keeps
         * only the wanted ones.
         */
        public void onEvent(Object event) {
            if (type.isInstance(event)) {
                received.add(type.cast(event));
            }
        }

        /**
         * Runs the main looper until the next event arrives (10 s at most).
         */
        public T await() throws InterruptedException {
            // Events received before the call don't count; the method returns the first one after
            // them, at index count.
            int count = received.size();
            long end = System.currentTimeMillis() + 10000;
            while (received.size() == count && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
            if (received.size() == count) {
                throw new AssertionError("no " + type.getSimpleName() + " arrived");
            }
            return received.get(count);
        }

        public void unregister() {
            EventBus.getDefault().unregister(this);
        }
    }
}
