package com.duowan.game5253.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.aa;
import android.support.v4.app.am;
import android.view.ViewGroup;

import com.duowan.game5253.GameBaseFragment;
import com.duowan.game5253.main.fragment.GameGiftFragment;
import com.duowan.game5253.main.fragment.GameLibraryFragment;
import com.duowan.game5253.main.fragment.GameMeFragment;
import com.duowan.game5253.main.fragment.GameVideoFragment;

/**
 * Shows one of four tab pages, creating each page on first use. Array slots follow TAGS, so the
 * tags and the index order in selectTab must stay in step.
 */
class FragmentSwitcher
{
    private static final String TAGS[] = {
        "game_gift_fragment", "game_library_fragment", "game_video_fragment", "game_me_fragment"
    };
    private aa fragmentManager;
    private ViewGroup container;
    private Fragment fragments[];
    private int currentIndex;

    public Fragment getCurrentFragment()
    {
        // Null until the first switchTo.
        return currentIndex != -1 ? fragments[currentIndex] : null;
    }

    public void switchTo(int index)
    {
        // Repeated selection of the same page does nothing.
        if(currentIndex == index)
            return;
        am transaction = fragmentManager.a();
        // On the first switch, every page except the target gets the hide calls. Pages restored by
        // the manager after recreation may otherwise be present together.
        if(currentIndex == -1)
        {
            for(int i = 0; i < 4; i++)
            {
                if(i == index || fragments[i] == null)
                    continue;
                fragments[i].d(false);
                fragments[i].e(false);
                transaction.b(fragments[i]);
            }

        } else
        {
            fragments[currentIndex].d(false);
            fragments[currentIndex].e(false);
            transaction.b(fragments[currentIndex]);
        }
        // Pages are created lazily. The slot's TAG is used so the constructor can find the page
        // again after recreation.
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
            transaction.a(container.getId(), fragment, TAGS[index]);
        } else
        {
            transaction.c(fragments[index]);
        }
        fragments[index].d(true);
        fragments[index].e(true);
        transaction.b();
        fragmentManager.b();
        // Updated only after the transaction, so a failure keeps the old index.
        currentIndex = index;
    }

    public FragmentSwitcher(aa fragmentManager, ViewGroup container)
    {
        fragments = new Fragment[TAGS.length];
        currentIndex = -1;
        this.fragmentManager = fragmentManager;
        this.container = container;
        // Picks up pages the manager restored under these tags. Slots with no restored page stay
        // null.
        for(int i = 0; i < TAGS.length; i++)
            fragments[i] = fragmentManager.a(TAGS[i]);

    }
}
