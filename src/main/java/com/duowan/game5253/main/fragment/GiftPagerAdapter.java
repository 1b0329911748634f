/*
 * Two-page PagerAdapter for the gift screen that manages its LatestGiftFragment pages by hand.
 * instantiateItem reuses a page found by tag or creates one, queuing attach or add on a single
 * shared transaction that finishUpdate commits and executes. setPrimaryItem moves menu visibility
 * and the user-visible hint to the current page. The fragments array is also read by the
 * page-change listener and used to forward scroll offsets and parent pause/resume to each page
 * that exists.
 */
package com.duowan.game5253.main.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.game5253.gift.fragment.LatestGiftFragment;
import com.duowan.jce.GiftListType;

//礼包页面适配器
class GiftPagerAdapter extends PagerAdapter
{

    /**
     * Tags are indexed by page position; the constructor looks pages up by these tags, so a page
     * the FragmentManager already holds is reused rather than added a second time.
     */
    private static final String FRAGMENT_TAGS[] = {
        "newest_gift_fragment", "recommend_gift_fragment"
    };
    /**
     * Slots stay null until a page is found by tag or created in instantiateItem; the array is
     * package-visible so the gift screen's listeners can read the page fragments.
     */
    LatestGiftFragment fragments[];
    private FragmentTransaction transaction;
    private final FragmentManager fragmentManager;
    /**
     * The page last passed to setPrimaryItem; null before the first call.
     */
    private Fragment currentFragment;

    public GiftPagerAdapter(FragmentManager manager)
    {
        fragments = new LatestGiftFragment[2];
        transaction = null;
        currentFragment = null;
        fragmentManager = manager;
        // Any fragment the manager already holds under a tag is picked up here; a missing tag
        // leaves a null slot for instantiateItem to fill.
        for(int i = 0; i < 2; i++)
            fragments[i] = (LatestGiftFragment)fragmentManager.findFragmentByTag(FRAGMENT_TAGS[i]);

    }

    public Object instantiateItem(ViewGroup container, int position)
    {
        // One transaction is shared by all page calls until finishUpdate flushes it.
        if(transaction == null)
            transaction = fragmentManager.beginTransaction();
        LatestGiftFragment fragment = fragments[position];
        if(fragment != null)
        {
            transaction.attach(fragment);
        } else
        {
            // Page 1 is built with the RECOMMEND list code and true, page 0 with the NEWEST list
            // code and false; the first argument matches the page index.
            if(position == 1)
                fragment = LatestGiftFragment.newInstance(1, GiftListType.RECOMMEND.getCode(), true);
            else
                fragment = LatestGiftFragment.newInstance(0, GiftListType.NEWEST.getCode(), false);
            fragments[position] = fragment;
            // Added under the page's tag so a later constructor's findFragmentByTag lookup finds
            // it.
            transaction.add(container.getId(), fragment, FRAGMENT_TAGS[position]);
        }
        // Every page except the current one gets both flags false; setPrimaryItem sets
        // them true for the current page.
        if(fragment != currentFragment)
        {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    /**
     * Does nothing for a page whose fragment has not been created yet.
     */
    public void setScrollOffset(int index, int offset)
    {
        if(fragments[index] != null)
            fragments[index].setScrollOffset(offset);
    }

    /**
     * Left empty, so a page is not removed or detached here once it has been created.
     */
    public void destroyItem(ViewGroup container, int position, Object object)
    {
    }

    public boolean isViewFromObject(View view, Object object)
    {
        // A page matches a view when the fragment's getView() returns that view.
        return ((Fragment)object).getView() == view;
    }

    public int getCount()
    {
        return 2;
    }

    /**
     * commitAllowingStateLoss lets the commit go through even after state has been saved, and
     * executePendingTransactions applies it at once rather than on a later main-thread pass.
     */
    public void finishUpdate(ViewGroup container)
    {
        if(transaction != null)
        {
            // Resetting to null makes the next instantiateItem open a fresh transaction.
            transaction.commitAllowingStateLoss();
            transaction = null;
            fragmentManager.executePendingTransactions();
        }
    }

    /**
     * Runs when the pager settles on a page. The previous current page loses menu visibility and
     * the visibility hint, and the new page gains both. Passing the same page again changes
     * nothing.
     */
    public void setPrimaryItem(ViewGroup container, int position, Object object)
    {
        Fragment fragment = (Fragment)object;
        if(fragment != currentFragment)
        {
            if(currentFragment != null)
            {
                currentFragment.setMenuVisibility(false);
                currentFragment.setUserVisibleHint(false);
            }
            if(fragment != null)
            {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            currentFragment = fragment;
        }
    }

    /**
     * Forwards the parent's resume to each page that has been created; pauseAll does the same for
     * pause.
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
