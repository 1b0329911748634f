package com.duowan.game5253.main.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.aa;
import android.support.v4.app.am;
import android.support.v4.view.ae;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.game5253.gift.fragment.LatestGiftFragment;
import com.duowan.jce.GiftListType;

//礼包页面适配器
class GiftPagerAdapter extends ae
{

    /**
     * These tags are index-aligned with fragments and let existing fragments be found again in the
     * fragment manager.
     */
    private static final String FRAGMENT_TAGS[] = {
        "newest_gift_fragment", "recommend_gift_fragment"
    };
    LatestGiftFragment fragments[];
    private am transaction;
    private final aa fragmentManager;
    private Fragment currentFragment;

    public GiftPagerAdapter(aa fragmentmanager)
    {
        fragments = new LatestGiftFragment[2];
        transaction = null;
        currentFragment = null;
        fragmentManager = fragmentmanager;
        // Fragments already in the manager under these tags are reused; missing ones stay null
        // until first requested.
        for(int i = 0; i < 2; i++)
            fragments[i] = (LatestGiftFragment)fragmentManager.a(FRAGMENT_TAGS[i]);

    }

    public Object a(ViewGroup viewgroup, int i)
    {
        // One transaction is shared by all page calls until b(ViewGroup) flushes it.
        if(transaction == null)
            transaction = fragmentManager.a();
        LatestGiftFragment latestgiftfragment = fragments[i];
        if(latestgiftfragment != null)
        {
            transaction.e(latestgiftfragment);
        } else
        {
            // Page 1 is the recommended list and page 0 the newest. Each new fragment is stored
            // and added under its tag.
            if(i == 1)
                latestgiftfragment = LatestGiftFragment.newInstance(1, GiftListType.RECOMMEND.getCode(), true);
            else
                latestgiftfragment = LatestGiftFragment.newInstance(0, GiftListType.NEWEST.getCode(), false);
            fragments[i] = latestgiftfragment;
            transaction.a(viewgroup.getId(), latestgiftfragment, FRAGMENT_TAGS[i]);
        }
        // Every page except the current one gets both flags false; b(ViewGroup, int, Object) sets
        // them true for the current page.
        if(latestgiftfragment != currentFragment)
        {
            latestgiftfragment.d(false);
            latestgiftfragment.e(false);
        }
        return latestgiftfragment;
    }

    public void setScrollOffset(int i, int j)
    {
        if(fragments[i] != null)
            fragments[i].setScrollOffset(j);
    }

    /**
     * Pages are never removed, so once created both fragments stay.
     */
    public void a(ViewGroup viewgroup, int i, Object obj)
    {
    }

    public boolean a(View view, Object obj)
    {
        // A page matches a view when the fragment's u() returns that view.
        return ((Fragment)obj).u() == view;
    }

    /**
     * Fixed at two pages, matching FRAGMENT_TAGS and the fragments array.
     */
    public int b()
    {
        return 2;
    }

    public void b(ViewGroup viewgroup)
    {
        if(transaction != null)
        {
            // Resetting to null makes the next a(ViewGroup, int) open a fresh transaction.
            transaction.b();
            transaction = null;
            fragmentManager.b();
        }
    }

    /**
     * Moves the true flags from the previous current fragment to the new one; repeated calls for
     * the same fragment do nothing.
     */
    public void b(ViewGroup viewgroup, int i, Object obj)
    {
        Fragment fragment = (Fragment)obj;
        if(fragment != currentFragment)
        {
            if(currentFragment != null)
            {
                currentFragment.d(false);
                currentFragment.e(false);
            }
            if(fragment != null)
            {
                fragment.d(true);
                fragment.e(true);
            }
            currentFragment = fragment;
        }
    }

    /**
     * Null slots are pages not yet created and are skipped.
     */
    public void resumeAll()
    {
        for(int i = 0; i < 2; i++)
            if(fragments[i] != null)
                fragments[i].onParentResume();

    }

    public void pauseAll()
    {
        for(int i = 0; i < 2; i++)
            if(fragments[i] != null)
                fragments[i].onParentPause();

    }
}
