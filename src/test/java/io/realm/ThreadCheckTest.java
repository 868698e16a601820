/*
 * Work that must fail on a foreign thread runs through onOtherThread, which hands back the
 * exception instead of throwing it, so each case can assert on its type. The second test closes
 * the test's Realm itself and then checks how an object from it behaves.
 */
package io.realm;

import com.belnono.app.models.Cities;

import org.junit.Test;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** A Realm and its objects belong to the thread that opened it; a closed Realm's objects are invalid. */
public class ThreadCheckTest extends RealmTestBase {

    /**
     * Runs work on a new single-thread executor and waits for it. Catching inside the task makes
     * the throwable the result, so get does not wrap it in ExecutionException, and null means the
     * work ran without error. The finally shuts the executor down even if get is interrupted.
     */
    private static Throwable onOtherThread(Callable<?> work) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(() -> {
                try {
                    work.call();
                    return null;
                } catch (Throwable t) {
                    return t;
                }
            }).get();
        } finally {
            executor.shutdown();
        }
    }

    @Test
    public void objectOfAnotherThreadsRealmRefused() throws Exception {
        Cities city = new Cities();
        city.setCity_name("Al Ain");
        Cities managed = realm.copyToRealm(city);
        // The worker thread opens a Realm with this string, so both threads use the same name.
        String name = realm.l();
        Throwable copy = onOtherThread(() -> {
            Realm there = Realm.getInstance(name);
            try {
                return there.copyToRealm(managed);
            } finally {
                there.close();
            }
        });
        // Copying an object managed on the test thread is refused with IllegalArgumentException,
        // and merely reading it on the worker gives IllegalStateException. A fresh unmanaged
        // Cities copies without error.
        assertTrue(copy instanceof IllegalArgumentException);
        assertTrue(onOtherThread(managed::getCity_name) instanceof IllegalStateException);
        assertTrue(onOtherThread(() -> Realm.getInstance(name).copyToRealm(new Cities())) == null);
        assertEquals("Al Ain", managed.getCity_name());
    }

    @Test
    public void closedRealmInvalidatesItsObjects() throws Exception {
        Cities managed = realm.copyToRealm(new Cities());
        Cities same = realm.a(Cities.class, rowOf(managed), false, java.util.Collections.<String>emptyList());
        assertTrue(RealmObject.isValid(managed));
        realm.close();
        assertFalse(RealmObject.isValid(managed));
        // After close, the object stays equal to the one fetched through realm.a, yet it reports
        // itself invalid and prints as Invalid object.
        assertEquals("Invalid object", managed.toString());
        assertEquals(managed, same);
        try {
            managed.getCity_name();
            fail("a closed Realm was read");
        } catch (IllegalStateException expected) {
            assertTrue(realm.isClosed());
        }
    }
}
