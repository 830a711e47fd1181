package com.syvetor.main;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the program under Robolectric, its host: the Application from the manifest, LaunchActivity, then the
 * activity it starts, with the stand-in backend (stubs/backend) running. Prints the texts on the screen and the options menu
 * (its debug entries on the debug build), and saves the screen to target/start.png.
 * Run: mvn -B -q test-compile exec:exec@start (the debug build: mvn -B -q -Pdebug test-compile exec:exec@start)
 */
public class ProgramStart {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Run.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {
        @Test
        public void start() throws Exception {
            backend.BackendServer.start();
            LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
            Intent next = shadowOf(launch).getNextStartedActivity();
            System.out.println("Started " + next.getComponent().getClassName());
            android.app.Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            View decor = main.getWindow().getDecorView();
            decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 480, 800);
            printTexts(decor);
            Menu menu = shadowOf(main).getOptionsMenu();
            for (int i = 0; menu != null && i < menu.size(); i++) System.out.println("  Options menu: " + menu.getItem(i).getTitle());
            Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen saved to target/start.png");
        }

        private static void printTexts(View view) {
            if (view.getVisibility() != View.VISIBLE) return;
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
