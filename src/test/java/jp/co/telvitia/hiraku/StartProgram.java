/*
 * Opens one activity the way the app would start and saves a picture of its window. The start test
 * takes the class from the activity system property or, when that is empty, from launcherActivity,
 * which reads the manifest relative to the working directory. It then starts WorkManager, builds
 * and sets up the activity, and draws its decor view into a bitmap that is written as a PNG.
 */
package jp.co.telvitia.hiraku;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.io.FileOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The program's start (README): starts the launcher activity that the manifest declares, or the
 * activity of the manifest named by -Dactivity=, under Robolectric on a landscape tablet screen,
 * and writes a PNG of its window to target/start-NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class StartProgram {
    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity", "");
        if (name.isEmpty()) {
            name = launcherActivity();
        }
        // Robolectric installs no provider of the manifest: this one starts WorkManager.
        Robolectric.setupContentProvider(InitializationProvider.class);
        // Class.forName needs the fully qualified name, and asSubclass throws ClassCastException
        // for a class that is not an Activity.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class))
                .setup().get();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Keeps only the simple name: a.b.MainActivity gives start-MainActivity.png, and a name
        // without a dot stays whole because lastIndexOf returns -1. The target folder must already
        // exist or FileOutputStream throws.
        File png = new File("target", "start-" + name.substring(name.lastIndexOf('.') + 1) + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + name + "; its window: " + png.getAbsolutePath());
    }

    private static String launcherActivity() throws Exception {
        // The parser is not namespace aware, so attributes are looked up by the literal qualified
        // name android:name.
        NodeList activities = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("src/main/AndroidManifest.xml")).getElementsByTagName("activity");
        for (int i = 0; i < activities.getLength(); i++) {
            Element activity = (Element) activities.item(i);
            // Searches all descendants, so a launcher category in any intent filter counts, and
            // the first such activity in document order wins.
            NodeList categories = activity.getElementsByTagName("category");
            for (int j = 0; j < categories.getLength(); j++) {
                if ("android.intent.category.LAUNCHER".equals(((Element) categories.item(j)).getAttribute("android:name"))) {
                    return activity.getAttribute("android:name");
                }
            }
        }
        throw new IllegalStateException("The manifest declares no launcher activity");
    }
}
