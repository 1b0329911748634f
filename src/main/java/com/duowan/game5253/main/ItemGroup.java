package com.duowan.game5253.main;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Holds the list for one GameItem. groupType picks which of its two lists is active.
 */
public class ItemGroup
    implements Serializable
{
    private int groupType;
    private ArrayList listA;
    private ArrayList listB;
    /**
     * Points back to the owning item. Java serialization keeps this shared reference as one
     * object.
     */
    final GameItem item;

    public int getGroupType()
    {
        return groupType;
    }

    public void setGroupType(int groupType)
    {
        this.groupType = groupType;
    }

    public void setListA(ArrayList listA)
    {
        this.listA = listA;
    }

    public ArrayList getListA()
    {
        return listA;
    }

    public void setListB(ArrayList listB)
    {
        this.listB = listB;
    }

    public ArrayList getListB()
    {
        return listB;
    }

    /**
     * Type 0 gives listB, type 1 gives listA, and any other type gives null.
     */
    public ArrayList getItems()
    {
        if(groupType == 0)
            return getListB();
        if(groupType == 1)
            return getListA();
        else
            return null;
    }

    public ItemGroup(GameItem item)
    {
        super();
        this.item = item;
    }
}
