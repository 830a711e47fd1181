/*
 * Shows the debug pages that DebugTools registered, through a static list shared by every instance
 * of this screen. show() stores a copy of its pages with register() and passes the returned index
 * and a page number in the intent. onCreate looks the pages up by that index and either lists
 * their titles (page -1) or binds the items of one page. Tapping a listed page either runs its
 * link or opens another instance of this activity on that page, so each drill-down reads the same
 * registered list.
 */
package com.telmeno.core.debugtools;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telmeno.core.R;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

/** The debug tools' screen: lists the pages of one {@link DebugTools#show()}, or the items of one page. */
public class DebugToolsActivity extends Activity {
    static final String EXTRA_SCREEN = "debug_tools_screen";
    static final String EXTRA_PAGE = "debug_tools_page";
    /**
     * Registered page lists, indexed by the number register() returns; entries are only ever
     * added, so an index stays valid for the rest of the process.
     */
    private static final List<List<DebugModel>> SCREENS = new ArrayList<>();

    /**
     * Stores a copy, so pages added to DebugTools after show() do not reach this screen; the first
     * call gives 0, the next 1.
     */
    static synchronized int register(List<DebugModel> models) {
        SCREENS.add(new ArrayList<>(models));
        return SCREENS.size() - 1;
    }

    /** null for a screen of an earlier process, which the system restores after a restart */
    private static synchronized List<DebugModel> screen(int index) {
        return index < SCREENS.size() ? SCREENS.get(index) : null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.debug_tools_activity);
        ViewGroup list = findViewById(R.id.debug_tools_list);
        int screenIndex = getIntent().getIntExtra(EXTRA_SCREEN, 0);
        // Without a page the screen lists the pages; show() passes 0 when there is a single page,
        // so its items open at once.
        int page = getIntent().getIntExtra(EXTRA_PAGE, -1);
        List<DebugModel> models = screen(screenIndex);
        if (models == null) {
            finish();
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        if (page >= 0) {
            DebugModel model = models.get(page);
            setTitle(model.getTitle());
            for (DebugModelItem item : model.getItems()) {
                View row = inflater.inflate(R.layout.debug_tools_item, list, false);
                item.bind(this, row);
                list.addView(row);
            }
            return;
        }
        for (int i = 0; i < models.size(); i++) {
            DebugModel model = models.get(i);
            View row = inflater.inflate(R.layout.debug_tools_item, list, false);
            TextView title = row.findViewById(R.id.debug_item_title);
            // An untitled second page shows as #2.
            title.setText(TextUtils.isEmpty(model.getTitle()) ? "#" + (i + 1) : model.getTitle());
            int index = i;
            row.setOnClickListener(v -> openPage(screenIndex, index));
            list.addView(row);
        }
    }

    private void openPage(int screenIndex, int page) {
        DebugModel model = screen(screenIndex).get(page);
        if (model.getLink() != null) {
            model.getLink().run();
            return;
        }
        // Reuses this screen's intent, so the flags it was started with carry over while both
        // extras are overwritten.
        startActivity(getIntent().setClass(this, DebugToolsActivity.class)
                .putExtra(EXTRA_SCREEN, screenIndex).putExtra(EXTRA_PAGE, page));
    }
}
