package com.telmeno.core.statistics.cache.repository;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.telmeno.core.adcore.core.AdCore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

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

    /** Stores again the events of a batch that did not reach the backend, by their names. */
    public void insertAll(List<String> eventNames) {
        List<Stat> stats = new ArrayList<>();
        for (String name : eventNames) stats.add(StatUtils.createStat(name, null));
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
