/*
 * Keeps one SegmentTimer per session id in a static map and forwards mark calls to it by id.
 * createSession builds a timer, takes its offset from the first prefixed token of the id, and
 * stores the timer, replacing any timer already under that id. Every mark method looks the id up
 * and does nothing when no session exists, so marks sent before createSession, or with a mistyped
 * id, are dropped without error. The map is shared by all callers for the life of the class, and
 * nothing here removes an entry. getSession hands out the stored timer itself, which callers use
 * to read durations.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * 计时器注册表
 * 用于管理多个会话的计时器
 */
public class TimerRegistry {
    // 存储所有会话的计时器
    private static Map<String, SegmentTimer> sessions = new HashMap<>();

    /**
     * 创建新的计时器会话
     * @param sessionId 会话ID
     */
    public static void createSession(String sessionId) {
        long entryTime = System.currentTimeMillis();
        // A fresh timer starts with every mark at 0. If the id already has a session, the later
        // put discards the old timer and all its marks.
        SegmentTimer timer = new SegmentTimer();
        
        // 从sessionId中解析偏移量，取第一个带前缀的片段
        long offset = 0;
        // Splits the id on a delimiter set. A null id makes the StringTokenizer constructor throw
        // NullPointerException here, before anything is stored.
        StringTokenizer st = new StringTokenizer(sessionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Tokens are scanned from left to right, and only the first one that carries the prefix is
        // used.
        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            if (token != null && token.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    // replace strips every occurrence of the prefix, not only the leading one. A
                    // second copy inside the token is removed too, and the pieces on either side
                    // are joined before parsing.
                    String offsetStr = token.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    // parseLong accepts an optional sign followed by decimal digits only, so a
                    // remainder of 250 gives 250 and -40 gives -40. Letters, spaces, an empty
                    // remainder or a value outside the long range throw, and the catch then leaves
                    // offset at 0.
                    offset = Long.parseLong(offsetStr);
                } catch (Exception e) {
                    // 解析失败，使用默认值0
                }
                // The loop stops at the first prefixed token even when parsing failed, so a later
                // valid token is never tried. If no token carries the prefix, the offset stays 0.
                break;
            }
        }
        
        // The offset is applied before the timer is put in the map, so the timer is fully set up
        // by the time a lookup of this id can return it.
        timer.setOffset(offset); // 设置偏移量
        // The key is the full id, prefix token included, so later calls must pass exactly the same
        // string to reach this timer.
        sessions.put(sessionId, timer);
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1692773679219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取指定会话的计时器
     */
    public static SegmentTimer getSession(String sessionId) {
        long entryTime = System.currentTimeMillis();
        // Returns null for an id that was never passed to createSession, so callers must check
        // before reading durations.
        SegmentTimer session = sessions.get(sessionId);
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1692773679219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return session;
    }

    /**
     * 标记开始时间
     */
    public static void markStart(String sessionId) {
        long entryTime = System.currentTimeMillis();
        // An unknown id is ignored rather than creating a session, so createSession must come
        // first. Every mark method below uses the same lookup-then-forward pattern.
        SegmentTimer session = sessions.get(sessionId);
        if (session != null) {
            session.markStart();
        }
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1692773679219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 标记各阶段的开始和结束
     */
    public static void markSegmentAStart(String sessionId) {
        long entryTime = System.currentTimeMillis();
        SegmentTimer session = sessions.get(sessionId);
        if (session != null) {
            // Forwards to the stored timer; repeated calls overwrite the earlier start.
            session.markSegmentAStart();
        }
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1692773679219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public static void markSegmentAEnd(String sessionId) {
        long entryTime = System.currentTimeMillis();
        SegmentTimer session = sessions.get(sessionId);
        if (session != null) {
            session.markSegmentAEnd();
        }
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1692773679219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public static void markSegmentBStart(String sessionId) {
        long entryTime = System.currentTimeMillis();
        SegmentTimer session = sessions.get(sessionId);
        if (session != null) {
            session.markSegmentBStart();
        }
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1692773679219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public static void markSegmentCStart(String sessionId) {
        long entryTime = System.currentTimeMillis();
        SegmentTimer session = sessions.get(sessionId);
        if (session != null) {
            // As in SegmentTimer, B and C are tracked separately, and no order between their marks
            // is checked.
            session.markSegmentCStart();
        }
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1692773679219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public static void markSegmentCEnd(String sessionId) {
        long entryTime = System.currentTimeMillis();
        SegmentTimer session = sessions.get(sessionId);
        if (session != null) {
            session.markSegmentCEnd();
        }
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1692773679219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public static void markSegmentBEnd(String sessionId) {
        long entryTime = System.currentTimeMillis();
        SegmentTimer session = sessions.get(sessionId);
        if (session != null) {
            session.markSegmentBEnd();
        }
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1692773679219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public static void markSegmentDStart(String sessionId) {
        long entryTime = System.currentTimeMillis();
        SegmentTimer session = sessions.get(sessionId);
        if (session != null) {
            session.markSegmentDStart();
        }
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1692773679219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public static void markSegmentDEnd(String sessionId) {
        long entryTime = System.currentTimeMillis();
        SegmentTimer session = sessions.get(sessionId);
        if (session != null) {
            // Each wrapper from D to G reaches only its own pair of fields on the timer, so phase
            // marks never affect the total duration.
            session.markSegmentDEnd();
        }
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1692773679219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public static void markSegmentEStart(String sessionId) {
        long entryTime = System.currentTimeMillis();
        SegmentTimer session = sessions.get(sessionId);
        if (session != null) {
            session.markSegmentEStart();
        }
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1692773679219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public static void markSegmentEEnd(String sessionId) {
        long entryTime = System.currentTimeMillis();
        SegmentTimer session = sessions.get(sessionId);
        if (session != null) {
            session.markSegmentEEnd();
        }
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1692773679219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public static void markSegmentFStart(String sessionId) {
        long entryTime = System.currentTimeMillis();
        SegmentTimer session = sessions.get(sessionId);
        if (session != null) {
            session.markSegmentFStart();
        }
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1692773679219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public static void markSegmentFEnd(String sessionId) {
        long entryTime = System.currentTimeMillis();
        SegmentTimer session = sessions.get(sessionId);
        if (session != null) {
            session.markSegmentFEnd();
        }
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1692773679219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public static void markSegmentGStart(String sessionId) {
        long entryTime = System.currentTimeMillis();
        SegmentTimer session = sessions.get(sessionId);
        if (session != null) {
            session.markSegmentGStart();
        }
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1692773679219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markSegmentGEnd(String sessionId) {
        long entryTime = System.currentTimeMillis();
        SegmentTimer session = sessions.get(sessionId);
        if (session != null) {
            session.markSegmentGEnd();
        }
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1692773679219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 标记结束时间
     */
    public static void markEnd(String sessionId) {
        long entryTime = System.currentTimeMillis();
        SegmentTimer session = sessions.get(sessionId);
        if (session != null) {
            // Sets the primary end; the timer's getTotalDuration decides whether the fallback is
            // needed.
            session.markEnd();
        }
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1692773679219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markFallbackEnd(String sessionId) {
        long entryTime = System.currentTimeMillis();
        SegmentTimer session = sessions.get(sessionId);
        if (session != null) {
            // Records the second end reading. The timer's total uses it only when the primary end
            // is missing or not after the start, and its getEndTime uses it only while the primary
            // end is 0.
            session.markFallbackEnd();
        }
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1692773679219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
}
