/*
 * Shows the level pages in a swipeable ViewPager and opens it on the page index stored under
 * "page_value" in LoginPreferenceManager. onCreate inflates the layout, attaches MyPagerAdapter,
 * and only then jumps to the saved page, because setCurrentItem needs an adapter to select
 * against. The adapter maps each of sixteen positions to its own fragment class. Pressing back
 * always leads to MainActivity, whatever lies beneath this screen on the stack.
 */
package com.dravorio.adventure.starconnect;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;

import com.dravorio.adventure.starconnect.Level_Fragments.Eighth_Fragment;
import com.dravorio.adventure.starconnect.Level_Fragments.Eleventh_Fragment;
import com.dravorio.adventure.starconnect.Level_Fragments.Fifteenth_Fragment;
import com.dravorio.adventure.starconnect.Level_Fragments.Fifth_Fragment;
import com.dravorio.adventure.starconnect.Level_Fragments.First_Fragment;
import com.dravorio.adventure.starconnect.Level_Fragments.Forth_Fragment;
import com.dravorio.adventure.starconnect.Level_Fragments.Fourteenth_Fragment;
import com.dravorio.adventure.starconnect.Level_Fragments.Nineth_Fragment;
import com.dravorio.adventure.starconnect.Level_Fragments.Second_Fragment;
import com.dravorio.adventure.starconnect.Level_Fragments.Seventh_Fragment;
import com.dravorio.adventure.starconnect.Level_Fragments.Sixteenth_Fragment;
import com.dravorio.adventure.starconnect.Level_Fragments.Sixth_Fragment;
import com.dravorio.adventure.starconnect.Level_Fragments.Tenth_Fragment;
import com.dravorio.adventure.starconnect.Level_Fragments.Third_Fragment;
import com.dravorio.adventure.starconnect.Level_Fragments.Thirteenth_Fragment;
import com.dravorio.adventure.starconnect.Level_Fragments.Twelth_Fragment;

import unnamed.ScreenChangeSound;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class Acivity_Fragment extends AppCompatActivity {

    ScreenChangeSound music_manager;

    @Override
    public void onBackPressed(){
        // The default handling already finishes the activity. MainActivity is then started
        // explicitly, and finish() is repeated so this screen does not remain.
        super.onBackPressed();
        Intent i=new Intent(getApplicationContext(),MainActivity.class);
        startActivity(i);
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager);
        music_manager=new ScreenChangeSound(getApplicationContext());
        ViewPager viewPager = findViewById(R.id.viewpager);
        // FragmentPagerAdapter keeps the fragments it creates in this FragmentManager. It calls
        // getItem only for a position whose fragment is not already held there.
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        DisplayMetrics dm=new DisplayMetrics();

        // The screen height is read and logged only. Nothing else in onCreate uses it.
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int hieght=dm.heightPixels;
        System.out.println("==========>"+hieght);
        // The stored value is used directly as a page index. ViewPager clamps out-of-range values
        // into 0..15, so a stored 20 opens the last page.
        int Current_level_page= LoginPreferenceManager.GetIntData(getApplicationContext(),"page_value");
        System.out.println("==========>"+Current_level_page);
        viewPager.setCurrentItem(Current_level_page);
    }




    /**
     * This adapter supplies one fragment per level page. It holds no state of its own beyond what
     * FragmentPagerAdapter keeps.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // This count must match the cases in getItem. Raising it without adding cases would
            // give every extra page the default fragment.
            return 16;
        }

        @Override
        public Fragment getItem(int position) {

            // Position n opens the (n+1)th level fragment, so position 0 is First_Fragment and
            // position 15 is Sixteenth_Fragment. The string passed to each newInstance is only an
            // argument to that fragment.
            switch (position)
            {
                case 0:
                    return First_Fragment.newInstance("First_Fragment, Instance 1");
                case 1:
                    return Second_Fragment.newInstance("Second_Fragment, Instance 1");
                case 2:
                    return Third_Fragment.newInstance("Third_Fragment, Instance 1");
                case 3:
                    return Forth_Fragment.newInstance("Forth_Fragment, Instance 2");
                case 4:
                    return Fifth_Fragment.newInstance("Third_Fragment, Instance 4");
                case 5:
                    return Sixth_Fragment.newInstance("Third_Fragment, Instance 4");
                case 6:
                    return Seventh_Fragment.newInstance("Third_Fragment, Instance 4");
                case 7:
                    return Eighth_Fragment.newInstance("Third_Fragment, Instance 4");
                case 8:
                    return Nineth_Fragment.newInstance("Third_Fragment, Instance 4");
                case 9:
                    return Tenth_Fragment.newInstance("Third_Fragment, Instance 4");
                case 10:
                    return Eleventh_Fragment.newInstance("Third_Fragment, Instance 4");
                case 11:
                    return Twelth_Fragment.newInstance("Third_Fragment, Instance 4");
                case 12:
                    return Thirteenth_Fragment.newInstance("Third_Fragment, Instance 4");
                case 13:
                    return Fourteenth_Fragment.newInstance("Third_Fragment, Instance 4");
                case 14:
                    return Fifteenth_Fragment.newInstance("Third_Fragment, Instance 4");
                case 15:
                    return Sixteenth_Fragment.newInstance("Third_Fragment, Instance 4");
                // This branch is not reached while getCount is 16, because ViewPager asks only for
                // positions below the count.
                default:
                    return Forth_Fragment.newInstance("Forth_Fragment, Default");
            }
        }
    }


}
