/*
 * Shows a two-tab segmented control, "All" and "Audio", drawn as two halves of a pill: the left
 * tab has a left-rounded shape and the right tab a right-rounded shape. Each tab is built from the
 * tab_item layout, whose view is stored both as the custom view and as the tag, so the restyling
 * method can reach it from the tab. Each selection first resets every tab to the unselected
 * background and text colours, then paints the selected tab in the main colour with white text.
 * The shown code does nothing else on a tab change.
 */
package com.selrirex.videotools.Activity;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.selrirex.videotools.R;
import com.google.android.material.tabs.TabLayout;

public class CameraPermission extends AppCompatActivity {

    private TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_permission);

        DecorateControls(findViewById(R.id.sliding_tabs));
    }

    private void DecorateControls(View view) {
        tabLayout = view.findViewById(R.id.sliding_tabs);
        tabLayout.setBackgroundColor(getResources().getColor(R.color.white));
        tabLayout.setTabTextColors(getResources().getColor(R.color.main_color), getResources().getColor(R.color.unselected_text_color));

        // Adding the tabs is posted to the view's queue, so it runs after onCreate returns.
        tabLayout.post(() -> {
            tabLayout.addTab(BuildTab("All"));
            tabLayout.addTab(BuildTab("Audio"));

            tabLayout.getTabAt(0).select();

            // The first tab is painted directly because the listener is attached only afterwards
            // and would not see this selection.
            _tabLayout_TabSelected(tabLayout.getTabAt(0));
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    _tabLayout_TabSelected(tab);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        });

    }

    private TabLayout.Tab BuildTab(String title) {
        View tabItem = BuildTabItemLayout(title);
        TabLayout.Tab tab = tabLayout.newTab();
        // The tag holds the same view as the custom view; _tabLayout_TabSelected reads it back and
        // skips tabs whose tag is null.
        tab.setTag(tabItem);
        tab.setCustomView(tabItem);
        return tab;
    }

    private View BuildTabItemLayout(String title) {
        // Inflated with no parent, so the root's layout attributes are not turned into layout
        // params here.
        View tabItem = LayoutInflater.from(this).inflate(R.layout.tab_item, null, false);
        TextView txtTabItem = tabItem.findViewById(R.id.txtTabItem);
        txtTabItem.setText(title);
        return tabItem;
    }

    /**
     * The selected position is read from tabLayout rather than from the tab argument.
     */
    private void _tabLayout_TabSelected(TabLayout.Tab tab) {

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View view = (View) tabLayout.getTabAt(i).getTag();
            if (view != null) {
                GradientDrawable shape;
                // Position 0 gets the left-rounded drawable, 1 the right-rounded one, and any
                // further tab a plain GradientDrawable. The casts require both resources to
                // inflate as GradientDrawable.
                if (i == 0) {
                    shape = (GradientDrawable) ContextCompat.getDrawable(this, R.drawable.rounded_corner_left);
                } else if (i == 1) {
                    shape = (GradientDrawable) ContextCompat.getDrawable(this, R.drawable.rounded_corner_right);
                } else {
                    shape = new GradientDrawable();
                }
                shape.setColor(getResources().getColor(R.color.unselected_tab_background_color));
                view.findViewById(R.id.llTabItem).setBackground(shape);
                TextView txtTabItem = view.findViewById(R.id.txtTabItem);
                txtTabItem.setTextColor(getResources().getColor(R.color.unselected_text_color));
            }
        }

        // getSelectedTabPosition returns -1 when nothing is selected, and then every tab keeps the
        // unselected style.
        int selectedTabPosition = tabLayout.getSelectedTabPosition();
        if (selectedTabPosition >= 0) {
            View view = (View) tabLayout.getTabAt(selectedTabPosition).getTag();
            if (view != null) {
                GradientDrawable shape;
                if (selectedTabPosition == 0) {
                    shape = (GradientDrawable) ContextCompat.getDrawable(this, R.drawable.rounded_corner_left);
                } else if (selectedTabPosition == 1) {
                    shape = (GradientDrawable) ContextCompat.getDrawable(this, R.drawable.rounded_corner_right);
                } else {
                    shape = new GradientDrawable();
                }
                shape.setColor(getResources().getColor(R.color.main_color));
                view.findViewById(R.id.llTabItem).setBackground(shape);
                TextView txtTabItem = view.findViewById(R.id.txtTabItem);
                txtTabItem.setTextColor(getResources().getColor(android.R.color.white));
            }
        }
    }
}
