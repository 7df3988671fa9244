package com.renrazo.campai.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import org.robolectric.RuntimeEnvironment;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (run by StartApp, not by Surefire): boots the app from its manifest, launches the launcher, saves a
 * screenshot of each screen it reaches under target/screens/, and reads commands on standard input:
 * tap ID|TEXT [N] (an id name, else the shown text; N quick taps) | type ID TEXT | back [N] | open URL | route ROUTE (the app's router, e.g. //course/lesson?lesson_id=5001) | wait [N] | shot NAME | film NAME N | sms PHONE (the code the phone received) |
 * sim OPERATOR PHONE (a SIM card in the phone, e.g. 46000 for China Mobile) |
 * js FUNC [PARAMS] (a bridge call from the shown web or courseware page, as its message; prints every script the page gets
 * from then on, as it comes) | drag FROM TO (a finger from one view to another) |
 * touch X Y (a finger taps the screen at this point, in px) |
 * game MSG [DATA] (a message from the running mini-game, as the game sends it; prints the app's answer) |
 * allow | deny (the person's answer to the permission request the app shows) |
 * pen NAME MAC (a TQL smart pen switched on near the phone) | pen off | pen write PAGE X Y WORD (the pen writes on paper) |
 * push URL [TITLE] (the person taps a push notification that opens URL) | quit
 * The phone's microphone hears a steady tone (PhoneMicrophone) and its recorder writes the clip (PhoneMediaRecorder).
 * After each command it prints the toasts shown and the dialogs newly showing. It draws each shown window at its
 * frames, and turns the display to the orientation the top screen asks for, as a phone's display does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {PhoneMediaRecorder.class, PageScripts.class})
public class AppSession {
    private int shots;
    private Object lastShown;
    private int gameMessages;
    private PageScripts page;
    private int pageSeen;
    private int toastsSeen;
    private final java.util.Set<android.app.Dialog> dialogsSeen = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    @Test
    public void run() throws Exception {
        System.out.println("= stand-in server at " + backend.BackendServer.start());
        PhoneMicrophone.install();
        // A frame waits for its vsync as on a phone, so a view redrawn on a short delay (the recorder's countdown ring)
        // does not run the app's clock ahead.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        AppDriver driver = new AppDriver(app);
        driver.personAnswersPermissions = true;
        driver.drawsFrames = true;
        driver.turnsDisplay = true;
        driver.fingerTaps = true;
        SmartPen pen = new SmartPen(app); // the phone has Bluetooth LE, switched on
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        driver.start(launch);
        report(driver, null);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+", 3);
            try {
                switch (words[0]) {
                    case "tap":
                        String[] tapped = (words.length > 2 ? words[1] + " " + words[2] : words[1]).split("\\s+(?=\\d+$)");
                        driver.tap(tapped[0], tapped.length > 1 ? Integer.parseInt(tapped[1]) : 1);
                        break;
                    case "type": driver.type(words[1], words.length > 2 ? words[2] : ""); break;
                    case "back": driver.back(words.length > 1 ? Integer.parseInt(words[1]) : 1); break;
                    case "wait":
                        for (int i = 0; i < (words.length > 1 ? 10 * Integer.parseInt(words[1]) : 10); i++) {
                            Thread.sleep(100); // background work (network, disk) runs in real time
                            if (words.length > 1) { // wait N: N seconds of the app's clock, then settle
                                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                            } else {
                                driver.settle();
                            }
                        }
                        if (words.length > 1) {
                            driver.settle();
                        }
                        break;
                    case "open": driver.open(words[1]); break;
                    case "route": com.bytedance.router.i.a(driver.top(), words[1]).a(); driver.settle(); break;
                    case "shot": report(driver, words.length > 1 ? words[1] : "shot"); continue;
                    case "film": driver.film = words[1]; driver.filmFrames = Integer.parseInt(words[2]); driver.filmed = 0; continue;
                    case "sms":
                        System.out.println("= sms " + com.bytedance.sdk.account.impl.PassportStore.get(app).peekSmsCode(words[1]));
                        continue;
                    case "sim":
                        org.robolectric.shadows.ShadowTelephonyManager sim = org.robolectric.Shadows.shadowOf(
                                (android.telephony.TelephonyManager) app.getSystemService(android.content.Context.TELEPHONY_SERVICE));
                        sim.setSimState(android.telephony.TelephonyManager.SIM_STATE_READY);
                        sim.setSimOperator(words[1]);
                        sim.setLine1Number(words[2]);
                        continue;
                    case "js":
                        android.webkit.WebView web = findWebView(driver.top().getWindow().getDecorView());
                        if (web == null) {
                            System.out.println("! no web page on screen");
                            continue;
                        }
                        page = org.robolectric.shadow.api.Shadow.extract(web);
                        pageSeen = page.scripts.size();
                        String msg = new org.json.JSONObject().put("__msg_type", "call").put("__callback_id", words[1] + "-cb")
                                .put("func", words[1]).put("params", new org.json.JSONObject(words.length > 2 ? words[2] : "{}")).toString();
                        ((com.bytedance.sdk.bridge.BridgeCore.PageChannel) org.robolectric.Shadows.shadowOf(web)
                                .getJavascriptInterface(com.bytedance.sdk.bridge.BridgeCore.JS_OBJECT))._invokeMethod(msg);
                        driver.settle();
                        break;
                    case "drag": driver.drag(words[1], words[2]); break;
                    case "touch": driver.touch(Float.parseFloat(words[1]), Float.parseFloat(words[2])); break;
                    case "game":
                        com.lanrotec.game.IGameMessageChannel channel = null;
                        for (com.lanrotec.minigame.SimpleMiniGame game : com.lanrotec.minigame.SimpleMiniGameResourceManager.GAMES.values()) {
                            channel = game.destroyed || game.getMessageChannel() == null ? channel : game.getMessageChannel();
                        }
                        if (channel == null) {
                            throw new IllegalStateException("no game running");
                        }
                        channel.sendFromGame(++gameMessages, new org.json.JSONObject().put("eventName", words[1])
                                .put("data", new org.json.JSONObject(words.length > 2 ? words[2] : "{}")), new com.lanrotec.game.IGameMessageChannel.IGameMessageCallback() {
                            @Override public void onSuccess(int eventId, org.json.JSONObject result) {
                                System.out.println("= game got " + result);
                            }
                            @Override public void onError(int eventId, org.json.JSONObject result, Throwable error) {
                                System.out.println("= game got error " + result + " " + error);
                            }
                        });
                        driver.settle();
                        break;
                    case "push":
                        com.bytedance.push.PushBody push = new com.bytedance.push.PushBody();
                        push.open_url = words[1];
                        push.title = words.length > 2 ? words[2] : null;
                        if (com.bytedance.push.b_2.a().onNotificationClick(app, push, 0) == null) {
                            throw new IllegalStateException("the app registered no notification handler");
                        }
                        driver.settle();
                        break;
                    case "allow": driver.answerPermissions(true); break;
                    case "deny": driver.answerPermissions(false); break;
                    case "mic": PhoneMicrophone.quiet = "off".equals(words[1]); break;
                    case "pen":
                        String[] w = words.length > 2 ? words[2].split("\\s+") : new String[0];
                        System.out.println("= pen " + ("off".equals(words[1]) ? pen.off() : "write".equals(words[1])
                                ? pen.write(Integer.parseInt(w[0]), Integer.parseInt(w[1]), Integer.parseInt(w[2]), w[3]) : pen.on(words[1], words[2])));
                        driver.settle();
                        break;
                    case "quit": return;
                    case "": continue;
                    default: System.out.println("? commands: tap ID|TEXT [N] | type ID TEXT | back [N] | open URL | route ROUTE | wait [N] | shot NAME | film NAME N | sms PHONE | sim OPERATOR PHONE | js FUNC [PARAMS] | drag FROM TO | touch X Y | game MSG [DATA] | allow | deny | mic on|off | pen NAME MAC | pen off | pen write PAGE X Y WORD | push URL [TITLE] | quit");
                        continue;
                }
                for (; page != null && pageSeen < page.scripts.size(); pageSeen++) {
                    System.out.println("= page got " + page.scripts.get(pageSeen)); // since the last js call
                }
                report(driver, null);
            } catch (RuntimeException | org.json.JSONException e) {
                System.out.println("! " + e);
            }
        }
    }

    private static android.webkit.WebView findWebView(android.view.View view) {
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = findWebView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void report(AppDriver driver, String name) throws Exception {
        screen(driver, name);
        news(driver);
    }

    /** Prints the toasts shown since the last command (the texts of a custom toast view) and each dialog newly showing. */
    private void news(AppDriver driver) {
        java.util.List<android.widget.Toast> toasts = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            android.widget.Toast toast = toasts.get(toastsSeen);
            Object text = org.robolectric.util.ReflectionHelpers.getField(org.robolectric.shadow.api.Shadow.extract(toast), "text");
            System.out.println("= toast " + (toast.getView() != null ? texts(toast.getView()) : text));
        }
        java.util.List<android.app.Dialog> shown = driver.shownDialogs();
        for (android.app.Dialog dialog : shown) {
            if (dialogsSeen.add(dialog)) {
                String owner = dialog.getClass().getName();
                if (driver.top() instanceof androidx.fragment.app.FragmentActivity) {
                    for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) driver.top()).getSupportFragmentManager().getFragments()) {
                        if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() == dialog) {
                            owner = f.getClass().getName();
                        }
                    }
                }
                String says = texts(dialog.getWindow().getDecorView());
                System.out.println("= dialog " + owner + ": " + (says.length() > 160 ? says.substring(0, 160) + "..." : says));
            }
        }
        dialogsSeen.retainAll(shown); // a dialog shown again later is new again
    }

    /** The texts a view shows: its visible text views, in order. */
    private static String texts(android.view.View view) {
        if (view.getVisibility() != android.view.View.VISIBLE) {
            return "";
        }
        if (view instanceof android.widget.TextView) {
            return ((android.widget.TextView) view).getText().toString().trim().replaceAll("\\s+", " ");
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            String text = texts(((android.view.ViewGroup) view).getChildAt(i));
            if (!text.isEmpty()) {
                out.append(out.length() > 0 ? " | " : "").append(text);
            }
        }
        return out.toString();
    }

    private void screen(AppDriver driver, String name) throws Exception {
        Activity top = driver.top();
        if (top == null) {
            System.out.println("= no screen (the app has closed)");
            return;
        }
        Object shown = top.toString() + driver.windows();
        if (name == null && shown.equals(lastShown)) {
            System.out.println("= " + top.getClass().getSimpleName() + " (unchanged)");
            return;
        }
        lastShown = shown;
        String file = String.format("%02d-%s.png", ++shots, name != null ? name : top.getClass().getSimpleName());
        File out = driver.screenshot(new File("target/screens", file));
        System.out.println("= " + top.getClass().getName() + " dialogs=" + driver.shownDialogs().size() + " -> " + out);
    }
}
