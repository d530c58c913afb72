/*
 * Builds CameraPermission and checks that its two tabs recolour on selection, with assertTab
 * reading each tab's custom view for its title, pill fill and text colour.
 */
package com.selrirex.videotools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.selrirex.videotools.Activity.CameraPermission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** CameraPermission, opened directly (nothing in the app starts it): its two pill tabs. */
@RunWith(RobolectricTestRunner.class)
public class TabsScreenTest {

    /** Checks the tab's text, its fill and its text colour: selected = main colour and white, else the unselected pair. */
    private static void assertTab(CameraPermission activity, TabLayout tabs, int i, String title, boolean selected) {
        TextView text = tabs.getTabAt(i).getCustomView().findViewById(R.id.txtTabItem);
        GradientDrawable fill = (GradientDrawable) tabs.getTabAt(i).getCustomView().findViewById(R.id.llTabItem).getBackground();
        assertEquals(title, text.getText().toString());
        // The pill's fill is a GradientDrawable colour state list; its default colour must be
        // main_color when selected and the unselected background colour otherwise.
        assertEquals(activity.getColor(selected ? R.color.main_color : R.color.unselected_tab_background_color), fill.getColor().getDefaultColor());
        assertEquals(selected ? Color.WHITE : activity.getColor(R.color.unselected_text_color), text.getCurrentTextColor());
    }

    @Test
    public void selectingATabColoursItAndUncoloursTheOther() {
        CameraPermission activity = Robolectric.buildActivity(CameraPermission.class).setup().get();
        // Idling lets the tabs' initial selection and colouring settle before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = activity.findViewById(R.id.sliding_tabs);
        assertEquals(2, tabs.getTabCount());
        assertTab(activity, tabs, 0, "All", true);
        assertTab(activity, tabs, 1, "Audio", false);

        // Selecting tab 1 and then tab 0 checks that each switch repaints both tabs, not only the
        // newly selected one.
        tabs.getTabAt(1).select();
        assertTab(activity, tabs, 0, "All", false);
        assertTab(activity, tabs, 1, "Audio", true);

        tabs.getTabAt(0).select();
        assertTab(activity, tabs, 0, "All", true);
        assertTab(activity, tabs, 1, "Audio", false);
    }
}
