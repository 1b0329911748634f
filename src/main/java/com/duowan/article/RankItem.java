package com.duowan.article;

import com.duowan.codec.b;
import com.duowan.codec.d;
import com.duowan.codec.f;
import com.duowan.codec.g;
import com.duowan.codec.h;

/**
 * Eleven fields use numbers 0 to 10 in declaration order, identically on write and read. There are
 * no static templates because every field is an int or a String.
 */
public final class RankItem	extends g implements Cloneable
{
	public int id = 0;
	public String icon = "";
	public String name = "";
	public String type = "";
	public String creator = "";
	public int gameId = 0;
	public int rank = 0;
	public int oldRank = 0;
	public String rankDate = "";
	public int rankStatus = 0;
	public String rankStatusText = "";

	public RankItem(){
		setId(this.id);
		setIcon(this.icon);
		setName(this.name);
		setType(this.type);
		setCreator(this.creator);
		setGameId(this.gameId);
		setRank(this.rank);
		setOldRank(this.oldRank);
		setRankDate(this.rankDate);
		setRankStatus(this.rankStatus);
		setRankStatusText(this.rankStatusText);
	}

	public void setId(int id){
		this.id = id;
	}

	public void setIcon(String icon){
		this.icon = icon;
	}

	public void setName(String name){
		this.name = name;
	}

	public void setType(String type){
		this.type = type;
	}

	public void setCreator(String creator){
		this.creator = creator;
	}

	public void setGameId(int gameId){
		this.gameId = gameId;
	}

	public void setRank(int rank){
		this.rank = rank;
	}

	public void setOldRank(int oldRank){
		this.oldRank = oldRank;
	}

	public void setRankDate(String rankDate){
		this.rankDate = rankDate;
	}

	public void setRankStatus(int rankStatus){
		this.rankStatus = rankStatus;
	}

	public void setRankStatusText(String rankStatusText){
		this.rankStatusText = rankStatusText;
	}

	/**
	 * Returns false for null. Otherwise all eleven fields are compared with h.a.
	 */
	public boolean equals(Object obj){
		boolean ret = false;
		do {
			if (obj == null) break;
			RankItem o = (RankItem) obj;
			ret = true
			&& (h.a(this.id, o.id))
			&& (h.a(this.icon, o.icon))
			&& (h.a(this.name, o.name))
			&& (h.a(this.type, o.type))
			&& (h.a(this.creator, o.creator))
			&& (h.a(this.gameId, o.gameId))
			&& (h.a(this.rank, o.rank))
			&& (h.a(this.oldRank, o.oldRank))
			&& (h.a(this.rankDate, o.rankDate))
			&& (h.a(this.rankStatus, o.rankStatus))
			&& (h.a(this.rankStatusText, o.rankStatusText))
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
	 * The five ints (id, gameId, rank, oldRank, rankStatus) are always passed, and the six strings
	 * are skipped when null. With defaults all eleven are passed, since the strings start as "".
	 */
	@Override
	public void a(f _os){
		_os.a(id, 0);
		if (null != icon) {
			_os.a(icon, 1);
		}
		if (null != name) {
			_os.a(name, 2);
		}
		if (null != type) {
			_os.a(type, 3);
		}
		if (null != creator) {
			_os.a(creator, 4);
		}
		_os.a(gameId, 5);
		_os.a(rank, 6);
		_os.a(oldRank, 7);
		if (null != rankDate) {
			_os.a(rankDate, 8);
		}
		_os.a(rankStatus, 9);
		if (null != rankStatusText) {
			_os.a(rankStatusText, 10);
		}
	}//writeTo

	/**
	 * Reads keep the write order. Ints take their current value as the first argument, while
	 * strings take only the number.
	 */
	@Override
	public void a(d _is){
			setId(_is.a(id, 0, false));
			setIcon(_is.a(1, false));
			setName(_is.a(2, false));
			setType(_is.a(3, false));
			setCreator(_is.a(4, false));
			setGameId(_is.a(gameId, 5, false));
			setRank(_is.a(rank, 6, false));
			setOldRank(_is.a(oldRank, 7, false));
			setRankDate(_is.a(8, false));
			setRankStatus(_is.a(rankStatus, 9, false));
			setRankStatusText(_is.a(10, false));
	}//readFrom

	/**
	 * rankStatusText is shown under "sRankStatus" and rankStatus under "iRankStatus"; only the
	 * prefix tells the two apart.
	 */
	@Override
	public void a(StringBuilder _os, int _level){
		b _ds = new b(_os, _level);
		_ds.a(id, "iId");
		_ds.a(icon, "sIcon");
		_ds.a(name, "sName");
		_ds.a(type, "sType");
		_ds.a(creator, "sCreator");
		_ds.a(gameId, "iGameId");
		_ds.a(rank, "iRank");
		_ds.a(oldRank, "iOldRank");
		_ds.a(rankDate, "sRankDate");
		_ds.a(rankStatus, "iRankStatus");
		_ds.a(rankStatusText, "sRankStatus");
	}//display

}//RankItem
