/*
 * Window-level helpers for tests that drive shop screens. start builds an activity through its
 * full setup, started checks which activity a screen launched, and next chains the two so extras
 * carry over. The remaining helpers read RecyclerView and TextView contents from the decor view.
 */
package com.alritix.rcovery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import java.time.Duration;

/** Helpers for MallTest and OrderTest. */
public abstract class ShopTestCase extends AppTestCase {

    /**
     * The decor view holds the whole window, so lookups from it also reach fragment views.
     */
    static View v(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Clicks once the debounce of an earlier click has passed. */
    void click(View root, int id) throws Exception {
        waitFor(() -> true);
        root.findViewById(id).performClick();
    }

    static Intent started(Activity from, Class<?> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity returns null when nothing was started, so the test fails here in
        // that case.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static <T extends Activity> T next(Activity from, Class<T> cls) {
        return start(cls, started(from, cls));
    }

    /**
     * Counts adapter items, not laid-out rows, so rows that are off screen are counted too.
     */
    static int rows(View root, int id) {
        return ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount();
    }

    /** Scrolls the list to the row and returns its view. */
    View row(View root, int id, int pos) throws Exception {
        RecyclerView rv = root.findViewById(id);
        // Only laid-out positions have a view holder, so the list is scrolled first and the layout
        // pass is awaited.
        rv.scrollToPosition(pos);
        waitFor(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Flings the list to its end and lets it come to rest, as the user does. */
    static void scrollToEnd(View root, int id) {
        ((RecyclerView) root.findViewById(id)).smoothScrollBy(0, 100000);
        // The main looper clock is paused, so it is advanced three seconds to let the smooth
        // scroll finish; 100000 pixels is far past any test list's end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    static boolean shown(View root, int id) {
        View view = root.findViewById(id);
        // Returns false rather than throwing when the id is not in this window.
        return view != null && view.isShown();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
