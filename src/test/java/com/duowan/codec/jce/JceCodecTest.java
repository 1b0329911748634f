/*
 * Checks the tagged binary codec by writing structs or single fields to a JceOutputStream and
 * reading them back with a JceInputStream. The tests cover a round trip through nested maps and
 * lists, fields missing from the input, and skipping unrequested fields of several types to reach
 * a tag. They also cover the error raised for an absent required tag.
 */
package com.duowan.codec.jce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.duowan.article.IdRange;
import com.duowan.jce.FindGiftListRsp;
import com.duowan.jce.GiftBaseInfo;
import com.duowan.jce.LunboInfo;
import com.duowan.jce.Paging;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;

public class JceCodecTest {

	/**
	 * Serializes the struct's own fields straight into a new stream.
	 */
	private static byte[] write(JceStruct struct) {
		JceOutputStream os = new JceOutputStream();
		struct.writeTo(os);
		return os.toByteArray();
	}

	@Test
	public void nestedStructListAndMapReadBackEqual() {
		GiftBaseInfo gift = new GiftBaseInfo();
		gift.id = 70000;
		gift.name = "新手礼包";
		gift.leftCount = 12;
		ArrayList<GiftBaseInfo> gifts = new ArrayList<GiftBaseInfo>();
		gifts.add(gift);
		HashMap<Long, ArrayList<GiftBaseInfo>> byDate = new HashMap<Long, ArrayList<GiftBaseInfo>>();
		byDate.put(1450000000000L, gifts);
		LunboInfo lunbo = new LunboInfo();
		lunbo.type = 2;
		lunbo.link = "http://app.example/web/gift.action?id=3";
		ArrayList<LunboInfo> lunbos = new ArrayList<LunboInfo>();
		lunbos.add(lunbo);
		FindGiftListRsp rsp = new FindGiftListRsp();
		rsp.list = byDate;
		rsp.lunboList = lunbos;
		rsp.paging = new Paging(5);

		FindGiftListRsp read = new FindGiftListRsp();
		// The bytes are read into a fresh object, so equality has to cover everything the map,
		// list and paging carried.
		read.readFrom(new JceInputStream(write(rsp)));

		assertEquals(rsp, read);
		assertEquals("新手礼包", ((GiftBaseInfo) ((ArrayList) read.list.get(1450000000000L)).get(0)).name);
	}

	@Test
	public void absentOptionalFieldsReadAsTheirDefaults() {
		JceOutputStream os = new JceOutputStream();
		// Only tag 0 is written, so IdRange finds beginId but no endId, and endId, preset to 7,
		// keeps that value.
		os.writeInt(9, 0);
		IdRange range = new IdRange();
		range.endId = 7;
		range.readFrom(new JceInputStream(os.toByteArray()));
		assertEquals(9, range.beginId);
		assertEquals(7, range.endId);

		FindGiftListRsp rsp = new FindGiftListRsp();
		// Empty input leaves the object-typed fields null.
		rsp.readFrom(new JceInputStream(new byte[0]));
		assertNull(rsp.list);
		assertNull(rsp.paging);
	}

	@Test
	public void fieldsBeforeTheOneAskedForAreSkipped() {
		JceOutputStream os = new JceOutputStream();
		os.writeString("skipped", 0);
		os.writeStruct(new Paging(3), 1);
		os.writeLong(5000000000L, 2);
		os.writeInt(-70000, 3);
		JceInputStream is = new JceInputStream(os.toByteArray());
		// The arguments act as default, tag and required flag: reading tag 3 steps over a string,
		// a nested struct and a long to return -70000.
		assertEquals(-70000, is.readInt(0, 3, false));
	}

	@Test(expected = DecodeException.class)
	public void absentRequiredFieldFails() {
		// The bytes of Paging(3) hold no tag 1, so a required read of tag 1 throws.
		new JceInputStream(write(new Paging(3))).readInt(0, 1, true);
	}
}
