/*
 * Prints each chapter title shown at start-up to standard output, one per line; it asserts
 * nothing, so it passes whenever the activity launches.
 */
package com.telnotor.kon_roger_ki_medicine_different_medicine_app_bangla;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() {
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        ListView lvChapters = activity.findViewById(R.id.lvChapters);
        for (int i = 0; i < lvChapters.getCount(); i++) {
            System.out.println(lvChapters.getItemAtPosition(i));
        }
    }
}
