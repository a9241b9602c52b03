// Stand-in for the com.mogoo platform SDK: one payment order.
package com.mogoo.common;

public class PaymentTO {
	public String uid, usn, gid, sid, eif, nickname, fixedmoney, paymoney;
}
