/*
 * Builds a ClientInfoUpdate notification whose extras carry a value derived from the device id, an
 * optional second id and a space id, then passes it to an.a for sending.
 */
package com.xiaomi.mipush.sdk;

import android.text.TextUtils;

import com.xiaomi.push.ax;
import com.xiaomi.push.bm;
import com.xiaomi.push.hj;
import com.xiaomi.push.ht;
import com.xiaomi.push.ii;

import java.util.HashMap;

final class MiPushClient$3 implements Runnable {
	public void run() {
		// Runs only when l.d() is false and either a device id is available or ax reports true.
		if (!com.xiaomi.push.l.d()
				&& (com.xiaomi.push.i.f(MiPushClient.sContext) != null || ax.a(MiPushClient.sContext).a())) {
			ii notification = new ii();
			notification.b(b.a_5(MiPushClient.sContext).a_6());
			notification.c(ht.ClientInfoUpdate.a_5);
			notification.a(com.xiaomi.push.service.at.a());
			notification.a(new HashMap());
			String imeiMd5 = "";
			String imei = com.xiaomi.push.i.f(MiPushClient.sContext);
			if (!TextUtils.isEmpty(imei)) {
				imeiMd5 = "" + bm.a(imei);
			}
			String otherId = com.xiaomi.push.i.h(MiPushClient.sContext);
			// The second id is appended only when both parts are non-empty, so "x" and "y" give
			// "x,y", while an empty device id drops the second id too.
			if (!(TextUtils.isEmpty(imeiMd5) || TextUtils.isEmpty(otherId))) {
				imeiMd5 = imeiMd5 + "," + otherId;
			}
			if (!TextUtils.isEmpty(imeiMd5)) {
				notification.a_6().put("imei_md5", imeiMd5);
			}
			// ax receives the extras before space_id is added, so it never sees that key.
			ax.a(MiPushClient.sContext).a(notification.a_6());
			com.xiaomi.push.i.a(MiPushClient.sContext, notification.a_11);
			int spaceId = com.xiaomi.push.i.a();
			// A negative value means no space id is available
			if (spaceId >= 0) {
				notification.a_6().put("space_id", Integer.toString(spaceId));
			}
			an.a(MiPushClient.sContext).a(notification, hj.Notification, false, null);
		}
	}
}
