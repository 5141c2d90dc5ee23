package start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: runs the app from the manifest's launcher activity under Robolectric and
 * follows the steps given in -Dsteps (a file or named pipe, read as the run goes, or steps separated by ';'):
 * tap ID|TEXT, tapitem ID N, pick FILE..., hold ID MS, type ID TEXT, back, launch (the app opened again from the launcher), wait MS, print, grant PERMISSION..., wechat CODE (the WeChat app's reply to a
 * WeChat sign-in: the user approved with that code; without one, cancelled), measure dt|hx|ecg (the user takes a temperature
 * with the connected thermometer, the running ventilator sends a real-time frame, or the user's hands touch the ECG electrodes), off bp|dt|hx|ecg (the device is switched off). -Dlog shows the app's log; -Dstub.devices
 * names the BLE device stand-ins in range (e.g. bp=120/80/70,dt=25/50/36.8,hx=12.5,ecg=90 (its heart rate, 75 when none is given); further bp triples and dt
 * body temperatures are readings the device stored for a sync); -Dstub.wifi names the Wi-Fi network the phone is on, -Dstub.gps=LAT,LNG where its GPS has a fix. Not a test: surefire runs
 * it only by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = standin.PdfNatives.class)   // the phone's PDF writer
public class StartDriver {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private static final java.util.Map<String, standin.BleDeviceStandIn> devices = new java.util.HashMap<>();
    private int shots;
    private Intent outside;
    private android.location.Location fix;
    private int starts;
    private final java.util.Map<String, org.robolectric.android.controller.ServiceController<? extends android.app.Service>> services = new java.util.HashMap<>();

    @Test
    public void run() throws Exception {
        String steps = System.getProperty("steps", "wait 4000;print");
        if (System.getProperty("log") != null) ShadowLog.stream = System.out;
        File file = new File(steps);
        // a file is read as the run goes, so a named pipe can feed steps that depend on what the run showed
        java.io.BufferedReader lines = file.exists() ? Files.newBufferedReader(file.toPath())
                : new java.io.BufferedReader(new java.io.StringReader(steps.replace(';', '\n')));
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        standIns(System.getProperty("stub.devices", ""));
        // the host's network: Robolectric's default network lacks the INTERNET capability the app checks
        android.net.ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        String wifi = System.getProperty("stub.wifi");
        if (wifi != null) {
            // the phone is on this Wi-Fi network (the ventilator's Wi-Fi set-up offers it)
            android.net.wifi.WifiInfo info = org.robolectric.shadows.ShadowWifiInfo.newInstance();
            shadowOf(info).setSSID(wifi);
            org.robolectric.shadows.ShadowWifiManager wm = shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.net.wifi.WifiManager.class));
            wm.setConnectionInfo(info);
            wm.setScanResults(java.util.List.of(org.robolectric.shadows.ShadowScanResult.newInstance(wifi, "02:00:00:00:00:01", "[WPA2-PSK]", -50, 2437)));
            shadowOf(cm).setNetworkInfo(android.net.ConnectivityManager.TYPE_WIFI, org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                    android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                    android.net.NetworkInfo.State.CONNECTED));
        }
        String gps = System.getProperty("stub.gps");
        if (gps != null) {
            // the phone's GPS has a fix at LAT,LNG; the receiver reports it each second while the run waits
            String[] at = gps.split(",");
            fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
            fix.setLatitude(Double.parseDouble(at[0]));
            fix.setLongitude(Double.parseDouble(at[1]));
            fix.setAccuracy(5f);
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.location.LocationManager.class))
                    .setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        }
        // the phone's shared storage, where the crop app writes its output
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        start(launch);
        for (String raw; (raw = lines.readLine()) != null; ) {
            String line = raw.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            String[] p = line.split("\\s+", 3);
            switch (p[0]) {
                case "tap": tap(find(line.substring(4).trim())); break;
                case "type": ((EditText) find(p[1])).setText(p.length > 2 ? p[2] : ""); break;
                case "back": top().onBackPressed(); break;
                case "launch": start(launch); break;   // the user opens the app again from the launcher
                case "tapitem": {   // item N of a list or grid (from its end when negative), e.g. a photo grid's "+"
                    ViewGroup list = (ViewGroup) find(p[1]);
                    int n = Integer.parseInt(p[2]);
                    tap(firstClickable(list.getChildAt(n < 0 ? list.getChildCount() + n : n)));
                    break;
                }
                case "pick": {      // the user picks these files in the image or file picker the screen opened
                    File picked = new File(p[1]);
                    if (android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(outside.getAction())) {
                        // the camera: the photo it takes is the file given, written to its output
                        try (java.io.OutputStream o = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(
                                outside.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT, android.net.Uri.class))) {
                            Files.copy(picked.toPath(), o);
                        }
                    }
                    if (Intent.ACTION_PICK.equals(outside.getAction())) {
                        // the gallery's photos lie in the phone's shared storage
                        File shared = new File(android.os.Environment.getExternalStorageDirectory(), android.os.Environment.DIRECTORY_PICTURES + "/" + picked.getName());
                        shared.getParentFile().mkdirs();
                        Files.copy(picked.toPath(), shared.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                        picked = shared;
                    }
                    shadowOf(top()).receiveResult(outside, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picked)).putStringArrayListExtra(
                            "selectItems", new ArrayList<>(List.of(line.substring(5).trim().split("\\s+")))));
                    break;
                }
                case "hold": {      // the user presses the view for MS and lets go, e.g. hold to talk
                    View view = find(p[1]);
                    long down = android.os.SystemClock.uptimeMillis();
                    view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
                    idle(Long.parseLong(p[2]));
                    view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, 10, 10, 0));
                    break;
                }
                case "pull": ((com.scwang.smart.refresh.layout.api.RefreshLayout) find(p[1])).autoRefresh(); break;
                case "wait": idle(Long.parseLong(p[1])); break;
                case "grant": shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(line.substring(5).trim().split("\\s+")); break;
                case "print": print(); break;
                case "wechat": standin.WeChatApp.reply(top(), p.length > 1 ? p[1] : null); break;
                case "off": devices.get(p[1]).powerOff(); break;
                case "measure": {
                    standin.BleDeviceStandIn d = devices.get(p[1]);
                    d.send(d instanceof standin.DtThermometer t ? t.realData()
                            : d instanceof standin.EcgRecorder e ? e.touch(1) : ((standin.HxVentilator) d).realData());
                    break;
                }
                default: System.out.println("unknown step: " + line);
            }
            idle(0);
        }
    }

    /** Creates and advertises the device stand-ins a run names (kind=reading/reading/...). */
    private static void standIns(String spec) {
        for (String item : spec.split(",")) {
            if (item.isBlank()) continue;
            String[] kv = item.trim().split("=", 2);
            String[] v = kv.length > 1 ? kv[1].split("/") : new String[0];
            standin.BleDeviceStandIn d;
            switch (kv[0]) {
                case "bp": {
                    standin.BpCuff cuff = new standin.BpCuff("A4:C1:38:00:01:08", Integer.parseInt(v[0]),
                            Integer.parseInt(v[1]), Integer.parseInt(v[2]));
                    for (int i = 3; i + 2 < v.length; i += 3) {
                        cuff.stored.add(new int[]{Integer.parseInt(v[i]), Integer.parseInt(v[i + 1]), Integer.parseInt(v[i + 2])});
                    }
                    d = cuff;
                    break;
                }
                case "dt": {
                    standin.DtThermometer t = new standin.DtThermometer("A4:C1:38:00:01:26", Float.parseFloat(v[0]),
                            Float.parseFloat(v[1]), Float.parseFloat(v[2]));
                    for (int i = 3; i < v.length; i++) {
                        t.stored.add(new float[]{Float.parseFloat(v[0]), Float.parseFloat(v[1]), Float.parseFloat(v[i])});
                    }
                    d = t;
                    break;
                }
                case "hx": d = new standin.HxVentilator("A4:C1:38:00:06:60", Float.parseFloat(v[0])); break;
                case "ecg": {
                    // 35 s at 250 Hz, a beat at the rate given (ecg=90), 75 bpm when none is
                    int period = Math.round(250 * 60 / (v.length > 0 ? Float.parseFloat(v[0]) : 75f));
                    float[] wave = new float[8750];
                    for (int i = 0; i < wave.length; i++) {
                        int t = i % period;
                        wave[i] = (float) (0.2 * Math.sin(2 * Math.PI * 0.3 * i / 250) + (t < 5 ? 1.5 - 0.3 * Math.abs(t - 2) : 0));
                    }
                    d = new standin.EcgRecorder("A4:C1:38:00:01:00", wave);
                    break;
                }
                default: throw new IllegalArgumentException("unknown stand-in: " + item);
            }
            d.advertise();
            devices.put(kv[0], d);
            System.out.println("stand-in " + kv[0] + ": " + d.mac);
        }
    }

    private void start(Intent intent) {
        ActivityController<? extends Activity> c = Robolectric.buildActivity(activityClass(intent), intent);
        // the screen below goes to the background, as on a device
        if (!stack.isEmpty()) stack.peek().pause().stop();
        stack.push(c);
        c.setup();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends android.app.Service> serviceClass(Intent intent) {
        try {
            return (Class<? extends android.app.Service>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> activityClass(Intent intent) {
        try {
            // an activity-alias (WeChat's <package>.wxapi.WXEntryActivity) names its target
            android.content.pm.ResolveInfo r = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            String target = r != null ? r.activityInfo.targetActivity : null;
            return (Class<? extends Activity>) Class.forName(target != null ? target : intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The host draws no frames: scrolls that a frame's draw would advance (a drawer sliding open) go on here. */
    private static void frame(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) frame(group.getChildAt(i));
        }
    }

    private Activity top() {
        return stack.peek().get();
    }

    /**
     * Runs the main looper for the given time (giving background threads a quarter of it in real
     * time), then follows started and finished activities.
     */
    private void idle(long ms) throws InterruptedException, java.io.IOException {
        for (long t = 0; t <= ms; t += 100) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (!stack.isEmpty()) frame(top().getWindow().getDecorView());
            if (fix != null && t % 1000 == 0) {
                fix.setTime(System.currentTimeMillis());
                fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
                shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.location.LocationManager.class)).simulateLocation(fix);
            }
            Thread.sleep(25);
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                    || (next = shadowOf(top()).getNextStartedActivity()) != null) {
                try {
                    if (next.getComponent() != null) start(next);
                    else if ("com.android.camera.action.CROP".equals(next.getAction())) crop(next);
                    else outside = next;
                } catch (IllegalStateException e) {
                    if (!(e.getCause() instanceof ClassNotFoundException)) throw e;
                    outside = next;
                }   // another app's screen (an image or file picker) waits for a step to answer it
            }
            // services the app starts run, as the system would run them: once, each start a new command
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                Intent intent = next;
                services.computeIfAbsent(intent.getComponent().getClassName(),
                        c -> Robolectric.buildService(serviceClass(intent), intent).create()).startCommand(0, ++starts);
            }
            while (stack.size() > 1 && top().isFinishing()) {
                ActivityController<? extends Activity> done = stack.pop();
                giveResult(done.get(), stack.peek().get());
                done.pause().stop().destroy();
                if (!top().isFinishing()) stack.peek().restart().resume();
            }
        }
    }

    /**
     * The phone's crop app: writes the image it is given, as it is, to its output, a new MediaStore
     * entry (the file its folder and name give) or a file, and answers OK.
     */
    private void crop(Intent crop) throws java.io.IOException {
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        android.net.Uri out = crop.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT, android.net.Uri.class);
        File file = out != null && "file".equals(out.getScheme()) ? new File(out.getPath()) : null;
        for (org.robolectric.shadows.ShadowContentResolver.InsertStatement insert : shadowOf(resolver).getInsertStatements()) {
            android.content.ContentValues v = insert.getContentValues();
            if (out != null && insert.getUri().equals(android.provider.MediaStore.Images.Media.getContentUri(android.provider.MediaStore.VOLUME_EXTERNAL_PRIMARY))) {
                file = new File(android.os.Environment.getExternalStoragePublicDirectory(v.getAsString(android.provider.MediaStore.Images.Media.RELATIVE_PATH)),
                        v.getAsString(android.provider.MediaStore.Images.Media.DISPLAY_NAME) + ".jpg");
            }
        }
        file.getParentFile().mkdirs();
        try (java.io.InputStream in = resolver.openInputStream(crop.getData()); FileOutputStream o = new FileOutputStream(file)) {
            in.transferTo(o);
        }
        shadowOf(top()).receiveResult(crop, Activity.RESULT_OK, new Intent().setData(out));
    }

    /** A finished activity's result (also one without data) goes back to the one below when that one started it for a result. */
    private static void giveResult(Activity done, Activity below) {
        try {
            shadowOf(below).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        } catch (RuntimeException notForResult) {
            // started without a request code: nothing to give back
        }
    }

    private View find(String key) {
        int id = top().getResources().getIdentifier(key, "id", top().getPackageName());
        for (View root : windows()) {
            View v = id != 0 ? root.findViewById(id) : null;
            if (v == null) v = byText(root, key);
            if (v != null) return v;
        }
        throw new IllegalStateException("no view " + key + " on " + top().getClass().getName());
    }

    /** Taps a view, or the list item (e.g. of a popup menu) that holds it. */
    private static void tap(View v) {
        for (View c = v; !c.isClickable() && c.getParent() instanceof View; c = (View) c.getParent()) {
            if (c.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) c.getParent();
                int position = list.getPositionForView(c);
                list.performItemClick(c, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        clickable(v).performClick();
    }

    /** The view, or the first view in it that takes a tap (an item's image). */
    private static View firstClickable(View v) {
        for (int i = 0; !v.isClickable() && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View c = firstClickable(((ViewGroup) v).getChildAt(i));
            if (c.isClickable()) return c;
        }
        return v;
    }

    /** A text's nearest clickable parent, e.g. the tab that holds a label. */
    private static View clickable(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        return v;
    }

    /** The top activity's popups and dialogs, newest first, then the activity itself. */
    private List<View> windows() {
        List<View> roots = new ArrayList<>();
        android.view.WindowManagerGlobal g = android.view.WindowManagerGlobal.getInstance();
        for (String name : g.getViewRootNames()) {
            View v = g.getRootView(name);
            if (v != null && v.getContext() != null && v != top().getWindow().getDecorView()
                    && top().equals(unwrap(v.getContext()))) roots.add(0, v);
        }
        roots.add(top().getWindow().getDecorView());
        return roots;
    }

    private static Object unwrap(android.content.Context c) {
        while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return c;
    }

    private View byText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void print() throws Exception {
        Activity a = top();
        if (a.isFinishing()) { System.out.println("activity: none (every screen closed)"); return; }
        System.out.println("activity: " + a.getClass().getName());
        List<String> texts = new ArrayList<>();
        collect(a.getWindow().getDecorView(), texts);
        System.out.println("texts: " + texts);
        if (org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            org.robolectric.shadows.ShadowToast.reset();
        }
        for (View w : windows()) {
            if (w == a.getWindow().getDecorView()) continue;
            texts.clear();
            collect(w, texts);
            System.out.println("window texts: " + texts);
        }
        View root = a.getWindow().getDecorView();
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            android.graphics.Canvas canvas = new android.graphics.Canvas(b);
            root.draw(canvas);
            // popups and dialogs over it, where the window manager placed them
            java.util.List<View> over = windows();
            for (int i = over.size() - 2; i >= 0; i--) {
                int[] at = new int[2];
                over.get(i).getLocationOnScreen(at);
                canvas.save();
                canvas.translate(at[0], at[1]);
                over.get(i).draw(canvas);
                canvas.restore();
            }
            File out = new File("target/screens/screen-" + (++shots) + ".png");
            out.getParentFile().mkdirs();
            try (FileOutputStream s = new FileOutputStream(out)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, s);
            }
            System.out.println("png: " + out.getAbsolutePath());
        }
    }

    private void collect(View v, List<String> texts) {
        // Hidden views and pages kept off screen are left out
        if (v.getVisibility() != View.VISIBLE || (v.isLaidOut() && !v.getGlobalVisibleRect(new android.graphics.Rect()))) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String id = "";
            try {
                id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) + "=" : "";
            } catch (RuntimeException noName) {
                // an id made at run time has no resource name
            }
            texts.add(id + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
        }
    }
}
