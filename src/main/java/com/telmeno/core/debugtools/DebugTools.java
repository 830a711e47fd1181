package com.telmeno.core.debugtools;

import android.content.Context;
import android.content.Intent;

import com.telmeno.core.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

/** The pages to show; {@link #show()} opens them: a list of the pages, or the items of a single page. */
public class DebugTools {
    private final Context context;
    private final List<DebugModel> models = new ArrayList<>();

    DebugTools(Context context) {
        this.context = context;
    }

    public DebugTools addModel(DebugModel model) {
        models.add(model);
        return this;
    }

    public void show() {
        int screen = DebugToolsActivity.register(models);
        Intent intent = new Intent(context, DebugToolsActivity.class)
                .putExtra(DebugToolsActivity.EXTRA_SCREEN, screen)
                .putExtra(DebugToolsActivity.EXTRA_PAGE, models.size() == 1 ? 0 : -1)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
