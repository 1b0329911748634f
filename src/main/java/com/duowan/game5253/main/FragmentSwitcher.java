/*
 * Shows one of four tab fragments at a time in a single container, keeping each created fragment
 * alive and hidden rather than replacing it. The constructor recovers fragments the
 * FragmentManager restored under the fixed tags. switchTo hides what was visible and shows or
 * lazily adds the target. currentIndex records the visible slot, with -1 meaning none yet.
 */
package com.duowan.game5253.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import com.duowan.game5253.GameBaseFragment;
import com.duowan.game5253.main.fragment.GameGiftFragment;
import com.duowan.game5253.main.fragment.GameLibraryFragment;
import com.duowan.game5253.main.fragment.GameMeFragment;
import com.duowan.game5253.main.fragment.GameVideoFragment;

class FragmentSwitcher
{
    /**
     * Slot order matches the fragment switchTo creates: 0 gift, 1 library, 2 video, 3 me.
     */
    private static final String TAGS[] = {
        "game_gift_fragment", "game_library_fragment", "game_video_fragment", "game_me_fragment"
    };
    private FragmentManager fragmentManager;
    private ViewGroup container;
    private Fragment fragments[];
    private int currentIndex;

    public Fragment getCurrentFragment()
    {
        return currentIndex != -1 ? fragments[currentIndex] : null;
    }

    public void switchTo(int index)
    {
        if(currentIndex == index)
            return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Before the first switch, fragments restored after recreation may all be visible, so
        // every one except the target is hidden.
        if(currentIndex == -1)
        {
            for(int i = 0; i < TAGS.length; i++)
            {
                if(i == index || fragments[i] == null)
                    continue;
                fragments[i].setMenuVisibility(false);
                fragments[i].setUserVisibleHint(false);
                transaction.hide(fragments[i]);
            }

        } else
        {
            fragments[currentIndex].setMenuVisibility(false);
            fragments[currentIndex].setUserVisibleHint(false);
            transaction.hide(fragments[currentIndex]);
        }
        // Index must be 0 to 3, and each slot is created once and then reused. Example: switching
        // from 1 to 2 with no video fragment yet hides the library fragment and adds a
        // GameVideoFragment tagged game_video_fragment.
        if(fragments[index] == null)
        {
            GameBaseFragment fragment;
            if(index == 3)
                fragment = new GameMeFragment();
            else
            if(index == 2)
                fragment = new GameVideoFragment();
            else
            if(index == 1)
                fragment = new GameLibraryFragment();
            else
                fragment = new GameGiftFragment();
            fragments[index] = fragment;
            transaction.add(container.getId(), fragment, TAGS[index]);
        } else
        {
            transaction.show(fragments[index]);
        }
        fragments[index].setMenuVisibility(true);
        fragments[index].setUserVisibleHint(true);
        // Allowing state loss avoids an exception if state was already saved, and executing
        // pending transactions applies the change now rather than later.
        transaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
        currentIndex = index;
    }

    public FragmentSwitcher(FragmentManager fragmentManager, ViewGroup container)
    {
        fragments = new Fragment[TAGS.length];
        currentIndex = -1;
        this.fragmentManager = fragmentManager;
        this.container = container;
        for(int i = 0; i < TAGS.length; i++)
            fragments[i] = fragmentManager.findFragmentByTag(TAGS[i]);

    }
}
