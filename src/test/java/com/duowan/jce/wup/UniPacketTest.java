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
		packet.a("gift");
		packet.b("GetGiftSn");
		packet.a("code", 101);
		packet.a("message", "领取成功");
		packet.a("scoreRsp", score);

		UniPacket read = new UniPacket();
		read.a(packet.a());

		assertEquals(Integer.valueOf(101), read.b("code", 0));
		assertEquals("领取成功", read.b("message", ""));
		assertEquals(20, read.b("scoreRsp", new Integral()).integral);
		assertNull(read.b("absent", -1));
	}

	@Test(expected = ObjectCreateException.class)
	public void valueOfAnotherTypeFails() {
		UniPacket packet = new UniPacket();
		packet.a("session", "abc");
		packet.b("session", new Paging());
	}
}
