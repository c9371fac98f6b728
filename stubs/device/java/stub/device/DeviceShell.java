// Device stand-in (not part of the app): a phone and its user for the app under Robolectric. Starts the backend stand-in, boots the app as Android would and answers typed commands (README "Start").
package stub.device;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.QueuedWork;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.eldatix.xyxtzc.http.ApiHost;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import stub.backend.BackendServer;

/**
 * Not matched by Surefire's test patterns, so `mvn test` leaves it alone; the README's start
 * command runs it in Maven's own JVM (-DforkCount=0) so that it reads the terminal.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON) // the app's saved data goes in before FzApp starts
public class DeviceShell {
    static final String PKG = "com.eldatix.xyxtzc";
    static final Path STATE = Paths.get("target/device-state"); // app data, granted permissions, server state
    static final String HELP = "commands: screen | tap ID [N] | link ID N | type ID TEXT | back | pick ID N | allow | deny"
            + " | camera BPM|off | wait S | home | open | shot FILE | server LINE | quit";

    final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    final List<String> outside = new ArrayList<>(); // intents the app sent to other apps
    final ShadowLooper main = shadowOf(Looper.getMainLooper());
    Set<Thread> baseline;
    BackendServer server;
    int port;
    Application app;
    Integer bpm; // the finger on the camera pulses at this rate; null: no finger
    double cameraTime, cameraDue;
    PermissionsRequest answered;
    Toast lastToast;
    String lastFront = "";
    boolean away; // the user left the app for the home screen

    @Test
    public void run() throws Exception {
        server = BackendServer.start(0, STATE.resolve("server"));
        port = server.port();
        String host = "http://127.0.0.1:" + port + "/";
        if ("off".equals(System.getProperty("server"))) server.stop(); // start with the server down: -Dserver=off
        ApiHost.url = host; // the app's one host setting
        copy(STATE.resolve("app"), RuntimeEnvironment.getTempDirectory().createIfNotExists(PKG + "-dataDir"));
        baseline = Thread.getAllStackTraces().keySet();
        app = RuntimeEnvironment.getApplication(); // FzApp, from the manifest: created and onCreate() called here
        Path granted = STATE.resolve("permissions");
        if (Files.exists(granted)) shadowOf(app).grantPermissions(Files.readAllLines(granted).toArray(new String[0]));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(PKG);
        System.out.println("device ready; backend stand-in at " + host + "; " + HELP);
        start(launch);
        System.out.println(after(0.3));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            if (line.isBlank()) continue;
            try {
                System.out.println(command(line.trim()));
            } catch (Throwable t) {
                System.out.println("error: " + trace(t)); // from the app (as a crash would be) or a wrong command
            }
            System.out.flush();
        }
        QueuedWork.waitToFinish(); // pending SharedPreferences writes
        Path saved = STATE.resolve("app");
        delete(saved);
        for (String dir : new String[] {"shared_prefs", "databases"}) copy(app.getDataDir().toPath().resolve(dir), saved.resolve(dir));
        List<String> perms = new ArrayList<>();
        for (String p : app.getPackageManager().getPackageInfo(PKG, PackageManager.GET_PERMISSIONS).requestedPermissions)
            if (app.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED) perms.add(p);
        Files.write(granted, perms);
        server.stop();
        System.out.println("bye (app data kept in " + STATE + ")");
    }

    String command(String line) throws Exception {
        String[] w = line.split("\\s+", 3);
        String arg = w.length > 1 ? w[1] : "";
        switch (w[0]) {
            case "screen":
                return screen();
            case "tap":
                find(arg, w.length > 2 ? Integer.parseInt(w[2]) : 1).performClick();
                return after(0.3);
            case "link": { // the Nth link in a text (ClickableSpan)
                TextView t = (TextView) find(arg, 1);
                ClickableSpan[] spans = ((Spanned) t.getText()).getSpans(0, t.length(), ClickableSpan.class);
                spans[Integer.parseInt(w[2]) - 1].onClick(t);
                return after(0.3);
            }
            case "type": {
                TextView t = (TextView) find(arg, 1);
                t.requestFocus();
                t.setText(w.length > 2 ? w[2] : "");
                return after(0.3);
            }
            case "back": { // the back key, down and up, into the top window as Android sends it
                long t = SystemClock.uptimeMillis();
                if (!away) for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP})
                    topWindow().dispatchKeyEvent(new KeyEvent(t, t, action, KeyEvent.KEYCODE_BACK, 0));
                return after(0.3);
            }
            case "pick": {
                View v = find(arg, 1);
                int n = Integer.parseInt(w[2]);
                if (v instanceof RecyclerView) ((RecyclerView) v).scrollToPosition(n); // the app's PickerView centres that item
                else ((AdapterView<?>) v).setSelection(n);
                return after(0.3);
            }
            case "allow":
            case "deny":
                return answer(w[0].equals("allow"));
            case "camera":
                bpm = arg.equals("off") ? null : Integer.valueOf(arg);
                return bpm == null ? "camera: no finger" : "camera: fingertip pulsing at " + bpm + " bpm";
            case "wait":
                return after(Double.parseDouble(arg));
            case "home": // the home key: the foreground activity is paused and stopped, the app keeps running
                if (away || stack.isEmpty()) return "the app is not in front";
                stack.get(stack.size() - 1).pause().stop();
                away = true;
                return after(0.3);
            case "open": // the launcher icon while the app runs: its task comes back to the front
                if (!away) return "the app is already in front";
                away = false;
                stack.get(stack.size() - 1).restart().resume();
                return after(0.3);
            case "shot":
                return shot(line.substring(4).trim());
            case "server": {
                if (arg.equals("stop") || arg.equals("start")) {
                    server.stop();
                    if (arg.equals("start")) server = BackendServer.start(port, STATE.resolve("server"));
                    return "server " + arg + (arg.equals("stop") ? "ped" : "ed");
                }
                String r = server.command(line.substring(6).trim());
                return r == null ? "unknown server command (reply TEXT | switch NAME VALUE | set KEY VALUE | show | stop | start)" : r;
            }
            default:
                return "unknown command; " + HELP;
        }
    }

    // ---- the activity stack, as Android would keep it ----

    Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    void start(Intent intent) throws ClassNotFoundException {
        ComponentName c = intent.getComponent();
        if (c == null) {
            ResolveInfo r = app.getPackageManager().resolveActivity(intent, 0);
            if (r != null) c = new ComponentName(r.activityInfo.packageName, r.activityInfo.name);
        }
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) return; // shown as the pending request
        if (c == null || !c.getPackageName().equals(PKG)) {
            outside.add(intent.getAction() + " " + (intent.getData() != null ? intent.getData() : intent.getExtras()));
            return;
        }
        ActivityController<? extends Activity> prev = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (prev != null) prev.pause();
        ActivityController<? extends Activity> next = Robolectric.buildActivity(app.getClassLoader().loadClass(c.getClassName()).asSubclass(Activity.class), intent);
        stack.add(next);
        next.setup();
        if (prev != null) prev.stop(); // a finishing one too: Android stops it before it is destroyed
    }

    /** Starts what the app asked to start and closes what it finished; true if anything changed. */
    boolean activities() throws ClassNotFoundException {
        boolean changed = false;
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; changed = true) start(i);
        for (int k = stack.size() - 1; k >= 0; k--) {
            ActivityController<? extends Activity> c = stack.get(k);
            if (!c.get().isFinishing() && !c.get().isDestroyed()) continue;
            boolean wasTop = k == stack.size() - 1;
            stack.remove(k);
            changed = true;
            if (c.get().isDestroyed()) continue;
            if (wasTop) {
                c.pause();
                if (!stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
                c.stop();
            }
            c.destroy();
        }
        return changed;
    }

    // ---- time ----

    /** Lets S seconds pass for the app (its main looper and real time alike), then lets it settle. */
    String after(double seconds) throws Exception {
        long t0 = System.nanoTime();
        StringBuilder s = new StringBuilder("ok");
        for (int i = 1; i <= Math.max(1, Math.round(seconds * 10)); i++) {
            try {
                feedCamera();
                main.idleFor(Duration.ofMillis(100));
                activities();
                render();
            } catch (RuntimeException e) { // thrown by the app on its main thread: a phone would show a crash
                s.append("\napp error: ").append(trace(e));
            }
            long sleep = t0 + i * 100_000_000L - System.nanoTime();
            if (sleep > 0) Thread.sleep(sleep / 1_000_000);
        }
        settle();
        String front = front();
        if (!front.equals(lastFront)) s.append("\nnow: ").append(lastFront = front);
        if (ShadowToast.getLatestToast() != lastToast) s.append("\ntoast: ").append(toast());
        while (!outside.isEmpty()) s.append("\nsent outside: ").append(outside.remove(0));
        return s.toString();
    }

    /** Runs the main looper until it, the app's threads and its activity changes are quiet (10 s at most). */
    void settle() throws Exception {
        long end = System.nanoTime() + 10_000_000_000L;
        for (int quiet = 0; quiet < 3 && System.nanoTime() < end; Thread.sleep(20)) {
            boolean ran = !main.isIdle();
            main.idle();
            quiet = activities() | ran | busy() ? 0 : quiet + 1;
        }
    }

    boolean busy() {
        for (Thread t : Thread.getAllStackTraces().keySet())
            if (!baseline.contains(t) && t != Thread.currentThread() && !t.getName().startsWith("HTTP-Dispatcher") // a restarted server's
                    && t.getState() == Thread.State.RUNNABLE && t.getStackTrace().length > 0) return true; // (RenderThread has no Java frames)
        return false;
    }

    // ---- the camera: NV21 frames of a fingertip (red, pulsing) or of no finger (dim) ----

    void feedCamera() throws IllegalAccessException {
        Camera cam = null;
        for (Class<?> k = top() == null ? Object.class : top().getClass(); k != Object.class; k = k.getSuperclass())
            for (Field f : k.getDeclaredFields())
                if (f.getType() == Camera.class) {
                    f.setAccessible(true);
                    if (f.get(top()) != null) cam = (Camera) f.get(top());
                }
        ShadowCamera sc = cam == null ? null : shadowOf(cam);
        if (sc == null || !sc.isPreviewing() || sc.isReleased()) return;
        Camera.Size size = cam.getParameters().getPreviewSize();
        int n = size.width * size.height;
        for (cameraDue += 0.1; cameraDue > 0; cameraDue -= 1 / 30.0, cameraTime += 1 / 30.0) { // 30 frames a second
            byte[] frame = new byte[n * 3 / 2];
            int y = bpm == null ? 60 : 90 + (int) Math.round(8 * Math.sin(2 * Math.PI * bpm / 60 * cameraTime));
            Arrays.fill(frame, 0, n, (byte) y);
            for (int i = n; i + 1 < frame.length; i += 2) {
                frame[i] = (byte) (bpm == null ? 128 : 200); // V: red
                frame[i + 1] = (byte) 128; // U
            }
            sc.invokePreviewCallback(frame);
        }
    }

    // ---- permissions ----

    String answer(boolean grant) throws Exception {
        PermissionsRequest r = pending();
        if (r == null) return "no permission request pending";
        answered = r;
        if (grant) shadowOf(app).grantPermissions(r.requestedPermissions); else shadowOf(app).denyPermissions(r.requestedPermissions);
        int[] results = new int[r.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        top().onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results); // also the ActivityResultRegistry path
        return after(0.3);
    }

    PermissionsRequest pending() {
        PermissionsRequest r = top() == null ? null : shadowOf(top()).getLastRequestedPermission();
        return r == answered ? null : r;
    }

    // ---- what is on screen ----

    /** The top window of the foreground activity: its own, or the last dialog shown over it. */
    View topWindow() {
        Activity a = top();
        if (a == null || away) return null; // at home: nothing of the app on screen
        View best = a.getWindow().getDecorView();
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View root = WindowManagerGlobal.getInstance().getRootView(name);
            Dialog d = dialogOf(root);
            if (d != null && activityOf(d.getContext()) == a) best = root;
        }
        return best;
    }

    Dialog dialogOf(View root) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.getWindow().getDecorView() == root) return d;
        return null;
    }

    static Activity activityOf(Context c) {
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    String front() {
        Activity a = top();
        if (a == null) return "no activity (the app is closed)";
        if (away) return "the home screen (the app runs behind it)";
        Dialog d = dialogOf(topWindow());
        return a.getClass().getName() + (d == null ? "" : ", dialog " + dialogName(a, d));
    }

    String dialogName(Activity a, Dialog d) {
        if (a instanceof FragmentActivity) {
            List<Fragment> all = new ArrayList<>(((FragmentActivity) a).getSupportFragmentManager().getFragments());
            for (int i = 0; i < all.size(); i++) {
                Fragment f = all.get(i);
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() == d) return f.getClass().getName() + " (DialogFragment)";
                if (f.isAdded()) all.addAll(f.getChildFragmentManager().getFragments());
            }
        }
        return d.getClass().getName();
    }

    String screen() {
        StringBuilder s = new StringBuilder("activity: ").append(lastFront = front());
        View w = topWindow();
        if (w != null) {
            s.append("\nviews (id, class, text):");
            for (View v : body(w)) views(v, s);
        }
        PermissionsRequest r = pending();
        if (r != null) s.append("\npermission request: ").append(String.join(", ", r.requestedPermissions)).append(" (allow / deny)");
        String toast = toast();
        s.append("\nlast toast: ").append(toast == null ? "none" : toast);
        while (!outside.isEmpty()) s.append("\nsent outside: ").append(outside.remove(0));
        return s.toString();
    }

    /** What the app put in the window: the children of android:id/content (the window's own frame left out). */
    static List<View> body(View w) {
        ViewGroup content = w.findViewById(android.R.id.content);
        if (content == null) return List.of(w);
        List<View> children = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) children.add(content.getChildAt(i));
        return children;
    }

    /** Lists what shows on screen; a toast's view, never attached to a window here, is listed as it would show. */
    void views(View v, StringBuilder s) {
        if (v.isAttachedToWindow() ? !v.isShown() || !v.getGlobalVisibleRect(new Rect()) : v.getVisibility() != View.VISIBLE) return;
        String id = idName(v);
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        boolean group = v instanceof ViewGroup && !v.isClickable() && !(v instanceof RecyclerView || v instanceof AdapterView);
        if ((id != null && !group) || (text != null && text.length() > 0)) {
            s.append("\n  ").append(id == null ? "-" : id).append("  ").append(v.getClass().getSimpleName());
            if (text != null && text.length() > 0) s.append("  \"").append(text.toString().replace("\n", "\\n")).append('"');
            else if (v instanceof TextView && ((TextView) v).getHint() != null) s.append("  hint \"").append(((TextView) v).getHint()).append('"');
            if (text instanceof Spanned && ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class).length > 0)
                s.append("  [").append(((Spanned) text).getSpans(0, text.length(), ClickableSpan.class).length).append(" links]");
            if (!v.isEnabled()) s.append("  (disabled)");
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), s);
    }

    static String idName(View v) {
        try {
            return v.getId() == View.NO_ID || v.getId() == 0 ? null : v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The Nth visible view (in screen order) with that id name in the top window. */
    View find(String id, int n) {
        List<View> found = new ArrayList<>();
        if (topWindow() != null) for (View v : body(topWindow())) collect(v, id, found);
        if (found.size() < n) throw new IllegalArgumentException("no visible view " + id + (n > 1 ? " #" + n : "") + " on screen");
        return found.get(n - 1);
    }

    void collect(View v, String id, List<View> found) {
        if (v == null || !v.isShown()) return;
        if (id.equals(idName(v))) found.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, found);
    }

    String toast() {
        Toast t = lastToast = ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() == null) return ShadowToast.getTextOfLatestToast();
        StringBuilder s = new StringBuilder();
        views(t.getView(), s);
        return s.toString().trim();
    }

    /** A PNG of the foreground activity with its dialogs drawn over it. */
    String shot(String file) throws IOException {
        Bitmap bitmap = render();
        if (bitmap == null) return "nothing on screen";
        File f = new File(file).getAbsoluteFile();
        if (f.getParentFile() != null) f.getParentFile().mkdirs();
        try (OutputStream o = Files.newOutputStream(f.toPath())) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        return "saved " + f + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")";
    }

    /** Draws a frame as the display would (scrolls and drawer slides move on as they are drawn). */
    Bitmap render() {
        Activity a = top();
        if (a == null || a.getWindow().getDecorView().getWidth() == 0) return null;
        View decor = a.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View root = WindowManagerGlobal.getInstance().getRootView(name);
            Dialog d = dialogOf(root);
            if (d == null || activityOf(d.getContext()) != a) continue;
            WindowManager.LayoutParams lp = d.getWindow().getAttributes();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            Rect at = new Rect(); // where Android places the window (a dialog: centred by default)
            Gravity.apply(lp.gravity, root.getWidth(), root.getHeight(), new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), lp.x, lp.y, at);
            canvas.save();
            canvas.translate(at.left, at.top);
            root.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }

    /** The exception and its frames up to the device stand-in or Robolectric. */
    String trace(Throwable t) {
        StringBuilder s = new StringBuilder(t.toString());
        for (StackTraceElement e : t.getStackTrace()) {
            if (e.getClassName().startsWith(getClass().getName()) || e.getClassName().startsWith("org.robolectric")) break;
            s.append("\n\tat ").append(e);
        }
        return s.toString();
    }

    // ---- files ----

    static void copy(Path from, Path to) throws IOException {
        if (!Files.exists(from)) return;
        try (Stream<Path> all = Files.walk(from)) {
            for (Path p : (Iterable<Path>) all::iterator) {
                Path t = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(t);
                else Files.copy(p, t, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void delete(Path dir) throws IOException {
        if (Files.exists(dir)) try (Stream<Path> all = Files.walk(dir)) { all.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete()); }
    }
}
