package com.telmeno.core.statistics.cache.repository;

import android.util.Log;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.telmeno.core.adcore.core.AdCore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StatUtils;

/**
 * The events waiting for upload, kept in a Room database. Events older than 7 days are dropped by cleanUp. Its calls
 * run on the statistics thread (StatsDispatcher).
 */
public class StatRepository {

    private static final long MAX_AGE_MS = TimeUnit.DAYS.toMillis(7);
    private static volatile StatDatabase database;
    private static final StatRepository INSTANCE = new StatRepository();

    public static StatRepository getInstance() {
        return INSTANCE;
    }

    public static RoomDatabase getDatabase() {
        return db();
    }

    private static StatDatabase db() {
        if (database == null) {
            synchronized (StatRepository.class) {
                if (database == null) {
                    database = Room.databaseBuilder(AdCore.getContext(), StatDatabase.class, "stat.db").build();
                }
            }
        }
        return database;
    }

    public void insert(Stat stat) {
        db().statDao().insert(stat);
    }

    /**
     * Stores again the events of a batch that did not reach the backend, each whole: the JSON of one item of the batch's
     * list (AppIdentity.wrapEvent) gives its name, content, session and age.
     */
    public void insertAll(List<String> events) {
        List<Stat> stats = new ArrayList<>();
        for (String text : events) {
            try {
                JSONObject event = new JSONObject(text);
                Stat stat = StatUtils.createStat(event.getString("event"), event.optJSONObject("properties"));
                stat.sessionId = event.optString("sessionId", stat.sessionId);
                stat.statCacheTime -= event.optLong("cacheTime");
                stats.add(stat);
            } catch (JSONException e) {
                Log.w("StatRepository", "not an event: " + text, e);
            }
        }
        db().statDao().insertAll(stats);
    }

    public List<Stat> queryAll() {
        return db().statDao().queryAll();
    }

    public int getCount() {
        return db().statDao().getCount();
    }

    public void deleteBySessionIds(List<String> sessionIds) {
        db().statDao().deleteBySessionIds(sessionIds);
    }

    public void cleanUp() {
        db().statDao().deleteBefore(System.currentTimeMillis() - MAX_AGE_MS);
    }

    /** Writes pending changes out to the database file. */
    public void flush() {
        db().getOpenHelper().getWritableDatabase().query("PRAGMA wal_checkpoint").close();
    }
}
