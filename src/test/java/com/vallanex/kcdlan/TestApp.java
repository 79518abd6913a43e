package com.vallanex.kcdlan;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.sun.net.httpserver.HttpServer;
import com.vallanex.kcdlan.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as a user does under Robolectric: the server stand-in on loopback (one per test JVM),
 * fresh preferences pointing at it, activities started from the ones that start them, and taps on
 * visible texts.
 */
public final class TestApp {

    private static String serverRoot;

    private TestApp() {
    }

    /** Starts the server stand-in the first time: java stubs/server/ServerStandIn.java. */
    public static synchronized String serverRoot() throws IOException {
        if (serverRoot == null) {
            String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
            Process server = new ProcessBuilder(java, "stubs/server/ServerStandIn.java", "0")
                    .redirectErrorStream(true).start();
            BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8));
            String line = out.readLine();
            if (line == null || !line.startsWith("port ")) {
                throw new IOException("server stand-in did not start: " + line);
            }
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            serverRoot = "http://127.0.0.1:" + line.substring(5);
        }
        return serverRoot;
    }

    /**
     * The app's preferences as on a first launch, with server_root set to the stand-in, and a new
     * event bus, so that screens left over from earlier tests hear nothing more.
     */
    public static void reset() throws Exception {
        SPUtils.sp.edit().clear().putString("server_root", serverRoot()).commit();
        com.blankj.utilcode.util.SPUtils.getInstance().clear(true);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** A server that answers every call with code 200 and an empty list, with server_root pointing at it. */
    public static HttpServer emptyServer() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "{\"code\":200,\"msg\":\"ok\",\"data\":[]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        SPUtils.putData("server_root", "http://127.0.0.1:" + server.getAddress().getPort());
        return server;
    }

    /** Answers a request to the stand-in, e.g. "/admin/vip?user_id=1". */
    public static String call(String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(serverRoot() + path).openConnection();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
            return in.readLine();
        }
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity the app started, after the main thread has run; null when it started none. */
    public static Intent started() {
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity that the app started last; fails when it started none. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next() throws ClassNotFoundException {
        Intent intent = started();
        assertNotNull("no activity was started", intent);
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return start(type, intent);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main thread until the condition holds, for at most 10 s of real time. */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    /** The visible view showing this text (QMUI's zero-width spaces aside), or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && root.isShown()
                && ((TextView) root).getText().toString().replace("\u200B", "").trim().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the visible text, or its nearest clickable parent. */
    public static void tap(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no visible \"" + text + "\"", view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Taps a text in the dialog shown last. */
    public static Dialog tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        tap(dialog.getWindow().getDecorView(), text);
        return dialog;
    }

    /** The latest toast's text, also when utilcode's ToastUtils drew it in a view of its own. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return texts(toast.getView()).replaceAll("^ \\[|\\]$", "");
    }

    /** The activity's name and the texts of its visible views. */
    public static String screen(Activity activity) {
        return activity.getClass().getSimpleName() + ':' + texts(activity.getWindow().getDecorView());
    }

    /** The texts of the visible views, each in brackets. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        texts(root, out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
