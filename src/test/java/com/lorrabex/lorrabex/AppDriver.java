/*
 * Keeps its own stack of ActivityControllers in place of the task. settle advances the main looper
 * in 100 ms slices, and after each slice follow pushes activities the app started and pops
 * finished ones, handing results to the parent. push mimics the CLEAR_TASK, CLEAR_TOP and
 * REORDER_TO_FRONT flags with explicit lifecycle calls. View lookups go to a showing dialog first,
 * then a visible popup, then the current activity's window. login and get talk plain HTTP to the
 * server named by the lorrabex.domain property.
 */
package com.lorrabex.lorrabex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;



import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.lorrabex.lorrabex.presentation.push.MessagingService;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import stubserver.StubServer;

/**
 * Drives the app as a user would under Robolectric: starts activities the app asks for, follows
 * finishes and results, and reads or touches views by their id names. Used by the start (Shell)
 * and by the tests.
 */
public class AppDriver {

    /** Starts the stand-in server once per JVM and points the app at it, before any sandbox loads. */
    public static class Runner extends RobolectricTestRunner {
        /**
         * Static and checked under the class lock, so only the first Runner in the JVM starts a
         * server, and later runners reuse its address.
         */
        private static StubServer server;

        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
            synchronized (Runner.class) {
                if (server == null) {
                    server = StubServer.start(0);
                    System.setProperty("lorrabex.domain", server.baseUrl());
                }
            }
        }
    }

    /** Logs in on the stand-in server as a user would and returns the token it issued. */
    public static String login(String email, String password) {
        try {
            // setDoOutput(true) makes HttpURLConnection send a POST.
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("lorrabex.domain") + "/api/login").openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(("{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}").getBytes("UTF-8"));
            try (Reader in = new InputStreamReader(c.getInputStream(), "UTF-8")) {
                // A response without authToken throws NullPointerException here.
                return new Gson().fromJson(in, JsonObject.class).get("authToken").getAsString();
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Reads a stand-in server resource as the given user, to check what the app left there. */
    public static JsonObject get(String path, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("lorrabex.domain") + "/api/" + path).openConnection();
            // An error status makes getInputStream throw IOException, which is rethrown unchecked.
            c.setRequestProperty("X-AuthToken", token);
            try (Reader in = new InputStreamReader(c.getInputStream(), "UTF-8")) {
                return new Gson().fromJson(in, JsonObject.class);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * requestCode is -1 for activities started without asking for a result.
     */
    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    /**
     * The top of the stack is the first element, through push, peek and pop.
     */
    private final Deque<Entry> stack = new ArrayDeque<>();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Compared by reference in screen(), so each toast is reported once.
     */
    private CharSequence lastToast;
    private CharSequence snackbar;
    private View snackbarView;

    /** Launches the launcher activity; settle() then lets it route. */
    public AppDriver launch(Class<? extends Activity> launcher) {
        push(new Intent(app, launcher), -1);
        return this;
    }

    /** Launches an activity from an intent carrying its extras. */
    public AppDriver launch(Intent intent) {
        push(intent, -1);
        return this;
    }

    public Activity current() {
        // Null once every activity has finished and been popped.
        return stack.isEmpty() ? null : stack.peek().controller.get();
    }

    /** Tenths of a second of app time that settle() lets pass. */
    int settleSteps = 40;

    /** Runs the main looper and background work for a while, following started and finished activities. */
    public AppDriver settle() {
        // By default this is 40 slices of 100 ms, or 4 s of looper time. Each 25 ms real sleep
        // gives background threads about 1 s in total to run.
        for (int i = 0; i < settleSteps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            follow();
            orient();
            noteSnackbar();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return this;
    }

    /** Turns the screen to the orientation the top activity asks for, as the device would. */
    private void orient() {
        Activity top = current();
        int asked = top == null ? -1 : top.getRequestedOrientation();
        // Requested orientations other than plain landscape or portrait map to 0 and leave the
        // configuration alone.
        int want = asked == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? android.content.res.Configuration.ORIENTATION_LANDSCAPE
                : asked == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? android.content.res.Configuration.ORIENTATION_PORTRAIT : 0;
        if (want != 0 && top.getResources().getConfiguration().orientation != want) {
            android.content.res.Configuration turned = new android.content.res.Configuration(top.getResources().getConfiguration());
            turned.orientation = want;
            stack.peek().controller.configurationChange(turned);
        }
    }

    private void follow() {
        boolean moved = true;
        while (moved) {
            moved = false;
            Activity top = current();
            if (top != null) {
                // Pushing onto this deque reverses the latest-first order. Starts A then B come
                // out as B, A, become [A, B], and forEach then pushes A and then B, so B ends on
                // top.
                Deque<ShadowActivity.IntentForResult> starts = new ArrayDeque<>(); // Robolectric hands out the latest first
                for (ShadowActivity.IntentForResult f; (f = shadowOf(top).getNextStartedActivityForResult()) != null; ) {
                    shadowOf(app).getNextStartedActivity(); // the same start, also logged there
                    starts.push(f);
                }
                if (!starts.isEmpty()) {
                    starts.forEach(f -> push(f.intent, f.requestCode));
                    moved = true;
                    // The loop restarts so the starts of the new top are followed too.
                    continue;
                }
            }
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                push(started, -1);
                moved = true;
            } else if (top != null && top.isFinishing()) {
                pop();
                moved = true;
            }
        }
    }

    private void push(Intent intent, int requestCode) {
        Class<? extends Activity> target;
        try {
            // An intent with no component or with an unknown class is reported and ignored.
            target = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (Exception e) {
            System.out.println("(the app asked for " + intent + ", which is not here)");
            return;
        }
        // As on the platform, CLEAR_TASK clears only together with NEW_TASK.
        boolean clear = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0
                && (intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0;
        // Only the top entry is resumed, so it alone is paused and stopped before destroy. The
        // lower entries are already stopped.
        for (boolean top = true; clear && !stack.isEmpty(); top = false) {
            ActivityController<? extends Activity> c = stack.pop().controller;
            (top ? c.pause().stop() : c).destroy();
        }
        // CLEAR_TOP is not applied after the task has just been cleared.
        if (!clear && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && clearTop(target, intent, requestCode)) {
            return;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0 && reorderToFront(target, intent)) {
            return;
        }
        if (!stack.isEmpty()) {
            // The old top is paused and stopped before setup creates, starts and resumes the new
            // activity.
            stack.peek().controller.pause().stop();
        }
        stack.push(new Entry(Robolectric.buildActivity(target, intent).setup(), requestCode));
    }

    /** REORDER_TO_FRONT: an activity of that class already in the stack comes to the top and gets onNewIntent. */
    private boolean reorderToFront(Class<? extends Activity> target, Intent intent) {
        // The stack is iterated from the top, so the match nearest the top is the one moved.
        for (Entry e : stack) {
            if (e.controller.get().getClass() == target) {
                boolean top = e == stack.peek();
                // Even an activity already on top is paused, so that newIntent arrives between
                // pause and resume.
                stack.peek().controller.pause();
                if (!top) {
                    stack.peek().controller.stop();
                    stack.remove(e);
                    stack.push(e);
                    e.controller.restart().start();
                }
                e.controller.newIntent(intent).resume();
                return true;
            }
        }
        return false;
    }

    /** CLEAR_TOP onto an activity in the stack: those above it finish; a singleTop one gets onNewIntent. */
    private boolean clearTop(Class<? extends Activity> target, Intent intent, int requestCode) {
        Entry found = null;
        for (Entry e : stack) {
            // The first match is the one nearest the top, and lower duplicates are ignored.
            if (found == null && e.controller.get().getClass() == target) found = e;
        }
        if (found == null) return false;
        boolean resumed = true;
        // Only the first popped entry was resumed. If found was already on top, resumed stays
        // true.
        for (; stack.peek() != found; resumed = false) {
            ActivityController<? extends Activity> c = stack.pop().controller;
            (resumed ? c.pause().stop() : c).destroy();
        }
        boolean singleTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        try {
            // A manifest launchMode of singleTop counts the same as the SINGLE_TOP flag.
            singleTop |= app.getPackageManager().getActivityInfo(new android.content.ComponentName(app, target), 0).launchMode
                    == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            // not in the manifest: standard launch mode
        }
        if (singleTop) {
            (resumed ? found.controller.pause() : found.controller.restart().start()).newIntent(intent).resume();
        } else {
            // In standard mode found itself is destroyed and replaced by a fresh instance that
            // carries the new request code.
            ActivityController<? extends Activity> c = stack.pop().controller;
            (resumed ? c.pause().stop() : c).destroy();
            stack.push(new Entry(Robolectric.buildActivity(target, intent).setup(), requestCode));
        }
        return true;
    }

    private void pop() {
        Entry done = stack.pop();
        Activity child = done.controller.get();
        // The child is destroyed before its result reaches the parent.
        done.controller.pause().stop().destroy();
        if (!stack.isEmpty()) {
            Activity parent = current();
            // A result is delivered only for activities started for one. The code and intent are
            // what the child set with setResult.
            if (done.requestCode >= 0) {
                ShadowActivity shadowChild = shadowOf(child);
                shadowOf(parent).receiveResult(new Intent(app, child.getClass()), shadowChild.getResultCode(),
                        shadowChild.getResultIntent());
            }
            stack.peek().controller.restart().start().resume();
        }
    }

    private View root() {
        // Only the latest dialog is considered, and only while it shows.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        View popup = popup();
        return popup != null ? popup : current().getWindow().getDecorView();
    }

    /** The newest popup window (a list popup) the app shows, or null. */
    private View popup() {
        View found = null;
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            // The last match kept is the newest view added to the window manager. Only popups of
            // the current activity count.
            if (v.getClass().getName().startsWith("android.widget.PopupWindow") && v.getVisibility() == View.VISIBLE
                    && v.getContext() == current()) found = v;
        }
        return found;
    }

    public <T extends View> T view(String idName) {
        if (idName.contains("#")) {
            // A name like "tvTitle_LISR#2" picks the second visible view with that id.
            return nth(idName.substring(0, idName.indexOf('#')), Integer.parseInt(idName.substring(idName.indexOf('#') + 1)));
        }
        Resources res = app.getResources();
        int id = res.getIdentifier(idName, "id", app.getPackageName());
        // Framework ids are tried only for button1, button2 and button3.
        if (id == 0 && idName.matches("button[123]")) {
            id = res.getIdentifier(idName, "id", "android"); // an alert dialog's buttons
        }
        View found = id == 0 ? null : root().findViewById(id);
        // If the dialog or popup lacks the id, the activity's own window is searched.
        if (found == null && id != 0) {
            found = current().getWindow().getDecorView().findViewById(id);
        }
        if (found == null) {
            // Both an unknown id name and a view absent from the screen end here, with the screen
            // named.
            throw new IllegalArgumentException("no view " + idName + " on " + screenName());
        }
        @SuppressWarnings("unchecked") T t = (T) found;
        return t;
    }

    public String text(String idName) {
        return ((TextView) view(idName)).getText().toString();
    }

    /** The n-th (from 1) visible view with this id, as in a list's rows: "tvTitle_LISR#2". */
    private <T extends View> T nth(String idName, int n) {
        List<View> found = new ArrayList<>();
        // The views are collected depth-first in layout order, and subtrees that are not VISIBLE
        // are skipped whole.
        collect(root(), app.getResources().getIdentifier(idName, "id", app.getPackageName()), found);
        if (n < 1 || n > found.size()) {
            throw new IllegalArgumentException("no view " + idName + "#" + n + " on " + screenName());
        }
        @SuppressWarnings("unchecked") T t = (T) found.get(n - 1);
        return t;
    }

    private void collect(View v, int id, List<View> found) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v.getId() == id) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, found);
            }
        }
    }

    /** Clicks the view, or (as a touch would) its nearest clickable parent, such as a list row. */
    public AppDriver tap(String idName) {
        View v = view(idName);
        // The search starts at the view itself. If no ancestor is clickable, the view itself is
        // clicked.
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.isClickable()) {
                v = p;
                break;
            }
        }
        v.performClick();
        // Every action ends with settle, so it returns after the app has had time to react.
        return settle();
    }

    /** Sets a text field's text; a field made of cells (a code entry) takes it through its setText(String). */
    public AppDriver type(String idName, String text) {
        View v = view(idName);
        if (v instanceof TextView) {
            ((TextView) v).setText(text);
        } else {
            try {
                // Views that are not TextViews need a public setText(String).
                v.getClass().getMethod("setText", String.class).invoke(v, text);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(idName + " takes no text", e);
            }
        }
        return settle();
    }

    /** Stands in for the browser behind a WebView: fetches the page it loads and hands the address that page sends it on to to its client. */
    public AppDriver web(String idName) {
        android.webkit.WebView web = view(idName);
        try (java.util.Scanner in = new java.util.Scanner(new URL(shadowOf(web).getLastLoadedUrl()).openStream(), "UTF-8")) {
            // The "\\A" delimiter reads the whole page as one token. The first url=... up to a
            // double quote is taken.
            java.util.regex.Matcher next = java.util.regex.Pattern.compile("url=([^\"]+)\"").matcher(in.useDelimiter("\\A").next());
            // &amp; is unescaped. If the client does not take over the address, the WebView loads
            // it itself.
            if (next.find() && !shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, next.group(1).replace("&amp;", "&"))) {
                web.loadUrl(next.group(1).replace("&amp;", "&"));
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return settle();
    }

    /** Hands a push carrying this message to the app's declared messaging service, as the push host would. */
    public AppDriver push(String message) {
        // Each push builds and creates a fresh service and sends data with a single "message" key.
        Robolectric.buildService(MessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("app").addData("message", message).build());
        return settle();
    }

    /** The notifications the app shows, one line each: title, then text. */
    public String notifications() {
        StringBuilder out = new StringBuilder();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            out.append("  notification: ").append(n.extras.getCharSequence(Notification.EXTRA_TITLE))
                    .append(" - ").append(n.extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n');
        }
        return out.toString();
    }

    public AppDriver back() {
        // If the activity finishes, the settle that follows pops it and resumes its parent.
        current().onBackPressed();
        return settle();
    }

    public String screenName() {
        Activity a = current();
        return a == null ? "(no screen)" : a.getClass().getSimpleName();
    }

    /** The screen as text: the activity's name, then each visible view with an id and its text, hint or state. */
    public String screen() {
        StringBuilder out = new StringBuilder(screenName()).append('\n');
        if (current() != null) {
            describe(root(), out);
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        // A reference check, so a new toast with equal text is still reported.
        if (toast != null && toast != lastToast) {
            out.append("  toast: ").append(toast).append('\n');
            lastToast = toast;
        }
        if (snackbar != null) {
            out.append("  snackbar: ").append(snackbar).append('\n');
            // A snackbar is reported once and then forgotten.
            snackbar = null;
        }
        return out.toString();
    }

    /** Keeps the text of a snackbar the app shows, which is gone again before settle() ends. */
    private void noteSnackbar() {
        View v = current() == null ? null : current().getWindow().getDecorView()
                .findViewById(app.getResources().getIdentifier("snackbar_text", "id", app.getPackageName()));
        // A new snackbar_text view is needed, so the same snackbar seen again is not recorded
        // twice.
        if (v instanceof TextView && v.isShown() && v != snackbarView) {
            snackbarView = v;
            snackbar = ((TextView) v).getText();
        }
    }

    private void describe(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // App resource ids have 0x7f in the top byte, so framework ids are skipped except the
        // three dialog buttons.
        if (v.getId() != View.NO_ID && (v.getId() >>> 24 == 0x7f || v.getId() == android.R.id.button1
                || v.getId() == android.R.id.button2 || v.getId() == android.R.id.button3)) {
            out.append("  ").append(app.getResources().getResourceEntryName(v.getId()));
            if (v instanceof TextView) {
                TextView t = (TextView) v;
                out.append(": \"").append(t.getText()).append('"');
                // The hint is listed only while the field is empty, as it appears on screen.
                if (t.getText().length() == 0 && t.getHint() != null) {
                    out.append(" (hint \"").append(t.getHint()).append("\")");
                }
            }
            if (v instanceof CompoundButton) {
                out.append(((CompoundButton) v).isChecked() ? " [on]" : " [off]");
            }
            out.append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                describe(g.getChildAt(i), out);
            }
        }
    }
}
