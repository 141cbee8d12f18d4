/*
 * Unit tests for MultiComparator, whose ordering depends on the integer passed to its constructor:
 * 0 for byte arrays, 1 for doubles, 2 and 4 for files, 3 for keyed entries and 5 for name
 * prefixes. The tests either call compare directly or sort a list with the comparator and check
 * the result. The file kinds use real files in a JUnit temporary folder, so their modification
 * times can be set.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import records.KeyedEntry;

public class MultiComparatorTest {
    /**
     * TemporaryFolder creates a fresh directory before each test and deletes it afterwards, so the
     * files "a" and "b" never clash between runs.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void byteArraysShorterFirstThenSignedBytes() {
        MultiComparator bytes = new MultiComparator(0);
        // Both arrays are all zeros, so only their length can decide; the expected -2 equals 3
        // minus 5.
        assertEquals(-2, bytes.compare(new byte[3], new byte[5]));
        // 0x80 is -128 as a signed byte, so it sorts before 0x01.
        assertTrue(bytes.compare(new byte[] {1, (byte) 0x80}, new byte[] {1, 0x01}) < 0);
        // Equal contents must give exactly 0, not just a result that is not negative.
        assertEquals(0, bytes.compare(new byte[] {4, 2}, new byte[] {4, 2}));
    }

    @Test
    public void doublesOrderNegativeZeroAndNaN() {
        MultiComparator doubles = new MultiComparator(1);
        // With the primitive operators, -0.0 < 0.0 is false and any comparison with NaN is false.
        // These two cases therefore check for a total order like Double.compare's.
        assertTrue(doubles.compare(-0.0, 0.0) < 0);
        assertTrue(doubles.compare(Double.NaN, Double.POSITIVE_INFINITY) > 0);
    }

    @Test
    public void filesNewestFirstAndNamesInReverse() throws Exception {
        File old = folder.newFile("a");
        File recent = folder.newFile("b");
        // Times are in milliseconds since the epoch; only their order matters, and b is the newer
        // file.
        old.setLastModified(1_000_000L);
        recent.setLastModified(2_000_000L);
        List<File> files = Arrays.asList(old, recent);
        // Sorting instead of calling compare also checks the sign convention: a negative result
        // puts the first argument earlier.
        files.sort(new MultiComparator(2));
        // Newest first, so recent (2,000,000) comes before old (1,000,000).
        assertEquals(Arrays.asList(recent, old), files);

        files = Arrays.asList(old, recent);
        // b is both the newer file and the later name, so the same expected order fits kind 4's
        // reverse name order.
        files.sort(new MultiComparator(4));
        assertEquals(Arrays.asList(recent, old), files);
    }

    @Test
    public void keyedEntriesByKey() {
        assertTrue(new MultiComparator(3).compare(new KeyedEntry("apple"), new KeyedEntry("pear")) < 0);
    }

    @Test
    public void namePrefixesOnly() {
        MultiComparator prefixes = new MultiComparator(5);
        // Names equal in their first 15 characters compare equal, whatever follows.
        assertEquals(0, prefixes.compare(new File("000000000000001_x"), new File("000000000000001_y")));
        // Here the 15-character prefixes differ, ending in 1 against 2, so the suffixes _z and _a
        // play no part.
        assertTrue(prefixes.compare(new File("000000000000001_z"), new File("000000000000002_a")) < 0);
    }

    @Test(expected = StringIndexOutOfBoundsException.class)
    public void shortNameThrows() {
        // "short" has 5 characters, fewer than the 15 the prefix needs, so taking the prefix
        // throws.
        new MultiComparator(5).compare(new File("short"), new File("000000000000002_a"));
    }
}
