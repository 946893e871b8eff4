/*
 * Runs as a Robolectric test. It starts CenterServer once for the class, then opens
 * PointAndRewardActivity for the student key in the student property. It waits until the progress
 * view is no longer visible, then prints the toolbar title, each slider page, and the tab and list
 * texts. Finally it draws the decor view into a PNG.
 */
package hk.com.solderia.iparent;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import hk.com.solderia.iparent.pointandrewards.PointAndRewardActivity;
import hk.com.solderia.stubs.CenterServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The start command (see README): opens the points screen under Robolectric against the stub
 * server, prints what it shows and draws it into target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // -Ddata picks another data file. Without it the path is stubs/sample.json, relative to
        // the working directory.
        server = CenterServer.start(Paths.get(System.getProperty("data", "stubs/sample.json")), CenterServer.PORT);
    }

    @AfterClass
    public static void stopServer() {
        // A delay of 0 closes without waiting for exchanges still in progress.
        server.stop(0);
    }

    @Test
    public void start() throws Exception {
        // Frames come as the clock advances, as on a device, not as soon as one is asked for.
        ShadowChoreographer.setPaused(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PointAndRewardActivity.class)
                .putExtra(PointAndRewardActivity.ARG_STUDENT_KEY, System.getProperty("student"));
        // setup() takes the activity through create, start, resume and visible before the test
        // reads it.
        try (ActivityController<PointAndRewardActivity> controller = Robolectric.buildActivity(PointAndRewardActivity.class, intent).setup()) {
            PointAndRewardActivity activity = controller.get();
            View progress = activity.findViewById(R.id.progress);
            settle(() -> progress.getVisibility() != View.VISIBLE);
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            System.out.println("Toolbar title: '" + toolbar.getTitle() + "'");
            RecyclerView slider = activity.findViewById(R.id.img_slider);
            RecyclerView.Adapter adapter = slider.getAdapter();
            // Each page is bound into a new view holder, because the RecyclerView lays out only
            // the pages in view. Reading its own holders would miss the others.
            for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(slider, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                System.out.println("Slider page " + (i + 1) + ": " + texts(holder.itemView));
            }
            System.out.println("Tabs and list: " + texts(activity.findViewById(R.id.radio_point)) + " " + texts(activity.findViewById(R.id.content)));
            View screen = activity.getWindow().getDecorView();
            // The decor view must already be laid out, since createBitmap throws for a zero width
            // or height.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                // The target folder must exist. PNG is lossless, so the quality of 100 has no
                // effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture of the screen: target/screen.png");
        }
    }

    /**
     * Lets Android run ten frames at least, then until done (ten seconds at most).
     */
    static void settle(BooleanSupplier done) throws InterruptedException {
        // Each turn sleeps 10 ms of real time, so io threads can progress, and advances the paused
        // main looper by 20 ms. Because && binds tighter than ||, the loop ends after ten turns
        // once done holds or the deadline passes. With done always true, it still advances 200 ms.
        for (long frames = 0, end = System.currentTimeMillis() + 10_000;
             frames < 10 || !done.getAsBoolean() && System.currentTimeMillis() < end; frames++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * The texts that the view shows, in order, each in brackets.
     */
    static String texts(View view) {
        // A view that is hidden or gone yields nothing for itself and all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return "[" + ((TextView) view).getText() + "] ";
        }
        StringBuilder texts = new StringBuilder();
        // Walks depth-first in child index order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }
}
