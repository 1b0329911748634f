/*
 * Runs each login-related job through its real screens against the local server, plus one test
 * that drives the sign-in SDK's socket thread directly. logIn fills the login form and waits for
 * it to close, and until runs the main looper against a 20 s deadline. dialogTitle and toastText
 * read the latest shown dialog or custom toast. udbServer and frame build a one-connection server
 * that speaks the SDK's length-prefixed key exchange. Tests set up the session explicitly, logging
 * out or in first, and launchHome resets the static count of started screens so each home start
 * behaves like an app launch.
 */
package com.duowan.game5253.login;

import static com.duowan.game5253.LocalServerTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.duowan.game5253.GameBaseActivity;
import com.duowan.game5253.LocalServerTestSupport;
import com.duowan.game5253.LocalServerTestSupport.Events;
import com.duowan.game5253.R;
import com.duowan.game5253.WebActivity;
import com.duowan.game5253.api.OauthApi;
import com.duowan.game5253.api.ResultStatus;
import com.duowan.game5253.api.SessionCallback;
import com.duowan.game5253.gift.GiftDetailActivity;
import com.duowan.game5253.handler.UserZoneManager;
import com.duowan.game5253.main.GameMobileBindActivity;
import com.duowan.game5253.main.MainActivity;
import com.duowan.game5253.main.SettingActivity;
import com.duowan.game5253.result.SignResult;
import com.duowan.game5253.result.UserZoneResult;
import com.duowan.jce.Code;
import com.yy.android.udbopensdk.OpenUdbSdk;
import com.yy.android.udbopensdk.callback.ISocketCallBack;
import com.yy.android.udbopensdk.callback.IUdbResult;
import com.yy.android.udbopensdk.connect.ISocketParams;
import com.yy.android.udbopensdk.connect.SocketThread;
import com.yy.android.udbopensdk.entity.GetPicCodeAck;
import com.yy.android.udbopensdk.parser.UdbProtoParser;

import java.io.DataInputStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The login and account jobs, each from where the user starts it, against the local server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @Test
    public void aPointsGiftAsksToLogInThenGivesTheCode() throws Exception {
        LocalServerTestSupport.startServer();
        // Logging out first makes the receive button ask for a login, whatever an earlier test
        // left behind.
        LoginHelper.logout();
        ActivityController<GiftDetailActivity> detail = Robolectric.buildActivity(GiftDetailActivity.class,
                new Intent().putExtra("id", 8)).setup();
        final GiftDetailActivity gift = detail.get();
        // The button shows the points price once the detail has loaded; gift 8 costs 10 points.
        until(new Callable<Boolean>() {
            public Boolean call() {
                return "10积分领取".equals(((TextView) gift.findViewById(R.id.btn_receive)).getText().toString());
            }
        });

        gift.findViewById(R.id.btn_receive).performClick();
        assertEquals("请先登录", dialogTitle());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        // The request is kept so that its result can be delivered back to the detail screen with
        // receiveResult.
        Intent request = shadowOf(gift).peekNextStartedActivityForResult().intent;
        // next turns the started intent into a running login screen.
        LoginActivity login = (LoginActivity) LocalServerTestSupport.next(gift);
        // The detail is paused and stopped, as when the login screen covers it, then started and
        // resumed after the result; the confirm dialog is expected once it has been resumed.
        detail.pause().stop();
        logIn(login, "xiaoyu2015", "yu123456");

        // A good login finishes with RESULT_OK, sets the session's user id and saves the token
        // with the same yyuid.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("50012381", SessionManager.getSession().getUserId());
        assertEquals(50012381L, YyTokenStore.loadToken(login).getYyuid());
        shadowOf(gift).receiveResult(request, Activity.RESULT_OK, null);
        detail.start().resume();
        assertEquals("确定花10积分领取《全民足球球星礼包》吗？", dialogTitle());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        until(new Callable<Boolean>() {
            public Boolean call() {
                return "领取成功".equals(dialogTitle());
            }
        });
        // The success dialog's message holds the issued code.
        assertEquals("ZUQI-3737-P62L", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
    }

    @Test
    public void anEmptyAccountOrPasswordIsRefused() throws Exception {
        LocalServerTestSupport.startServer();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        login.findViewById(R.id.bt_user_login).performClick();
        // An empty account is refused with a toast before any request.
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.user_account)).setText("xiaoyu2015");
        login.findViewById(R.id.bt_user_login).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Neither refusal reaches the point of creating the loading dialog, so it stays null.
        assertNull(login.loadingDialog);
    }

    @Test
    public void threeWrongPasswordsBringTheCaptchaWhichTheNextLoginMustAnswer() throws Exception {
        LocalServerTestSupport.startServer();
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_account)).setText("lingxi_cat");
        ((EditText) login.findViewById(R.id.user_password)).setText("wrong");
        for (int i = 0; i < 3; i++) {
            assertFalse(login.findViewById(R.id.captcha_layout).isShown());
            // The toast is cleared before each try, so the wait ends on this attempt's toast and
            // not the previous one.
            ShadowToast.reset();
            login.findViewById(R.id.bt_user_login).performClick();
            until(new Callable<Boolean>() {
                public Boolean call() {
                    return ShadowToast.getTextOfLatestToast() != null;
                }
            });
            assertEquals("账号或者密码错误", ShadowToast.getTextOfLatestToast());
        }
        // The captcha appears only after the third failed attempt.
        assertTrue(login.findViewById(R.id.captcha_layout).isShown());

        ((EditText) login.findViewById(R.id.user_password)).setText("cat2015cat");
        login.findViewById(R.id.bt_user_login).performClick();
        // With the captcha showing but empty, the login is refused at once, without a request.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        final ImageView image = (ImageView) login.findViewById(R.id.captcha_image);
        final Object shown = image.getDrawable();
        // A click on the image fetches a new captcha. Waiting for a different drawable ensures the
        // captcha id read next belongs to the image on screen.
        image.performClick();
        until(new Callable<Boolean>() {
            public Boolean call() {
                return image.getDrawable() != shown;
            }
        });
        ((EditText) login.findViewById(R.id.captcha_input)).setText(captchaCode(login));
        logIn(login, "lingxi_cat", "cat2015cat");
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void forgotPasswordAndRegisterOpenTheirPages() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        login.findViewById(R.id.user_forget_password).performClick();
        Intent forgot = shadowOf(login).getNextStartedActivity();
        login.findViewById(R.id.bt_user_register).performClick();
        Intent register = shadowOf(login).getNextStartedActivity();

        assertEquals(WebActivity.class.getName(), forgot.getComponent().getClassName());
        assertEquals("https://aq.yy.com/p/pwd/fgt/m/index.do", forgot.getStringExtra("url"));
        assertEquals(WebActivity.class.getName(), register.getComponent().getClassName());
        // The register page is checked by host only, so its path and query parameters can vary.
        assertEquals("zc.yy.com", Uri.parse(register.getStringExtra("url")).getHost());
    }

    @Test
    public void theHomeScreenLogsInOrOutToMatchTheServer() throws Exception {
        LocalServerTestSupport.startServer();
        // Events collects UserZoneResult posts while registered; it is unregistered at the end.
        final Events<UserZoneResult> zones = new Events<UserZoneResult>(UserZoneResult.class);
        UserZoneManager.getInstance();
        LoginHelper.logout();
        // Waits for a successful zone result after the logout, so the logged-out state has settled
        // before the home screen starts.
        until(new Callable<Boolean>() {
            public Boolean call() {
                return !zones.received.isEmpty() && zones.received.get(zones.received.size() - 1).isSuccess();
            }
        });
        // The login exists only on the server; the home launch has to pick it up to log the app
        // in.
        LocalServerTestSupport.login(50026745L);
        launchHome();
        until(new Callable<Boolean>() {
            public Boolean call() {
                return SessionManager.getSession().isLoggedIn();
            }
        });
        assertEquals("50026745", SessionManager.getSession().getUserId());

        // A freshly started server holds no login, so the next launch logs the app out to match.
        LocalServerTestSupport.startServer();
        launchHome();
        until(new Callable<Boolean>() {
            public Boolean call() {
                return !SessionManager.getSession().isLoggedIn();
            }
        });
        zones.unregister();
    }

    @Test
    public void theFirstHomeStartOfTheDaySignsAndShowsTheReward() throws Exception {
        LocalServerTestSupport.startServer();
        // The account is logged in before the home screen starts, because signing only happens at
        // the home start.
        logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "gamefan88", "fan88888");
        Events<SignResult> signs = new Events<SignResult>(SignResult.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the sign result, then idles so its dialog can show.
        awaitAny(signs);
        idle(100);

        assertEquals("签到成功", dialogTitle());
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString().contains("今日签到获得 5 积分"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        // Confirming the reward dialog opens the task list page.
        Intent tasks = shadowOf(main).getNextStartedActivity();
        assertEquals("http://app.5253.com/web/taskList.action", tasks.getStringExtra("url"));
        signs.unregister();
    }

    @Test
    public void logoutFromTheMeTabShowsTheLoginRowAgain() throws Exception {
        LocalServerTestSupport.startServer();
        logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "xiaoyu2015", "yu123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.rg_main)).check(R.id.tab_me);
        idle(100);
        // The decor view covers the whole window, so the me tab's views can be found wherever the
        // tab is attached.
        View me = main.getWindow().getDecorView();
        assertEquals("50012381", ((TextView) me.findViewById(R.id.me_user_name)).getText().toString());

        me.findViewById(R.id.me_logout).performClick();
        idle(100);

        assertEquals("未登录", ((TextView) me.findViewById(R.id.me_user_name)).getText().toString());
        assertTrue(me.findViewById(R.id.me_login).isShown());
        assertFalse(me.findViewById(R.id.me_logout).isShown());
        assertFalse(SessionManager.getSession().isLoggedIn());
        // Logging out also clears the stored token, which then reads a yyuid of 0.
        assertEquals(0L, YyTokenStore.loadToken(main).getYyuid());
        me.findViewById(R.id.me_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void phoneBindLoadsThePageWithATicketForThatUserOnlyAndClosesOnSuccess() throws Exception {
        LocalServerTestSupport.startServer();
        logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "gamefan88", "fan88888");
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_mobile_bind).performClick();
        // next turns the intent started by the bind row into a running bind screen.
        final GameMobileBindActivity bind = (GameMobileBindActivity) LocalServerTestSupport.next(settings);
        final WebView page = (WebView) bind.findViewById(R.id.info_webview);
        until(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(page).getLastLoadedUrl() != null;
            }
        });
        Uri url = Uri.parse(shadowOf(page).getLastLoadedUrl());
        // The bind page carries the yyuid and a ticket of the logged-in account.
        assertEquals("50026745", url.getQueryParameter("yyuid"));
        // The ticket is refused with LOGIN_ERROR for another user and accepted (status 0) for its
        // own.
        assertEquals(Code.LOGIN_ERROR.getCode(), yyLogin(url.getQueryParameter("ticket"), 50012381L));
        assertEquals(0, yyLogin(url.getQueryParameter("ticket"), 50026745L));

        // The page's client intercepts the success URL (returns true) and closes the screen.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, url.getQueryParameter("busiurl")));
        until(new Callable<Boolean>() {
            public Boolean call() {
                return bind.isFinishing();
            }
        });
    }

    @Test
    public void phoneBindWithoutALoginAsksToLogIn() throws Exception {
        LocalServerTestSupport.startServer();
        LoginHelper.logout();
        final GameMobileBindActivity bind = Robolectric.buildActivity(GameMobileBindActivity.class).setup().get();
        until(new Callable<Boolean>() {
            public Boolean call() {
                return bind.isFinishing();
            }
        });
        // Without a login the bind screen closes at once with the app's custom toast.
        assertEquals("重新登录后再绑定手机", toastText());
    }

    /**
     * The sign-in SDK's own connection: a key that the server sends after a while still opens the
     * request and its answer arrives; an answer that holds no key ends in a failure, not silence.
     */
    @Test
    public void theSignInConnectionWaitsForTheKeyAndReportsABadOne() throws Exception {
        // A one-element array lets the anonymous callback record either the error message or the
        // result.
        final Object[] outcome = new Object[1];
        ISocketCallBack callBack = new ISocketCallBack() {
            public void onFail(String errMsg) {
                outcome[0] = errMsg;
            }

            public void onResult(IUdbResult result, Object accountData) {
                outcome[0] = result;
            }
        };
        // Sends "req" as the body and treats an answer body of "ok" as success; any other body
        // gives INVALID_PARAM.
        ISocketParams request = new ISocketParams() {
            public byte[] getReqByteData() {
                return "req".getBytes();
            }

            public UdbProtoParser.TransMsgAck parseResultAck(byte[] data) {
                UdbProtoParser.TransMsgAck ack = new UdbProtoParser.TransMsgAck();
                ack.result = "ok".equals(new String(data)) ? UdbProtoParser.TransMsgAck.Result.SUCCESS : UdbProtoParser.TransMsgAck.Result.INVALID_PARAM;
                return ack;
            }

            public UdbProtoParser.UdbProto parseResultData(UdbProtoParser.TransMsgAck ack) {
                return new UdbProtoParser.UdbProto();
            }

            public IUdbResult transResultData(UdbProtoParser.UdbProto proto) {
                return new GetPicCodeAck();
            }

            public Object getAccountData(IUdbResult result) {
                return null;
            }
        };
        // run() is called on the test thread, so the whole exchange is over when it returns;
        // results reach the callback through the main looper, hence the idle.
        new SocketThread(udbServer(true), request, callBack).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(outcome[0]), outcome[0] instanceof GetPicCodeAck);

        outcome[0] = null;
        new SocketThread(udbServer(false), request, callBack).run();
        shadowOf(Looper.getMainLooper()).idle();
        // An answer frame that holds no usable key ends in onFail with code −123 and its message.
        assertEquals("-123##解析返回包失败", outcome[0]);
    }

    /**
     * A sign-in server for one connection: it reads the app's public key and, a while later (200
     * ms), answers with an RC4 session key sealed with it, then reads the request and answers "ok"
     * under that key; without a good key it answers at once with bytes that are no key. Returns the
     * app's socket.
     */
    private static Socket udbServer(final boolean goodKey) throws Exception {
        // Port 0 takes any free port, and the thread accepts exactly one connection;
        // try-with-resources closes both sockets.
        final ServerSocket server = new ServerSocket(0);
        new Thread(new Runnable() {
            public void run() {
                try (ServerSocket listening = server; Socket socket = listening.accept()) {
                    DataInputStream in = new DataInputStream(socket.getInputStream());
                    // The length prefix is little-endian, so the big-endian readInt is
                    // byte-reversed: bytes 26 01 00 00 give 0x126 = 294.
                    byte[] publicKey = new byte[Integer.reverseBytes(in.readInt())];
                    in.readFully(publicKey);
                    if (!goodKey) {
                        socket.getOutputStream().write(frame(new byte[16]));
                        return;
                    }
                    // The 200 ms delay makes the SDK wait for the key instead of reading an empty
                    // stream.
                    Thread.sleep(200);
                    byte[] sessionKey = "0123456789abcdef".getBytes();
                    Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                    // The received public key is X.509-encoded RSA; the session key is sealed with
                    // PKCS#1 padding, so only the app's private key opens it.
                    rsa.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(publicKey)));
                    socket.getOutputStream().write(frame(rsa.doFinal(sessionKey)));
                    // RC4 keeps the length, so the request frame is 7 bytes (a 4-byte length plus
                    // "req") either way; its content is not checked.
                    in.readFully(new byte[4 + "req".length()]);
                    Cipher rc4 = Cipher.getInstance("ARCFOUR");
                    rc4.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(sessionKey, "ARCFOUR"));
                    // The whole answer frame, length prefix included, is encrypted under the
                    // session key.
                    socket.getOutputStream().write(rc4.doFinal(frame("ok".getBytes())));
                    // Reads one more byte, so the socket stays open until the app closes it or
                    // sends again.
                    in.read();
                } catch (Exception e) {
                    // A failure here ends only this thread; the test sees it as a missing or wrong
                    // outcome.
                    throw new RuntimeException(e);
                }
            }
        }).start();
        // The server socket is already bound and listening, so this connect waits in the backlog
        // until accept runs.
        return new Socket("127.0.0.1", server.getLocalPort());
    }

    /**
     * The body after its length, a little-endian int.
     */
    private static byte[] frame(byte[] body) {
        // A 3-byte body gives 03 00 00 00 followed by the body, 7 bytes in all.
        return ByteBuffer.allocate(4 + body.length).order(ByteOrder.LITTLE_ENDIAN).putInt(body.length).put(body).array();
    }

    /**
     * Starts the home screen as at a launch of the app, when none of its screens has been started
     * (the count of started screens is static, so it outlives the screens of earlier tests).
     */
    private static MainActivity launchHome() throws Exception {
        // The counter is private and static, so it is reset by reflection.
        Field started = GameBaseActivity.class.getDeclaredField("startedActivityCount");
        started.setAccessible(true);
        started.setInt(null, 0);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Types the account and password into the login screen, taps login and waits for the screen
     * to close.
     */
    private static void logIn(final LoginActivity login, String account, String password) throws Exception {
        ((EditText) login.findViewById(R.id.user_account)).setText(account);
        ((EditText) login.findViewById(R.id.user_password)).setText(password);
        // If the screen never finishes, for example on a refused login, until times out after 20
        // s.
        login.findViewById(R.id.bt_user_login).performClick();
        until(new Callable<Boolean>() {
            public Boolean call() {
                return login.isFinishing();
            }
        });
    }

    /**
     * The code of the captcha the login screen shows, as the sign-in stand-in keeps it.
     */
    @SuppressWarnings("unchecked")
    private static String captchaCode(LoginActivity login) throws Exception {
        // Reads the screen's private captchaId and looks it up in the captchas map of the SDK
        // instance; an unknown id gives null.
        Field id = LoginActivity.class.getDeclaredField("captchaId");
        id.setAccessible(true);
        Field codes = OpenUdbSdk.class.getDeclaredField("captchas");
        codes.setAccessible(true);
        return ((Map<String, String>) codes.get(OpenUdbSdk.INSTANCE)).get((String) id.get(login));
    }

    /**
     * The status code the game server gives OauthApi.yyLogin for this ticket and uid.
     */
    private static int yyLogin(String ticket, long yyuid) throws Exception {
        // Only onSuccess is overridden, so a status that never arrives there ends in until's
        // timeout.
        final ResultStatus[] status = new ResultStatus[1];
        OauthApi.yyLogin(ticket, yyuid, new SessionCallback() {
            @Override
            public void onSuccess(ResultStatus resultStatus, Object data) {
                status[0] = resultStatus;
            }
        });
        until(new Callable<Boolean>() {
            public Boolean call() {
                return status[0] != null;
            }
        });
        return status[0].code;
    }

    private static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when there is no dialog or the latest one has been dismissed.
        return dialog == null || !dialog.isShowing() ? null
                : ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString();
    }

    private static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // The app's toast uses its own layout, so its text is read from that layout's text view.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.common_toast_txt)).getText().toString();
    }

    private static void awaitAny(Events<?> events) throws Exception {
        // A final copy, so that the anonymous class can use it.
        final Events<?> watched = events;
        until(new Callable<Boolean>() {
            public Boolean call() {
                return !watched.received.isEmpty();
            }
        });
    }

    /**
     * Runs the main looper until the condition holds (20 s at most).
     */
    private static void until(Callable<Boolean> condition) throws Exception {
        // A wall-clock deadline. The condition is checked before each 20 ms looper run, so one
        // that already holds costs no idle time.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle(20);
        }
    }
}
