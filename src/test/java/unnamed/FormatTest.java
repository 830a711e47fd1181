/*
 * Pins the date, number, MIME, hash, group-token and placeholder helpers to exact outputs, so a
 * change in rounding, pattern or locale fails an equality check. Most expectations are fixed
 * strings. The plain date format and the app label are computed through the platform, so they
 * follow the test's default time zone and manifest.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class FormatTest {

    @Test
    public void datesTimesAndNumbers() {
        // A bare number is read as seconds since the epoch. The HTTP-date form of the same moment
        // gives the same milliseconds.
        assertEquals(1700000000000L, DateUtils.parseDate("1700000000").getTime());
        assertEquals(1700000000000L, DateUtils.parseDate("Tue, 14 Nov 2023 22:13:20 GMT").getTime());
        assertTrue(DateUtils.isAfter(DateUtils.parseDateTime("2023-01-02 10:00:00"), DateUtils.parseDateTime("2023-01-01 10:00:00")));
        Date date = new Date(1700000000000L);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date), DateFormatter.formatDate(date));
        assertEquals("07", TimeFormatter.formatTimeUnit(7));
        assertEquals("01:02:03", TimeFormatter.formatDuration(3723000L));
        // Relative time is worded in Chinese: five minutes ago becomes 5 followed by the
        // minutes-ago suffix.
        assertEquals("5分钟前", TimeFormatter.formatRelativeTime(System.currentTimeMillis() - 5 * 60 * 1000L));
        assertTrue(NumberUtils.isNumeric("123"));
        assertFalse(NumberUtils.isNumeric("12a"));
        assertTrue(NumberUtils.formatSize(2048, 1).startsWith("2.0"));
        assertEquals("1.26", NumberUtils.formatTwo(1.256));
        assertEquals(1.3, NumberUtils.roundToOneDecimal(1.26), 0.0);
        // The half-way value 1.15 must give 1.2, just as 1.26 gives 1.3.
        assertEquals(1.2, NumberUtils.roundToOneDecimal(1.15), 0.0);
        // 1.15 TiB shows as 1.2 at one decimal, so formatSize keeps dividing by 1024 up to the
        // tera range.
        assertEquals("1.2", NumberUtils.formatSize(1.15 * 1024 * 1024 * 1024 * 1024, 1).substring(0, 3));
        assertEquals(9, NumberUtils.maxOf(new int[] {3, 9, 4}));
    }

    @Test
    public void mimeFromUrl() {
        assertEquals("mp4", MimeUtils.getFileExtension("http://a/b.MP4?x#y"));
        assertEquals("video/mp4", MimeUtils.getMimeTypeFromUrl("http://a/b.MP4?x#y"));
    }

    @Test
    public void hashes() throws Exception {
        // Both helpers give the same digest of "abc", in lower case from one and upper case from
        // the other. fileHash on a file holding "abc" matches the string hash.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", FileHashUtils.hash("abc"));
        assertEquals("900150983CD24FB0D6963F7D28E17F72", HashUtils.hash("abc"));
        File file = File.createTempFile("hash", ".txt");
        Files.write(file.toPath(), "abc".getBytes());
        assertEquals("900150983cd24fb0d6963f7d28e17f72", FileHashUtils.fileHash(file));
        Files.write(file.toPath(), "file4".getBytes());
        assertEquals("025ad219ece1125a8f5a0e74e32676cb", FileHashUtils.fileHash(file));
    }

    @Test
    public void formatsFollowTheAskedLocale() {
        Date date = new Date(1700000000000L);
        assertEquals("November", DateFormatter.formatDate(date, "MMMM", Locale.US));
        assertEquals("novembre", DateFormatter.formatDate(date, "MMMM", Locale.FRANCE));
    }

    @Test
    public void groupTokenIsReadBackAsItsTokenRange() {
        // group code: target group, then token range number (the separator is the code's own)
        for (int tokenRange : new int[] {1, 6}) {
            // Ranges 1 and 6 must each come back unchanged, with group 1 read from the token.
            String token = GroupCodeUtils.generateToken("1" + tokenRange);
            assertEquals(1, GroupCodeUtils.getLastCharGroup(token));
            assertEquals(tokenRange, GroupCodeUtils.getTrailingGroup(token));
        }
    }

    @Test
    public void placeholdersReplaced() {
        Context context = RuntimeEnvironment.getApplication();
        String label = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        assertEquals("Open " + label + "!", TextReplacer.replacePackageName(context, "Open {app}!"));
        // The {channel} placeholder is replaced by whatever getChannel returns.
        assertEquals("a" + TextReplacer.getChannel() + "b", TextReplacer.replaceKeywords("a{channel}b"));
    }
}
