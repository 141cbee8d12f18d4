/*
 * Tests a bounded object pool. release keeps an instance and returns true until the pool is full,
 * then returns false. acquire hands back the most recently released instance first, clears its
 * slot, and gives null when the pool is empty. The tests also check that a size of zero is
 * refused, and that releasing the same instance twice throws and leaves the size unchanged.
 */
package pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ObjectPoolTest {
    @Test
    public void handsBackTheLastReleasedAndDropsPastItsSize() {
        // Room for two instances.
        ObjectPool pool = new ObjectPool(2);
        Object first = new Object();
        Object second = new Object();
        assertTrue(pool.release(first));
        assertTrue(pool.release(second));
        // Full: the third instance is not kept.
        assertFalse(pool.release(new Object()));
        // Last in, first out: second comes back before first.
        assertSame(second, pool.acquire());
        assertSame(first, pool.acquire());
        // An empty pool gives null instead of throwing.
        assertNull(pool.acquire());
        // Acquired slots are cleared, so the pool keeps no reference.
        assertNull(pool.items[0]);
        assertEquals(0, pool.size);
    }

    @Test(expected = IllegalArgumentException.class)
    public void sizeZeroIsRefused() {
        // The constructor refuses a size of zero with IllegalArgumentException.
        new ObjectPool(0);
    }

    @Test
    public void secondReleaseOfTheSameInstanceThrows() {
        ObjectPool pool = new ObjectPool(3);
        Object instance = new Object();
        pool.release(instance);
        try {
            pool.release(instance);
            throw new AssertionError("released twice");
        } catch (IllegalStateException expected) {
            assertEquals("Already in the pool!", expected.getMessage());
        }
        // The refused second release added nothing, so the size is still 1.
        assertEquals(1, pool.size);
    }
}
