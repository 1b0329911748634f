/*
 * Keeps a list of arbitrary items behind an Android BaseAdapter, so subclasses only supply the
 * views. Every mutation runs under one private lock, and any exception from the list is printed
 * and swallowed. removeAt, addAll, removeItem and clearItems(true) then call notifyDataSetChanged,
 * while addItem, clear and clearItems(false) leave the refresh to the caller.
 */
package com.duowan.android.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseListAdapter extends BaseAdapter {
	public final Context context;
	public final LayoutInflater inflater;
	private final List items;
	private final Object lock = new Object();
	
	public BaseListAdapter(Context context) {
        this(context, null);
    }
	
    public BaseListAdapter(Context context, java.util.List data) {
        this.context = context;
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The input is copied, so later changes to the caller's list are not seen; null starts an
        // empty list.
        this.items = data == null ? new ArrayList() : new ArrayList(data);
    }
	
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public Object getItem(int position) {
        // A position at or past the end gives null rather than throwing.
        return (items == null) || items.isEmpty() || position >= items.size() ? null : items.get(position);
    }

    public long getItemId(int position) {
        return 0;
    }
    
    public List getItems() {
        // Returns the live list itself, so edits made through it bypass the lock and do not
        // notify.
        return items;
    }
    
    
    public void removeAt(int position) {
        synchronized (this.lock){
        	try {
        		this.items.remove(position);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
		// Runs even when the removal failed, for example on an out-of-range position.
		this.notifyDataSetChanged();
    }
    
    public void addItem(Object item) {
        if (item != null) {
        	synchronized (this.lock){
        		try {
					this.items.add(item);
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
        }
    }
    
    public void addAll(Collection items) {
        if ((null != items) && !items.isEmpty()){
        	synchronized (this.lock){
        		try {
        			this.items.addAll(items);
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
        	this.notifyDataSetChanged();
        }
    }
    
    public void clearItems(boolean isNotify) {
    	synchronized (this.lock) {
    		try {
    			this.items.clear();
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
		}
    	if(isNotify) {
    		this.notifyDataSetChanged();
    	}
    }
    
    public void clear() {
    	this.clearItems(false);
    }
    
    public void removeItem(Object item){
    	synchronized (this.lock){
    		try {
        		this.items.remove(item);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    	this.notifyDataSetChanged();
    }
    
}
