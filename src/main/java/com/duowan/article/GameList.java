/*
 * Carries a list of AppInfo records and two counts for the codec: games under number 0, then
 * totalPage and totalCount under numbers 1 and 2. readFrom reads them back by the same numbers,
 * and display prints them as vGames, iTotalPage and iTotalCount.
 */
package com.duowan.article;

import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;
import com.duowan.codec.ByteUtils;
import java.util.ArrayList;

public final class GameList	extends JceStruct implements Cloneable
{
	/**
	 * Created on the first readFrom and shared by all GameList instances; its one AppInfo element
	 * tells the read call the element type of games.
	 */
	static ArrayList gamesTemplate;

	/**
	 * Starts null, so a GameList with no list set sends only the two counts.
	 */
	public ArrayList games = null;
	public int totalPage = 0;
	public int totalCount = 0;

	public GameList(){
		setGames(this.games);
		setTotalPage(this.totalPage);
		setTotalCount(this.totalCount);
	}

	public void setGames(ArrayList games){
		this.games = games;
	}

	public void setTotalPage(int totalPage){
		this.totalPage = totalPage;
	}

	public void setTotalCount(int totalCount){
		this.totalCount = totalCount;
	}

	public boolean equals(Object obj){
		boolean ret = false;
		do {
			if (obj == null) break;
			GameList o = (GameList) obj;
			ret = true
			&& (ByteUtils.objectsEqual(this.games, o.games))
			&& (ByteUtils.objectsEqual(this.totalPage, o.totalPage))
			&& (ByteUtils.objectsEqual(this.totalCount, o.totalCount))
			;
		} while (false);

		return ret;
	}

	public int hashCode(){
		int ret = 0;
		try {
			throw new Exception("Need define key first!");
		}catch(Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	public Object clone()
	{
		Object o = null;
		try {
			o = super.clone();
		}catch(CloneNotSupportedException e) {
			assert false;
		}

		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os){
		// games is written only when it is not null, while both counts are written every time,
		// zero included.
		if (null != games) {
			_os.write(games, 0);
		}
		_os.write(totalPage, 1);
		_os.write(totalCount, 2);
	}//writeTo

	@Override
	public void readFrom(JceInputStream _is){
			if (null == gamesTemplate) {
				gamesTemplate = new ArrayList();
				AppInfo gameItem = new AppInfo();
				gamesTemplate.add(gameItem);
			}
			setGames((ArrayList)_is.read(gamesTemplate, 0, false));
			setTotalPage(_is.read(totalPage, 1, false));
			setTotalCount(_is.read(totalCount, 2, false));
	}//readFrom

	@Override
	public void display(StringBuilder _os, int _level){
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(games, "vGames");
		_ds.display(totalPage, "iTotalPage");
		_ds.display(totalCount, "iTotalCount");
	}//display

}//GameList
