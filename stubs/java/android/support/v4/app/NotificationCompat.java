// Stand-in for the support library's NotificationCompat (the served support-v4 lacks build() and
// DEFAULT_ALL): hands each setting on to android.app.Notification.Builder.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public class NotificationCompat {
	public static final int DEFAULT_ALL = Notification.DEFAULT_ALL;

	public static class Builder {
		private final Notification.Builder theBuilder;

		public Builder(Context aContext) {
			theBuilder = new Notification.Builder(aContext);
		}

		public Builder setContentTitle(CharSequence aTitle) {
			theBuilder.setContentTitle(aTitle);
			return this;
		}

		public Builder setContentText(CharSequence aText) {
			theBuilder.setContentText(aText);
			return this;
		}

		public Builder setAutoCancel(boolean aSwitch) {
			theBuilder.setAutoCancel(aSwitch);
			return this;
		}

		public Builder setLargeIcon(Bitmap anIcon) {
			theBuilder.setLargeIcon(anIcon);
			return this;
		}

		public Builder setSmallIcon(int anIcon) {
			theBuilder.setSmallIcon(anIcon);
			return this;
		}

		public Builder setTicker(CharSequence aTicker) {
			theBuilder.setTicker(aTicker);
			return this;
		}

		public Builder setContentIntent(PendingIntent anIntent) {
			theBuilder.setContentIntent(anIntent);
			return this;
		}

		public Builder setDefaults(int aDefaults) {
			theBuilder.setDefaults(aDefaults);
			return this;
		}

		public Notification build() {
			return theBuilder.build();
		}
	}
}
