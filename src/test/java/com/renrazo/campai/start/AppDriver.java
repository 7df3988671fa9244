package com.renrazo.campai.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Drives the app the way a phone would under Robolectric: it starts the activities the app asks for, keeps the back
 * stack, finds views by id name or shown text, and draws the top screen (with its dialogs) to a PNG.
 */
public class AppDriver {
    private final Application app;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> started = new ArrayList<>();
    private final java.util.Deque<Intent> toStart = new java.util.ArrayDeque<>();
    /** The system's permission dialog that Activity.requestPermissions starts, and its extras (platform names). */
    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";
    /** Set by the start session: the person answers permission requests (allow, deny); tests answer their own. */
    boolean personAnswersPermissions;
    private Intent permissionRequest;
    private ActivityController<? extends Activity> askingScreen;
    private boolean pausedForDialog;
    /**
     * Set by the start session: each window shown (the top screen, its dialogs) is drawn at each of its frames, as a
     * phone's display draws it (a view may place others where it was drawn); tests draw their own.
     */
    boolean drawsFrames;
    /**
     * Set by the start session: the display turns to the orientation the top screen asks for (its manifest's
     * screenOrientation; a screen asking none is held upright), as a phone's does; tests keep theirs.
     */
    boolean turnsDisplay;
    /**
     * Set by the start session: tap and type do only what a finger can (tap touches the view's middle on the screen;
     * neither acts on a view that isn't shown or isn't enabled); tests click and fill the view they name.
     */
    boolean fingerTaps;
    /** Set by the start session's film command: the next filmFrames frames the display draws are saved as film-N.png. */
    String film;
    int filmFrames;
    int filmed;
    private final java.util.Set<View> framed = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());
    private Bitmap frame;

    public AppDriver(Application app) {
        this.app = app;
    }

    /** Starts the activity an intent names, as the system would, and follows what it starts in turn. */
    public Activity start(Intent intent) {
        started.add(intent);
        ActivityController<? extends Activity> controller;
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            turnFor(intent.getComponent());
            controller = Robolectric.buildActivity(type, intent);
        } catch (ClassNotFoundException e) {
            System.out.println("! not in this build: " + intent.getComponent().getClassName());
            return null;
        }
        if (!stack.isEmpty() && !(pausedForDialog && stack.get(stack.size() - 1) == askingScreen)) {
            stack.get(stack.size() - 1).pause();
        }
        stack.add(controller);
        controller.setup();
        settle();
        return controller.get();
    }

    /**
     * Lets about two seconds of app time pass on the main looper, following started and finished activities, as a
     * person would wait for the screen to settle.
     */
    public void settle() {
        for (int round = 0; round < 200; round++) {
            if (drawsFrames) {
                drawFrames();
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(round < 20 ? 100 : 0));
            boolean changed = false;
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing() || c.get().isDestroyed()) {
                    stack.remove(i);
                    if (!c.get().isDestroyed()) {
                        c.pause().stop().destroy();
                    }
                    if (i == stack.size() && !stack.isEmpty()) {
                        ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                        below.resume();
                        if (turnFor(below.get().getComponentName())) {
                            below.configurationChange();
                        }
                    }
                    changed = true;
                }
            }
            Intent next = nextStarted();
            if (next != null && REQUEST_PERMISSIONS.equals(next.getAction())) {
                if (personAnswersPermissions) { // else dropped, as no screen of this build takes it
                    askPermissions(next);
                    changed = true;
                }
            } else if (next != null) {
                start(next);
                changed = true;
            }
            if (!changed && round >= 20) {
                return;
            }
        }
    }

    /** Turns the display (with turnsDisplay) to the orientation this screen asks for; true if it turned. */
    private boolean turnFor(android.content.ComponentName screen) {
        int asked;
        try {
            asked = app.getPackageManager().getActivityInfo(screen, 0).screenOrientation;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
        boolean land = asked == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || asked == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        boolean isLand = app.getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
        if (!turnsDisplay || land == isLand) {
            return false;
        }
        org.robolectric.RuntimeEnvironment.setQualifiers(land ? "+land" : "+port");
        return true;
    }

    /** Draws each shown window at its frames from now on: at its traversal's pre-draw, where a phone draws it next. */
    private void drawFrames() {
        List<View> windows = new ArrayList<>();
        for (Dialog d : shownDialogs()) {
            windows.add(d.getWindow().getDecorView());
        }
        if (top() != null) {
            windows.add(top().getWindow().getDecorView());
        }
        for (View decor : windows) {
            if (framed.add(decor)) {
                long[] drawnAt = {Long.MIN_VALUE / 2};
                decor.getViewTreeObserver().addOnPreDrawListener(() -> {
                    // At most ten frames a second of app time: a view that asks for its next frame from its draw (the pen
                    // guide's ripple) would else loop, as each frame here moves the clock on by itself.
                    long since = SystemClock.uptimeMillis() - drawnAt[0];
                    if (since < 100) {
                        decor.postInvalidateDelayed(100 - since);
                        return true;
                    }
                    drawnAt[0] = SystemClock.uptimeMillis();
                    if (decor.getWidth() > 0 && decor.getHeight() > 0) {
                        if (frame == null || frame.getWidth() != decor.getWidth() || frame.getHeight() != decor.getHeight()) {
                            frame = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
                        }
                        // The frame's drawing time, as the display's frame sets it: a view animation this draw starts or
                        // steps runs on the app's clock (else on the window's last real frame, and stands still).
                        org.robolectric.util.ReflectionHelpers.setField(org.robolectric.util.ReflectionHelpers.getField(decor,
                                "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
                        decor.draw(new Canvas(frame));
                        if (filmFrames > 0) {
                            filmFrames--;
                            try (FileOutputStream out = new FileOutputStream(new File("target/screens", String.format("%s-%03d.png", film, ++filmed)))) {
                                frame.compress(Bitmap.CompressFormat.PNG, 100, out);
                            } catch (IOException e) {
                                throw new java.io.UncheckedIOException(e);
                            }
                        }
                    }
                    return true;
                });
            }
        }
    }

    /** The first activity the app started that is not started yet: Robolectric hands them over the newest first. */
    private Intent nextStarted() {
        List<Intent> asked = new ArrayList<>();
        for (Intent one; (one = shadowOf(app).getNextStartedActivity()) != null; ) {
            asked.add(0, one);
        }
        toStart.addAll(asked);
        Intent next = toStart.poll();
        if (next != null && next.getComponent() == null && !REQUEST_PERMISSIONS.equals(next.getAction())) {
            next = new Intent(next); // resolve a copy: the started intent stays as the app gave it
            next.setPackage(app.getPackageName());
            android.content.pm.ResolveInfo info = app.getPackageManager().resolveActivity(next, 0);
            if (info == null) {
                return null;
            }
            next.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        return next;
    }

    /**
     * A screen asked for runtime permissions: those all held are answered at once, as the platform does; otherwise the
     * screen pauses under the permission dialog until the person answers (allow or deny).
     */
    private void askPermissions(Intent request) {
        String[] names = request.getStringArrayExtra(PERMISSION_NAMES);
        permissionRequest = request;
        askingScreen = stack.get(stack.size() - 1);
        for (ActivityController<? extends Activity> c : stack) { // the screen whose request this is, else the top one
            org.robolectric.shadows.ShadowActivity.PermissionsRequest asked =
                    shadowOf(c.get()).getLastRequestedPermission();
            if (asked != null && java.util.Arrays.equals(asked.requestedPermissions, names)) {
                askingScreen = c;
            }
        }
        pausedForDialog = false;
        for (String name : names) {
            if (app.checkSelfPermission(name) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                System.out.println("= the app asks for " + String.join(", ", names) + ": allow or deny");
                if (askingScreen == stack.get(stack.size() - 1)) {
                    askingScreen.pause();
                    pausedForDialog = true;
                }
                return;
            }
        }
        deliverPermissions(true);
    }

    /**
     * The person taps Allow (grants the asked permissions) or Deny on the permission dialog: the result reaches the
     * asking screen the platform's way (its activity result, which calls onRequestPermissionsResult and passes a
     * fragment's or an ActivityResult launcher's request on), and the screen resumes.
     */
    public void answerPermissions(boolean allow) {
        if (permissionRequest == null) {
            throw new IllegalStateException("no permission request is shown");
        }
        deliverPermissions(allow);
        if (pausedForDialog && !stack.isEmpty() && askingScreen == stack.get(stack.size() - 1)) {
            askingScreen.resume();
        }
        pausedForDialog = false;
        settle();
    }

    private void deliverPermissions(boolean allow) {
        String[] names = permissionRequest.getStringArrayExtra(PERMISSION_NAMES);
        if (allow) {
            shadowOf(app).grantPermissions(names);
        }
        int[] results = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            results[i] = app.checkSelfPermission(names[i]);
        }
        Intent request = permissionRequest;
        permissionRequest = null;
        if (!askingScreen.get().isDestroyed()) {
            shadowOf(askingScreen.get()).receiveResult(request, Activity.RESULT_OK,
                    new Intent().putExtra(PERMISSION_NAMES, names).putExtra(PERMISSION_RESULTS, results));
        }
    }

    /** Every intent the app started, in order, including those whose screen is not in this build. */
    public List<Intent> started() {
        return started;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    public List<Activity> activities() {
        List<Activity> out = new ArrayList<>();
        for (ActivityController<? extends Activity> c : stack) {
            out.add(c.get());
        }
        return out;
    }

    /** The view with this id name, on a showing dialog first, then on the top activity (a shown one before a hidden one). */
    public View find(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) {
            throw new IllegalArgumentException("no id " + idName);
        }
        List<Dialog> dialogs = shownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View v = dialogs.get(i).getWindow().getDecorView().findViewById(id);
            if (v != null) {
                return v;
            }
        }
        return top() == null ? null : shown(top().getWindow().getDecorView(), id, top().findViewById(id));
    }

    /** The first shown view with this id under v, as a person sees it, else the fallback. */
    private static View shown(View v, int id, View fallback) {
        if (v.getId() == id && v.isShown()) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shown(((ViewGroup) v).getChildAt(i), id, null);
            if (found != null) {
                return found;
            }
        }
        return fallback;
    }

    public void tap(String idName) {
        tap(idName, 1);
    }

    /**
     * Taps the view with this id name or, where there is none on screen, the clickable view that shows this text, the
     * given number of times with no app time passing between the taps (as a quick person taps), then settles. With
     * fingerTaps a finger touches the middle of the view (of the text) on the screen, as touch does, and a view that
     * isn't shown or isn't enabled is not tapped: it says so.
     */
    public void tap(String name, int times) {
        View v = byIdName(name);
        View[] at = v != null ? new View[] {v, v} : showingText(name);
        if (at == null) {
            throw new IllegalArgumentException("no view " + name + " on screen");
        }
        android.graphics.Rect rect = new android.graphics.Rect();
        v = shown(at[0], rect) ? at[1] : at[0];
        if (fingerTaps && !usable(v, name)) {
            return;
        }
        for (int i = 0; i < times; i++) {
            if (fingerTaps) {
                int[] window = origin(at[0].getRootView());
                touchAt(window[0] + rect.exactCenterX(), window[1] + rect.exactCenterY());
            } else {
                v.performClick();
            }
        }
        settle();
    }

    /** Whether a finger can see the view: attached, shown, with a visible part on the screen (put in rect, in its window's px). */
    private static boolean shown(View v, android.graphics.Rect rect) {
        return v.isAttachedToWindow() && v.isShown() && v.getGlobalVisibleRect(rect);
    }

    /** Whether a finger can use the view (shown and enabled); where not, it says so. */
    private static boolean usable(View v, String name) {
        String not = !shown(v, new android.graphics.Rect()) ? "is not shown" : v.isEnabled() ? null : "is disabled";
        if (not != null) {
            System.out.println("! " + name + " " + not);
        }
        return not == null;
    }

    /**
     * The view on screen with this id name, or null: also for a number, which is a shown text (an answer sheet's 2), not
     * an id (getIdentifier would take it as the id 2 itself).
     */
    private View byIdName(String name) {
        return name.matches("\\d+") || app.getResources().getIdentifier(name, "id", app.getPackageName()) == 0 ? null : find(name);
    }

    /**
     * Drags a finger from one point to another, each a view's centre by id name or where a shown text is (on the top
     * activity): DOWN, MOVEs along the way and UP, dispatched to the window the finger first touches at their screen points.
     */
    public void drag(String from, String to) {
        float[] a = pointOf(from), b = pointOf(to);
        float x0 = a[0], y0 = a[1], x1 = b[0], y1 = b[1];
        View window = windowAt(x0, y0);
        long down = SystemClock.uptimeMillis();
        touch(window, down, MotionEvent.ACTION_DOWN, x0, y0, 300); // the finger rests, then moves
        for (int i = 1; i <= 10; i++) {
            touch(window, down, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 20);
        }
        touch(window, down, MotionEvent.ACTION_UP, x1, y1, 0);
        settle();
    }

    /**
     * The screen point X,Y, or of the view with this id name (its centre) or, where there is none on screen, of this text where
     * a visible view shows it (the whole text, else a part of a text view's text: the middle of that part, e.g. a
     * sentence's blank shown as _).
     */
    private float[] pointOf(String name) {
        if (name.matches("\\d+,\\d+")) { // a point on the screen (px), where nothing shown names it (a picture card)
            return new float[] {Float.parseFloat(name.split(",")[0]), Float.parseFloat(name.split(",")[1])};
        }
        View v = byIdName(name);
        if (v != null) {
            int[] p = new int[2], window = origin(v.getRootView());
            v.getLocationInWindow(p);
            return new float[] {window[0] + p[0] + v.getWidth() / 2f, window[1] + p[1] + v.getHeight() / 2f};
        }
        for (boolean whole : new boolean[] {true, false}) {
            float[] at = textAt(top().getWindow().getDecorView(), name.toLowerCase(), whole);
            if (at != null) {
                return at;
            }
        }
        throw new IllegalArgumentException("no view " + name + " on screen");
    }

    private static float[] textAt(View view, String text, boolean whole) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return null;
        }
        String said = view instanceof TextView ? ((TextView) view).getText().toString().toLowerCase() : null;
        int[] p = new int[2];
        view.getLocationOnScreen(p);
        if (said != null && (whole ? said.trim().equals(text) : said.contains(text))) {
            android.text.Layout layout = ((TextView) view).getLayout();
            if (whole || layout == null) {
                return new float[] {p[0] + view.getWidth() / 2f, p[1] + view.getHeight() / 2f};
            }
            int start = said.indexOf(text), end = start + text.length(), line = layout.getLineForOffset(start);
            TextView tv = (TextView) view;
            return new float[] {p[0] + tv.getTotalPaddingLeft() + (layout.getPrimaryHorizontal(start)
                    + (end == said.length() ? layout.getLineRight(line) : layout.getPrimaryHorizontal(end))) / 2f,
                    p[1] + tv.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f};
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            float[] at = textAt(((ViewGroup) view).getChildAt(i), text, whole);
            if (at != null) {
                return at;
            }
        }
        return null;
    }

    /** A finger taps the screen at this point (px): DOWN, then UP, as on a spot with no view to name. */
    public void touch(float x, float y) {
        touchAt(x, y);
        settle();
    }

    /**
     * DOWN, then UP at this screen point, on the window the finger reaches there; a window above it that watches
     * touches outside itself (a popup that closes on them) is told of the DOWN.
     */
    private void touchAt(float x, float y) {
        View window = windowAt(x, y);
        List<View> windows = windows();
        for (View above : windows.subList(0, windows.indexOf(window) + 1)) {
            if (above != window && (params(above).flags & WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH) != 0) {
                above.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
            }
        }
        long down = SystemClock.uptimeMillis();
        touch(window, down, MotionEvent.ACTION_DOWN, x, y, 100);
        touch(window, down, MotionEvent.ACTION_UP, x, y, 0);
    }

    /** One touch event at this screen point, dispatched to the window in its own coordinates, as the phone's input does. */
    private void touch(View window, long downTime, int action, float x, float y, long thenMillis) {
        int[] at = origin(window);
        window.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x - at[0], y - at[1], 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(thenMillis));
    }

    /**
     * The window a finger at this screen point reaches: of the top screen's shown windows, the topmost touchable one
     * that takes every touch (a modal one, such as a dialog) or holds the point, else the screen itself.
     */
    private View windowAt(float x, float y) {
        List<View> windows = windows();
        for (View w : windows) {
            int[] at = origin(w);
            int flags = params(w).flags;
            boolean modal = (flags & (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0;
            boolean holds = x >= at[0] && y >= at[1] && x < at[0] + w.getWidth() && y < at[1] + w.getHeight();
            if ((flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0 && (modal || holds)) {
                return w;
            }
        }
        return windows.get(windows.size() - 1);
    }

    /**
     * The top screen's shown windows, topmost first: the popups and panels over its dialogs over the screen itself, each
     * kind in the order shown (a later one on top).
     */
    List<View> windows() {
        List<View> screen = new ArrayList<>();
        screen.add(top().getWindow().getDecorView());
        for (Dialog d : shownDialogs()) {
            screen.add(d.getWindow().getDecorView());
        }
        List<View> out = new ArrayList<>();
        for (View w : android.view.WindowManagerGlobal.getInstance().getWindowViews()) {
            for (View s : screen) {
                if (w.getApplicationWindowToken() == s.getApplicationWindowToken() && w.getVisibility() == View.VISIBLE
                        && w.getWidth() > 0 && !out.contains(w)) {
                    out.add(0, w);
                }
            }
        }
        out.sort(java.util.Comparator.comparingInt((View w) -> params(w).type).reversed());
        return out;
    }

    /**
     * Where the window is on the screen: placed by its gravity and offset over the top screen, as the phone's window
     * manager places it (Robolectric lays every window out at 0,0); the screenshots draw it there.
     */
    private int[] origin(View window) {
        View screen = top().getWindow().getDecorView();
        android.graphics.Rect at = new android.graphics.Rect();
        android.view.Gravity.apply(params(window).gravity, window.getWidth(), window.getHeight(),
                new android.graphics.Rect(0, 0, screen.getWidth(), screen.getHeight()), params(window).x, params(window).y, at);
        return new int[] {at.left, at.top};
    }

    private static WindowManager.LayoutParams params(View window) {
        return (WindowManager.LayoutParams) window.getLayoutParams();
    }

    /**
     * The clickable view a finger lands on at the middle of the visible view whose text or content description equals
     * this text (else contains it): the view itself, its nearest clickable parent, or one laid over it. On the top
     * dialog first, then on the top activity.
     */
    public View findByText(String text) {
        View[] shows = showingText(text);
        return shows == null ? null : shows[1];
    }

    /**
     * The visible view whose text or content description equals this text (else contains it), and the clickable view
     * findByText's finger lands on at its middle.
     */
    private View[] showingText(String text) {
        List<View> roots = new ArrayList<>();
        List<Dialog> dialogs = shownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            roots.add(dialogs.get(i).getWindow().getDecorView());
        }
        if (top() != null) {
            roots.add(top().getWindow().getDecorView());
        }
        for (View root : roots) {
            for (boolean whole : new boolean[] {true, false}) {
                View[] found = withText(root, root, text, whole);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View[] withText(View root, View view, String text, boolean whole) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        android.graphics.Rect rect = new android.graphics.Rect();
        for (CharSequence shown : new CharSequence[] {view instanceof TextView ? ((TextView) view).getText() : null,
                view.getContentDescription()}) {
            String said = shown == null ? null : shown.toString().trim().toLowerCase(); // as shown, maybe in capitals
            if (said != null && (whole ? said.equals(text.toLowerCase()) : said.contains(text.toLowerCase()))
                    && view.getGlobalVisibleRect(rect)) {
                View hit = hitAt(root, rect.centerX(), rect.centerY(), null);
                if (hit != null) {
                    return new View[] {view, hit};
                }
            }
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View[] found = withText(root, ((android.view.ViewGroup) view).getChildAt(i), text, whole);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The topmost clickable view at this point: the last in drawing order (a parent before its children). */
    private static View hitAt(View view, int x, int y, View top) {
        android.graphics.Rect rect = new android.graphics.Rect();
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(rect) || !rect.contains(x, y)) {
            return top;
        }
        if (view.isClickable()) {
            top = view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            top = hitAt(((android.view.ViewGroup) view).getChildAt(i), x, y, top);
        }
        return top;
    }

    /** Types text into the field with this id name (with fingerTaps, where it is shown and enabled; else it says so). */
    public void type(String idName, String text) {
        View field = find(idName);
        if (field == null) {
            throw new IllegalArgumentException("no view " + idName + " on screen");
        }
        if (!fingerTaps || usable(field, idName)) {
            ((TextView) field).setText(text);
            settle();
        }
    }

    public void back() {
        back(1);
    }

    /** Presses back the given number of times with no app time passing between the presses, then settles. */
    public void back(int times) {
        for (int i = 0; i < times; i++) {
            List<Dialog> dialogs = shownDialogs();
            Activity top = null;
            for (Activity a : activities()) {
                if (!a.isFinishing()) {
                    top = a; // a press after one that finished the top screen goes to the screen below
                }
            }
            if (!dialogs.isEmpty()) {
                dialogs.get(dialogs.size() - 1).onBackPressed();
            } else if (top != null) {
                top.onBackPressed();
            }
        }
        settle();
    }

    /** Opens a route or URL the way a link would. */
    public void open(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage(app.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
        settle();
    }

    /** The dialogs showing on the top screen (a screen opened over a dialog's own screen hides that dialog). */
    public List<Dialog> shownDialogs() {
        List<Dialog> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            android.content.Context owner = d.getContext();
            while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
                owner = ((android.content.ContextWrapper) owner).getBaseContext();
            }
            if (d.isShowing() && (!(owner instanceof Activity) || owner == top())) {
                out.add(d);
            }
        }
        return out;
    }

    /** Draws the top activity and the windows over it (dialogs, popups), each where touch finds it, into a PNG file. */
    public File screenshot(File file) throws IOException {
        Activity top = top();
        View root = top.getWindow().getDecorView();
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) { // the lowest first
            View dv = windows.get(i);
            if (dv == root) {
                continue;
            }
            if ((params(dv).flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor((int) (params(dv).dimAmount * 255) << 24);
            }
            canvas.save();
            canvas.translate(origin(dv)[0], origin(dv)[1]);
            dv.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
