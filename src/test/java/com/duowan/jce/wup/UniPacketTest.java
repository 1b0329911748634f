/*
 * Checks that named values put into a packet come back unchanged after encoding and decoding into
 * a new packet. It also checks that a key never stored reads as null, and that reading a stored
 * string with a default of another type throws ObjectCreateException.
 */
package com.duowan.jce.wup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.duowan.jce.Integral;
import com.duowan.jce.Paging;

import org.junit.Test;

public class UniPacketTest {

	@Test
	public void severalKeysEncodedAndDecoded() {
		Integral score = new Integral();
		score.integral = 20;
		score.message = "分享成功";
		UniPacket packet = new UniPacket();
		packet.setServantName("gift");
		packet.setFuncName("GetGiftSn");
		packet.put("code", 101);
		packet.put("message", "领取成功");
		packet.put("scoreRsp", score);

		UniPacket read = new UniPacket();
		read.decode(packet.encode());

		// The second argument is a default of the wanted type, here an Integer. The last check
		// shows that an absent key still gives null, not this default.
		assertEquals(Integer.valueOf(101), read.get("code", 0));
		assertEquals("领取成功", read.get("message", ""));
		assertEquals(20, read.get("scoreRsp", new Integral()).integral);
		assertNull(read.get("absent", -1));
	}

	@Test(expected = ObjectCreateException.class)
	public void valueOfAnotherTypeFails() {
		UniPacket packet = new UniPacket();
		packet.put("session", "abc");
		packet.get("session", new Paging());
	}
}
