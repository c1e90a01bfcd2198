/*
 * Walks every view of a window from its root view, depth first, and reports each shown view with
 * an id that is 0 px while it is clickable or holds text, whose rectangle does not fit inside the
 * root view, or whose centre a touch would give to an unrelated clickable view. Views inside
 * scrolling containers, panels slid off the screen and content under an open drawer are exempt
 * from some or all of these checks. All places are window coordinates from getLocationInWindow,
 * compared with the rectangle from 0,0 to the root view's width and height. tap swaps in an
 * accessibility delegate, sends a touch down and up to the root view, runs the main looper and
 * restores the old delegate. It then asserts that a click event was seen. dump prints the tree and
 * its faults and saves a PNG of the window.
 */
package com.fendatix.changan;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What a user on a phone sees of a window: which shown views that code names are 0 px, lie off
 * the screen or under another control, and taps by touch, as a finger would, on a view's centre.
 */
public final class ScreenCheck {
    private ScreenCheck() {
    }

    /** The faults of the shown views in the window that holds root; empty when there are none. */
    public static List<String> faults(View root) {
        // Going up to the root view means the whole window is checked even when root is a deep
        // child, and gives the screen size used below.
        View decor = root.getRootView();
        List<String> faults = new ArrayList<>();
        collect(decor, decor, faults);
        return faults;
    }

    private static void collect(View decor, View view, List<String> faults) {
        // Returning before the child loop skips the whole subtree of a hidden or slid-away view.
        if (!view.isShown() || isSlidAway(decor, view) || isUnderOpenDrawer(decor, view)) {
            return;
        }
        // Direct children of an AbsListView (its rows) are not judged, but their own children
        // still are; views without an id are never reported but are still descended into.
        if (view.getId() != View.NO_ID && view != decor && !(view.getParent() instanceof AbsListView)) {
            String name = name(view);
            Rect place = placeOnScreen(view);
            // Zero size is a fault only for clickable views or non-empty texts, and a 0 px view
            // never reaches the off-screen or overlap checks below.
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                if (view.isClickable() || isCoveredText(view)) {
                    faults.add(name + " is 0 px (" + view.getWidth() + "x" + view.getHeight() + ")");
                }
            } else if (!scrolls(view) && !new Rect(0, 0, decor.getWidth(), decor.getHeight()).contains(place)) {
                // With the root view at 720x1480, a view at 700,100 that is 40 px wide gives
                // [700,100][740,140], which the screen rectangle does not contain. The return
                // keeps its children from repeating the same fault.
                faults.add(name + " lies off the screen at " + place.toShortString());
                return;
            } else if (view.isClickable() && !scrolls(view)) {
                // topControlAt starts from the root view, so it finds whichever clickable view a
                // touch at this centre would reach, wherever that view sits in the tree.
                View top = topControlAt(decor, place.centerX(), place.centerY());
                // An ancestor or descendant of the view, such as a button inside a clickable card,
                // counts as the view itself; only siblings, cousins and other unrelated views are
                // reported.
                if (top != null && !isSameOrRelated(top, view)) {
                    faults.add(name + " is under " + name(top));
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(decor, group.getChildAt(i), faults);
            }
        }
    }

    /** A closed drawer or a hidden bottom sheet: a panel its parent slides off the screen till the user opens it. */
    private static boolean isSlidAway(View decor, View view) {
        String parent = String.valueOf(view.getParent() == null ? null : view.getParent().getClass().getName());
        // A parent is matched by class name suffix, so any class ending in these names qualifies.
        // Rect.intersects needs real overlap: a 600 px drawer at x = -600 ends at 0 and does not
        // intersect a screen that starts at 0.
        return (parent.endsWith("DrawerLayout") || parent.endsWith("CoordinatorLayout"))
                && !Rect.intersects(placeOnScreen(view), new Rect(0, 0, decor.getWidth(), decor.getHeight()));
    }

    /**
     * The content of a DrawerLayout (its first child) while one of its drawers lies open on the
     * screen: the user closes the drawer before reaching it, so what the drawer covers is no fault.
     */
    private static boolean isUnderOpenDrawer(View decor, View view) {
        if (!(view.getParent() instanceof ViewGroup) || !view.getParent().getClass().getName().endsWith("DrawerLayout")) {
            return false;
        }
        ViewGroup drawerLayout = (ViewGroup) view.getParent();
        // Only index 0 is treated as the content; the drawers are its later siblings.
        if (drawerLayout.indexOfChild(view) != 0) {
            return false;
        }
        Rect screen = new Rect(0, 0, decor.getWidth(), decor.getHeight());
        for (int i = 1; i < drawerLayout.getChildCount(); i++) {
            View drawer = drawerLayout.getChildAt(i);
            // The drawer must lie wholly on the screen, so while it is still sliding in the
            // content is still checked.
            if (drawer.isShown() && drawer.getWidth() > 0 && screen.contains(placeOnScreen(drawer))) {
                return true;
            }
        }
        return false;
    }

    /** A text with words in it that has no room to show them. */
    private static boolean isCoveredText(View view) {
        return view instanceof TextView && ((TextView) view).getText().length() > 0;
    }

    private static boolean isSameOrRelated(View top, View view) {
        // The first walk finds view above top, meaning top is a descendant of it. The second finds
        // top above view, meaning top is an ancestor of it.
        for (View v = top; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == view) {
                return true;
            }
        }
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == top) {
                return true;
            }
        }
        return false;
    }

    /** A view inside a scrolling container, which the user scrolls to. */
    private static boolean scrolls(View view) {
        // Every ancestor is checked, not only the parent; the walk stops at the first parent that
        // is not a View.
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            // Matching by name means any class whose name contains RecyclerView, ViewPager or
            // NestedScrollView counts, including subclasses named that way.
            if (p instanceof ScrollView || p instanceof HorizontalScrollView || p instanceof AbsListView
                    || p.getClass().getName().contains("RecyclerView") || p.getClass().getName().contains("ViewPager")
                    || p.getClass().getName().contains("NestedScrollView")) {
                return true;
            }
        }
        return false;
    }

    private static Rect placeOnScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The rectangle has the view's full size even where a parent clips it.
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** The view a touch at (x, y) of the window goes to: the topmost shown one that takes clicks. */
    private static View topControlAt(View view, int x, int y) {
        // A child lying outside its parent's rectangle is never found, because the parent fails
        // this test first.
        if (!view.isShown() || !placeOnScreen(view).contains(x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried last to first because later children draw on top.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View hit = topControlAt(group.getChildAt(i), x, y);
                if (hit != null) {
                    return hit;
                }
            }
        }
        // A non-clickable view with no clickable child hit returns null, so the search goes on to
        // the earlier siblings below it.
        return view.isClickable() ? view : null;
    }

    /**
     * Taps the view with a finger: a touch down and up on its centre, sent to its window. Fails
     * when the view is not shown, is 0 px or the touch does not reach it.
     */
    public static void tap(View view) {
        assertTrue(name(view) + " is shown", view.isShown());
        assertTrue(name(view) + " has a size", view.getWidth() > 0 && view.getHeight() > 0);
        // A one-element array lets the anonymous delegate record the click.
        boolean[] clicked = new boolean[1];
        View.AccessibilityDelegate was = view.getAccessibilityDelegate();
        // The override does not call super, so while the tap runs, events are only recorded.
        view.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void sendAccessibilityEvent(View host, int eventType) {
                clicked[0] |= eventType == AccessibilityEvent.TYPE_VIEW_CLICKED;
            }
        });
        Rect place = placeOnScreen(view);
        View decor = view.getRootView();
        long now = SystemClock.uptimeMillis();
        // Both events share the same down time, with the up 50 ms later and no meta state, at the
        // exact centre as floats.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, place.exactCenterX(), place.exactCenterY(), 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, place.exactCenterX(), place.exactCenterY(), 0);
        // Sending to the root view rather than to the view means overlapping views and
        // intercepting parents take the touch as they would from a finger.
        decor.dispatchTouchEvent(down);
        decor.dispatchTouchEvent(up);
        // Idling runs posted work, which includes the click that View posts on a touch up.
        shadowOf(Looper.getMainLooper()).idle();
        view.setAccessibilityDelegate(was);
        assertTrue("the touch on " + name(view) + " at " + place.toShortString() + " reaches it", clicked[0]);
    }

    /** Prints each shown view with its place, and saves a picture of the window to target/screens. */
    public static void dump(View root, String title) throws Exception {
        View decor = root.getRootView();
        System.out.println("== " + title + " " + decor.getWidth() + "x" + decor.getHeight());
        print(decor, "");
        for (String fault : faults(decor)) {
            System.out.println("FAULT " + title + ": " + fault);
        }
        // Bitmap.createBitmap rejects a zero size, so a window not yet laid out still gets a 1x1
        // picture.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and an existing file with the same title
        // is overwritten.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, title + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view, String indent) {
        // A GONE view is left out together with its subtree, while an INVISIBLE one is printed
        // with a marker.
        if (view.getVisibility() == View.GONE) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + " " + name(view) + " "
                + placeOnScreen(view).toShortString() + (view.getVisibility() == View.INVISIBLE ? " invisible" : "")
                + (view.isClickable() ? " clickable" : "") + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String name(View view) {
        if (view.getId() == View.NO_ID) {
            return view.getClass().getSimpleName();
        }
        try {
            // Gives the id's entry name from the resources.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return view.getClass().getSimpleName() + "#" + view.getId();
        }
    }
}
