/*
 * Drives the chapter browser end to end under Robolectric: it taps list rows, presses the back key
 * or the back button, and compares the visible list and the WebView URL against string arrays
 * looked up by name. Every list level uses the same lvChapters id, so shown() reads whichever list
 * is on screen. JUnit creates a new instance per test method, so each test starts from a freshly
 * built activity.
 */
package com.telnotor.kon_roger_ki_medicine_different_medicine_app_bangla;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContainerActivityTest {
    ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class).setup().get();

    String[] array(String name) {
        return activity.getResources().getStringArray(activity.getResources().getIdentifier(name, "array", activity.getPackageName()));
    }

    String[] shown() {
        ListView lvChapters = activity.findViewById(R.id.lvChapters);
        String[] items = new String[lvChapters.getCount()];
        for (int i = 0; i < items.length; i++) {
            items[i] = (String) lvChapters.getItemAtPosition(i);
        }
        return items;
    }

    /**
     * Passes a null row view; idling the main looper afterwards lets the posted fragment
     * transaction run before the next assertion.
     */
    void tap(int position) {
        ((ListView) activity.findViewById(R.id.lvChapters)).performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    void back() {
        // A down and an up event are both sent, since an Activity acts on back at the up event of
        // a tracked press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    void btnBack() {
        activity.findViewById(R.id.btnBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void assertPage(String fileArray, int position) {
        WebView wvChapterDetails = activity.findViewById(R.id.wvChapterDetails);
        // Detail pages are expected to load the array entry as a path under the app's www asset
        // folder.
        assertEquals("file:///android_asset/www/" + array(fileArray)[position], shadowOf(wvChapterDetails).getLastLoadedUrl());
    }

    @Test
    public void chapterPageOpensAndBtnBackReturnsThenFinishes() {
        assertArrayEquals(array("chapter_names"), shown());
        // Row 2 opens a page straight from file_names with no sub-chapter list in between.
        tap(2);
        assertPage("file_names", 2);
        btnBack();
        assertArrayEquals(array("chapter_names"), shown());
        assertFalse(activity.isFinishing());
        btnBack();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backKeyAtChapterListFinishes() {
        back();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void subChapterPageOpensAndBackReturnsToSubChapters() {
        // Row 1 of the chapter list maps to subchapter_2, so chapter numbers in array names are
        // 1-based.
        tap(1);
        assertArrayEquals(array("subchapter_2"), shown());
        tap(1);
        assertPage("subchapter_file_2", 1);
        back();
        assertArrayEquals(array("subchapter_2"), shown());
    }

    @Test
    public void subSubChapterPageOpensAndBackWalksUp() {
        tap(1);
        tap(0);
        assertArrayEquals(array("sub_subchapter_2_1"), shown());
        tap(1);
        assertPage("sub_subchapter_file_2_1", 1);
        back();
        assertArrayEquals(array("sub_subchapter_2_1"), shown());
        back();
        assertArrayEquals(array("subchapter_2"), shown());
        // Each back pops one back-stack entry, walking from page to sub-sub list to sub list to
        // chapter list.
        back();
        assertArrayEquals(array("chapter_names"), shown());
    }

    @Test
    public void interstitialRules() {
        tap(1);
        assertTrue(activity.fbInterstitialAd.isAdLoaded());
        assertTrue(activity.admobInterstitialAd.isLoaded());
        back();
        tap(0);
        assertFalse(activity.fbInterstitialAd.isAdLoaded());
        assertTrue(activity.admobInterstitialAd.isLoaded());
        back();
        tap(2);
        assertTrue(activity.admobInterstitialAd.isLoaded());
        back();
        tap(3);
        assertFalse(activity.admobInterstitialAd.isLoaded());
        back();
        assertTrue(activity.admobInterstitialAd.isLoaded());
    }
}
