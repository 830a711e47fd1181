/*
 * Draws answer-module views into bitmaps and checks their colours, and opens the red-envelope
 * dialog over MainActivity. Native graphics mode makes Robolectric rasterise real pixels, which
 * hasPixel depends on. The quiz layout is inflated, filled with text and laid out at a fixed 400
 * by 300 before anything is drawn.
 */
package com.syvetor.answer.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvetor.answer.R;
import com.syvetor.answer.dialog.FanliSuccessRedEnvelopeViewDialog;
import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The quiz's stroked text and the red-envelope dialog, on the main screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnswerViewsTest {

    @Test
    public void strokeTextViewsDrawTheirStroke() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup quiz = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.gz_answer_selection_layout, null);
        CustomStrokeTextView question = quiz.findViewById(R.id.question_content_stv);
        question.setText("QUESTION");
        SelectionStrokeTextView option = quiz.findViewById(R.id.selection_1_stv);
        option.setText("OPTION");
        // Marks this option as a wrong answer, which the red-pixel check below relies on.
        option.onAnswerClick(false);
        // Measure and layout give the views a real size; a bitmap with zero width or height cannot
        // be created.
        quiz.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        quiz.layout(0, 0, 400, 300);
        // White letters with a black stroke: only the stroke leaves dark pixels.
        assertTrue(hasPixel(question, c -> Color.alpha(c) > 200 && Color.red(c) < 64 && Color.green(c) < 64));
        // The wrong option turns red; its cream background and white stroke had none.
        assertTrue(hasPixel(option, c -> Color.red(c) - Color.green(c) > 60));
    }

    @Test
    public void redEnvelopeDialogOpens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FanliSuccessRedEnvelopeViewDialog dialog = new FanliSuccessRedEnvelopeViewDialog(activity);
        dialog.show();
        assertTrue(dialog.isShowing());
        // The dialog stays open after a back press, and its content view is still present.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertFalse(dialog.getWindow().getDecorView().findViewById(android.R.id.content) == null);
    }

    /** Whether the view, drawn, leaves a pixel that the test accepts. */
    private static boolean hasPixel(View view, java.util.function.IntPredicate test) {
        // Scans column by column and stops at the first accepted pixel; false means no pixel of
        // the drawn view matched the test.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (test.test(bitmap.getPixel(x, y))) {
                    return true;
                }
            }
        }
        return false;
    }
}
