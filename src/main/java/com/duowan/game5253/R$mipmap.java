package com.duowan.game5253;

public final class R$mipmap {
	/**
	 * Type byte 0x03 marks mipmap ids; this is its only entry.
	 */
	public static final int game_5253_logo=0x7f030000;
}
