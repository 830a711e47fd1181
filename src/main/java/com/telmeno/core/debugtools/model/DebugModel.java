package com.telmeno.core.debugtools.model;

import android.content.Context;

import com.telmeno.core.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

/** One page of the debug tools: a title and its items, or a link that runs an action when the page is picked. */
public class DebugModel {
    private final String title;
    private final Runnable link;
    private final List<DebugModelItem> items = new ArrayList<>();

    private DebugModel(String title, Runnable link) {
        this.title = title;
        this.link = link;
    }

    public static DebugModel newDebugModel(Context context, String title) {
        return new DebugModel(title, null);
    }

    public static DebugModel newDebugModel(Context context, String title, Runnable link) {
        return new DebugModel(title, link);
    }

    public DebugModel appendItem(DebugModelItem item) {
        items.add(item);
        return this;
    }

    public String getTitle() {
        return title;
    }

    public Runnable getLink() {
        return link;
    }

    public List<DebugModelItem> getItems() {
        return items;
    }
}
