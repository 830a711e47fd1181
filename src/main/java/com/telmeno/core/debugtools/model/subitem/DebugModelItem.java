package com.telmeno.core.debugtools.model.subitem;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telmeno.core.R;

/** One row of a debug page; each kind shows its title and value and acts in its own way. */
public abstract class DebugModelItem {

    /** Fills a row of layout debug_tools_item on the given screen. */
    public abstract void bind(Activity activity, View row);

    static void setTexts(View row, String title, String value) {
        ((TextView) row.findViewById(R.id.debug_item_title)).setText(title);
        TextView valueView = row.findViewById(R.id.debug_item_value);
        valueView.setText(value);
        valueView.setVisibility(View.VISIBLE);
    }

    static Button action(View row, String text, String fallback) {
        Button button = row.findViewById(R.id.debug_item_action);
        button.setText(text == null || text.isEmpty() ? fallback : text);
        button.setVisibility(View.VISIBLE);
        return button;
    }
}
