/*
 * Robolectric tests of which paths MainActivity sends to CommandHandler.HandleCommand on launch,
 * on a new intent and on recreate. Each test starts the activity against a faked content resolver,
 * then assertSent compares, in order, every message logged under that tag.
 */
package com.norbetec.androidvtslauncher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final Uri CONTENT = Uri.parse("content://test/1");

    /**
     * The cursor must be registered before setup(), which runs onCreate; only the CONTENT URI gets
     * it.
     */
    ActivityController<MainActivity> start(Intent intent, Object[]... rows) {
        var controller = Robolectric.buildActivity(MainActivity.class, intent);
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(List.of("_data"));
        cursor.setResults(rows);
        shadowOf(controller.get().getContentResolver()).setCursor(CONTENT, cursor);
        return controller.setup();
    }

    void assertSent(String... paths) {
        // Logs pile up across every start in one test, so the expected list spans all of them in
        // call order.
        assertEquals(List.of(paths),
                ShadowLog.getLogsForTag("CommandHandler.HandleCommand").stream().map(log -> log.msg).toList());
    }

    @Test
    public void launchForwardsPath() {
        start(new Intent().setData(CONTENT), new Object[] {"/a.vts"});
        start(new Intent().setData(Uri.parse("file:///b.vts")));
        start(new Intent());
        // CONTENT resolves through _data to "/a.vts", the file URI passes through whole, and no
        // data gives "".
        assertSent("/a.vts", "file:///b.vts", "");
    }

    @Test
    public void newIntentForwardsPath() {
        start(new Intent()).newIntent(new Intent().setData(CONTENT));
        // A content URI on a new intent is sent as its URI string, not resolved to "/a.vts".
        assertSent("", "content://test/1");
    }

    @Test
    public void restoreOrRecentsForwardsNothing() {
        start(new Intent()).recreate();
        start(new Intent().addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY));
        // Only the first launch's "" appears: neither the recreate nor the history launch sends
        // anything.
        assertSent("");
    }
}
