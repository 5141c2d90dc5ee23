/*
 * Wraps the NotificationChannel constructor, returning a new channel with the given id, display
 * name and importance.
 */
package com.norribex.cemhealth.service;

import android.app.NotificationChannel;

public final class NotificationChannelsKt {
   public static NotificationChannel createNotificationChannel(String channelId, CharSequence name, int importance) {
      return new NotificationChannel(channelId, name, importance);
   }
}
