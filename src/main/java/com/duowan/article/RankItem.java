/*
 * Carries eleven fields, a mix of ids, names, rank numbers and their text, to and from the codec
 * under numbers 0 to 10. writeTo writes the ints every time and the strings only when they are not
 * null. readFrom reads the same numbers in the same order, and display prints them under its own
 * labels. The class holds no list or struct field, so it needs no static template.
 */
package com.duowan.article;

import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;
import com.duowan.codec.ByteUtils;

public final class RankItem	extends JceStruct implements Cloneable
{
	/**
	 * Every string field starts as empty text rather than null, so a new RankItem writes all
	 * eleven numbers.
	 */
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

	/**
	 * Passes each declared initial value back through its setter, so a new instance keeps 0 for
	 * the ints and empty text for the strings.
	 */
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
	 * Returns false for null. Otherwise all eleven fields are compared with ByteUtils.objectsEqual.
	 */
	public boolean equals(Object obj){
		boolean ret = false;
		do {
			if (obj == null) break;
			RankItem o = (RankItem) obj;
			ret = true
			&& (ByteUtils.objectsEqual(this.id, o.id))
			&& (ByteUtils.objectsEqual(this.icon, o.icon))
			&& (ByteUtils.objectsEqual(this.name, o.name))
			&& (ByteUtils.objectsEqual(this.type, o.type))
			&& (ByteUtils.objectsEqual(this.creator, o.creator))
			&& (ByteUtils.objectsEqual(this.gameId, o.gameId))
			&& (ByteUtils.objectsEqual(this.rank, o.rank))
			&& (ByteUtils.objectsEqual(this.oldRank, o.oldRank))
			&& (ByteUtils.objectsEqual(this.rankDate, o.rankDate))
			&& (ByteUtils.objectsEqual(this.rankStatus, o.rankStatus))
			&& (ByteUtils.objectsEqual(this.rankStatusText, o.rankStatusText))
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
	 * Numbers follow field order. The five ints (id, gameId, rank, oldRank and rankStatus) go out
	 * unconditionally, and the six strings go out only when they are not null.
	 */
	@Override
	public void writeTo(JceOutputStream _os){
		_os.write(id, 0);
		if (null != icon) {
			_os.write(icon, 1);
		}
		if (null != name) {
			_os.write(name, 2);
		}
		if (null != type) {
			_os.write(type, 3);
		}
		if (null != creator) {
			_os.write(creator, 4);
		}
		_os.write(gameId, 5);
		_os.write(rank, 6);
		_os.write(oldRank, 7);
		// Setting rankDate to null drops number 8 from the output, while setting it to empty text
		// keeps number 8.
		if (null != rankDate) {
			_os.write(rankDate, 8);
		}
		_os.write(rankStatus, 9);
		if (null != rankStatusText) {
			_os.write(rankStatusText, 10);
		}
	}//writeTo

	/**
	 * The int reads pass the field's current value along with the number, and the string reads
	 * pass only the number. Every number must match writeTo one for one.
	 */
	@Override
	public void readFrom(JceInputStream _is){
			setId(_is.read(id, 0, false));
			setIcon(_is.read(1, false));
			setName(_is.read(2, false));
			setType(_is.read(3, false));
			setCreator(_is.read(4, false));
			setGameId(_is.read(gameId, 5, false));
			setRank(_is.read(rank, 6, false));
			setOldRank(_is.read(oldRank, 7, false));
			setRankDate(_is.read(8, false));
			setRankStatus(_is.read(rankStatus, 9, false));
			setRankStatusText(_is.read(10, false));
	}//readFrom

	@Override
	public void display(StringBuilder _os, int _level){
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(id, "iId");
		_ds.display(icon, "sIcon");
		_ds.display(name, "sName");
		_ds.display(type, "sType");
		_ds.display(creator, "sCreator");
		_ds.display(gameId, "iGameId");
		_ds.display(rank, "iRank");
		_ds.display(oldRank, "iOldRank");
		_ds.display(rankDate, "sRankDate");
		_ds.display(rankStatus, "iRankStatus");
		// rankStatusText is shown under the label sRankStatus, while rankStatus itself is shown as
		// iRankStatus, so the prefix tells the two apart in the output.
		_ds.display(rankStatusText, "sRankStatus");
	}//display

}//RankItem
