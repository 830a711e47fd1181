/*
 * Room queries over the stat table. Inserts replace any row with the same sessionId, reads come
 * oldest first by statCacheTime, and deletes go by a list of session ids or by a cache-time
 * cutoff.
 */
package com.telmeno.core.statistics.cache.repository;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/** Queries of the statistics store. */
@Dao
public interface StatDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Stat stat);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Stat> stats);

    @Query("SELECT * FROM stat ORDER BY statCacheTime")
    List<Stat> queryAll();

    @Query("SELECT COUNT(*) FROM stat")
    int getCount();

    @Query("DELETE FROM stat WHERE sessionId IN (:sessionIds)")
    void deleteBySessionIds(List<String> sessionIds);

    /**
     * The comparison is strict, so a row cached at exactly the cutoff time stays.
     */
    @Query("DELETE FROM stat WHERE statCacheTime < :before")
    void deleteBefore(long before);
}
