package com.duowan.article;

import com.duowan.codec.b;
import com.duowan.codec.d;
import com.duowan.codec.f;
import com.duowan.codec.g;
import com.duowan.codec.h;
import java.util.ArrayList;

/**
 * games holds AppInfo elements, as given by the read template. totalPage and totalCount are
 * numbers 1 and 2.
 */
public final class GameList	extends g implements Cloneable
{
	static ArrayList gamesTemplate;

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
			&& (h.a(this.games, o.games))
			&& (h.a(this.totalPage, o.totalPage))
			&& (h.a(this.totalCount, o.totalCount))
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

	/**
	 * games is skipped when null, while both counts are always passed. A new GameList passes only
	 * numbers 1 and 2.
	 */
	@Override
	public void a(f _os){
		if (null != games) {
			_os.a(games, 0);
		}
		_os.a(totalPage, 1);
		_os.a(totalCount, 2);
	}//writeTo

	@Override
	public void a(d _is){
			// This template list holds one AppInfo sample. It is made on the first read and shared
			// by every GameList.
			if (null == gamesTemplate) {
				gamesTemplate = new ArrayList();
				AppInfo gameItem = new AppInfo();
				gamesTemplate.add(gameItem);
			}
			setGames((ArrayList)_is.a((Object) gamesTemplate, 0, false));
			setTotalPage(_is.a(totalPage, 1, false));
			setTotalCount(_is.a(totalCount, 2, false));
	}//readFrom

	@Override
	public void a(StringBuilder _os, int _level){
		b _ds = new b(_os, _level);
		_ds.a(games, "vGames");
		_ds.a(totalPage, "iTotalPage");
		_ds.a(totalCount, "iTotalCount");
	}//display

}//GameList
